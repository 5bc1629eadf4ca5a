// Stands in for the analytics library's logger: hits at or above its level go to android.util.Log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Logger {
    private LogLevel logLevel = LogLevel.WARNING;

    public void setLogLevel(LogLevel level) { logLevel = level; }

    void info(String message) {
        if (LogLevel.INFO.compareTo(logLevel) >= 0) Log.i("Analytics", message);
    }

    // The log levels.
    public enum LogLevel {
        VERBOSE, INFO, WARNING, ERROR
    }
}
