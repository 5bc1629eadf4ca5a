package com.selvolor.theme.paper.licensing;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.GeneralSecurityException;

/**
 * Keeps the last answer of the licence service, obfuscated, and allows access only when that
 * answer was a verified licence.
 */
public final class ServerManagedPolicy {
    private static final String KEY = "lastResponse";
    private final SharedPreferences prefs;
    private final AESObfuscator obfuscator;

    public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
        prefs = context.getSharedPreferences("com.android.vending.licensing.ServerManagedPolicy", 0);
        this.obfuscator = obfuscator;
    }

    void processServerResponse(int response) {
        try {
            prefs.edit().putString(KEY, obfuscator.obfuscate(Integer.toString(response), KEY)).commit();
        } catch (GeneralSecurityException e) {
            prefs.edit().remove(KEY).commit();
        }
    }

    /** A missing or unreadable answer allows nothing. */
    boolean allowAccess() {
        try {
            return Integer.parseInt(obfuscator.unobfuscate(prefs.getString(KEY, ""), KEY))
                    == LicenseChecker.LICENSED;
        } catch (Exception e) {
            return false;
        }
    }
}
