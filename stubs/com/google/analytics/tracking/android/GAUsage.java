// Stands in for the analytics library's usage record: remembers which settings were used.
package com.google.analytics.tracking.android;

import java.util.EnumSet;
import java.util.Set;

class GAUsage {
    private static final GAUsage instance = new GAUsage();
    final Set<Field> usedFields = EnumSet.noneOf(Field.class);

    static GAUsage getInstance() { return instance; }

    synchronized void setUsage(Field field) { usedFields.add(field); }

    // The usage fields (which settings the app has used).
    enum Field {
        SET_DRY_RUN, SET_APP_OPT_OUT
    }
}
