/*
 * A Runnable that posts one form-encoded request per launcher activity on the device to the URL in
 * the config_icon_request_url string. Each request carries the activity's label, package and
 * class, the Build.DEVICE and Android release values, this theme's app name and the current date.
 * All HTTP calls run on whichever thread runs this, and failures are only logged to Crashlytics.
 */
package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class IconRequestSender implements Runnable {
    final IconRequestFragment fragment;

    IconRequestSender(IconRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The fragment must still be attached when this runs, because getActivity() supplies the
        // package manager.
        PackageManager pm = fragment.getActivity().getPackageManager();

        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // ACTION_MAIN with CATEGORY_LAUNCHER matches every app-drawer entry, so one package can
        // appear several times, each time with a different class name.
        List<ResolveInfo> availableActivities = pm.queryIntentActivities(launchIntent, 0);

        // With no launcher activities, no requests are sent.
        if (availableActivities == null || availableActivities.isEmpty()) {
            return;
        }

        try {
            int availableActivityCount = availableActivities.size();
            // The calendar is read once, so every request in the batch carries the same date.
            Calendar calendar = Calendar.getInstance();
            System.out.println("Current time => " + calendar.getTime());

            // The pattern gives a two-digit day, a short month name in the default locale and a
            // four-digit year, separated by dashes.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");

            for (int activityItem = 0; activityItem < availableActivityCount; ++activityItem) {
                ResolveInfo ri = availableActivities.get(activityItem);
                String name = ri.loadLabel(pm).toString();
                String activity = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                String device = Build.DEVICE;
                String version = Build.VERSION.RELEASE;
                String theme = ThemeApp.getContext().getResources().getString(R.string.app_name);
                String date = df.format(calendar.getTime());

                // Each request carries this activity's seven fields alone.
                ArrayList entries = new ArrayList<>(7);
                entries.add(new BasicNameValuePair("name", name));
                entries.add(new BasicNameValuePair("activity", activity));
                entries.add(new BasicNameValuePair("class", className));
                entries.add(new BasicNameValuePair("device", device));
                entries.add(new BasicNameValuePair("version", version));
                entries.add(new BasicNameValuePair("theme", theme));
                entries.add(new BasicNameValuePair("date", date));

                String requestUrl = ThemeApp.getContext().getResources().getString(R.string.config_icon_request_url);

                // A failure for one activity is logged, and the loop moves on to the next
                // activity.
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(requestUrl);
                    httpPost.setEntity(new UrlEncodedFormEntity(entries));
                    httpClient.execute(httpPost).getStatusLine().toString();
                } catch (Exception e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                    new StringBuilder("Error:  ").append(e.toString());
                }
            }

        } catch (Exception ex) {
            com.crashlytics.android.Crashlytics.logException(ex);
        }
    }
}
