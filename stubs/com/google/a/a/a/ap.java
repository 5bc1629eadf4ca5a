// Stands in for the analytics library's log levels.
package com.google.a.a.a;

public enum ap {
    VERBOSE, INFO, WARNING, ERROR
}
