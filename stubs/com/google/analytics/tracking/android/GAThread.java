// Stands in for the analytics library's dispatch thread and its hit store: hits are kept here in
// memory, none is sent.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GAThread {
    final List<Map<String, String>> hits = new ArrayList<>();

    /** Drops every stored hit, as opting out does. */
    synchronized void clearHits() { hits.clear(); }
}
