// Stands in for the analytics library's service manager: d() keeps hits on the device (local
// dispatch); this stand-in never sends them.
package com.google.a.a.a;

public class r {
    private static final r instance = new r();
    public boolean a;

    public static r a() { return instance; }

    public void d() { a = true; }
}
