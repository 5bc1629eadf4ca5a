// Stands in for the analytics library's logger: hits at or above its level go to android.util.Log.
package com.google.a.a.a;

import android.util.Log;

public class al {
    public ap a = ap.WARNING;

    public void a(ap level) { a = level; }

    void a(ap level, String message) {
        if (level.compareTo(a) >= 0) Log.i("Analytics", message);
    }
}
