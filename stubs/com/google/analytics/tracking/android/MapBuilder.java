// Stands in for the analytics library's hit builder: events and screen views as a map of fields.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<>();

    public static MapBuilder createEvent(String category, String action, String label) {
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
    }

    public static MapBuilder createAppView() { return new MapBuilder().set("&t", "appview"); }

    public MapBuilder set(String key, String value) { map.put(key, value); return this; }

    public Map<String, String> build() { return new HashMap<>(map); }
}
