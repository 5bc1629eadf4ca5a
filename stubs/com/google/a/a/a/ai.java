// Stands in for the analytics library's usage record: remembers which settings were used.
package com.google.a.a.a;

import java.util.EnumSet;
import java.util.Set;

public class ai {
    private static final ai instance = new ai();
    public final Set<aj> b = EnumSet.noneOf(aj.class);

    public static ai a() { return instance; }

    public synchronized void a(aj field) { b.add(field); }
}
