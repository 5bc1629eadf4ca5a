// Stands in for the image loader's storage check: true when the app may write external storage.
package com.e.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    public static boolean a(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }
}
