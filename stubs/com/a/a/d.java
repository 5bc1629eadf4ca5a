// Stands in for the crash reporting library: start-up and caught exceptions go to android.util.Log.
package com.a.a;

import android.content.Context;
import android.util.Log;

public class d {
    private static final String TAG = "CrashReport";

    public static void a(Context context) {
        Log.i(TAG, "crash reporting started for " + context.getPackageName());
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }
}
