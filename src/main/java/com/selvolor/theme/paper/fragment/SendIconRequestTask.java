package com.selvolor.theme.paper.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.selvolor.theme.paper.launcher.CardItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Send of the request screen: saves the checked apps' icons and their appfilter entries under the
 * request folder's "files", zips it as "<device>-<release>.zip", sends the app list to the request
 * server and hands the request text to the host, which offers the mail with the zip.
 */
final class SendIconRequestTask extends AsyncTask<Void, Void, StringBuilder> {
    final IconRequestFragment fragment;

    SendIconRequestTask(IconRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void onPreExecute() {
        fragment.callbacks.flush();
    }

    @Override
    protected final StringBuilder doInBackground(Void... params) {
        StringBuilder text = new StringBuilder();
        StringBuilder appfilter = new StringBuilder("<resources>\n");
        File files = new File(IconRequestFragment.filesDirPath);
        // Drops the previous request's icons and zip.
        IconRequestFragment.deleteRecursive(new File(IconRequestFragment.iconRequestDirPath));
        files.mkdirs();
        try {
            for (Object o : fragment.items) {
                CardItem item = (CardItem) o;
                if (!item.checked) {
                    continue;
                }
                String drawable = item.appName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
                String component = "ComponentInfo{" + item.packageName + "/" + item.activityName + "}";
                FileOutputStream out = new FileOutputStream(new File(files, drawable + ".png"));
                AppIconProvider.toBitmap(item.icon).compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                appfilter.append("<item component=\"").append(component).append("\" drawable=\"")
                        .append(drawable).append("\" />\n");
                text.append(item.appName).append("\n").append(component).append("\n\n");
            }
            FileOutputStream out = new FileOutputStream(new File(files, "appfilter.xml"));
            out.write(appfilter.append("</resources>\n").toString().getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
        IconRequestFragment.zipFolder(files.getPath(), IconRequestFragment.iconRequestDirPath + "/"
                + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
        new IconRequestSender(fragment).run();
        return text;
    }

    @Override
    protected final void onPostExecute(StringBuilder text) {
        fragment.callbacks.appendTo(text);
    }
}
