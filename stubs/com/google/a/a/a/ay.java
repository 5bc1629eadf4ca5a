// Stands in for the analytics library's tracker: each hit is logged and kept in the hit store with
// its tracking id, unless the app opted out. Nothing is sent.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class ay {
    final ak a;
    final String b;

    ay(ak analytics, String trackingId) { a = analytics; b = trackingId; }

    public void a(Map<String, String> hit) {
        if (a.c) return;
        Map<String, String> copy = new HashMap<>(hit);
        copy.put("&tid", b);
        a.d.a(ap.INFO, (a.a ? "dry run hit " : "hit ") + copy);
        synchronized (a.b) { a.b.a.add(copy); }
    }
}
