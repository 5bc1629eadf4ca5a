// Stands in for the analytics library's service manager: setForceLocalDispatch() keeps hits on the
// device (local dispatch); this stand-in never sends them.
package com.google.analytics.tracking.android;

public class GAServiceManager {
    private static final GAServiceManager instance = new GAServiceManager();
    private boolean forceLocalDispatch;

    public static GAServiceManager getInstance() { return instance; }

    public void setForceLocalDispatch() { forceLocalDispatch = true; }
}
