// Stands in for the analytics library's entry point: one per process; a dry run flag (a), the hit
// store (b), the app opt-out flag (c) and the logger (d). It makes trackers and sends nothing.
package com.google.a.a.a;

import android.content.Context;

public class ak {
    private static ak instance;
    public boolean a;
    public final ba b = new ba();
    public boolean c;
    public final al d = new al();

    public static synchronized ak a(Context context) {
        if (instance == null) instance = new ak();
        return instance;
    }

    public ay a(String name, String trackingId) { return new ay(this, trackingId); }
}
