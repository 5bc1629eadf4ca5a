// Stands in for the analytics library's hit store: hits are kept here in memory, none is sent.
package com.google.a.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ba {
    public final List<Map<String, String>> a = new ArrayList<>();

    /** Drops every stored hit, as opting out does. */
    public synchronized void b() { a.clear(); }
}
