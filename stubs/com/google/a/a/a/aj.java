// Stands in for the analytics library's usage fields (which settings the app has used).
package com.google.a.a.a;

public enum aj {
    SET_DRY_RUN, SET_APP_OPT_OUT
}
