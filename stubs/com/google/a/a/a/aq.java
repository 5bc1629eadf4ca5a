// Stands in for the analytics library's hit builder: events and screen views as a map of fields.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

public class aq {
    private final Map<String, String> a = new HashMap<>();

    public static aq a(String category, String action, String label) {
        return new aq().a("&t", "event").a("&ec", category).a("&ea", action).a("&el", label);
    }

    public static aq b() { return new aq().a("&t", "appview"); }

    public aq a(String key, String value) { a.put(key, value); return this; }

    public Map<String, String> a() { return new HashMap<>(a); }
}
