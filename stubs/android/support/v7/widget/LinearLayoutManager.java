// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager: a RecyclerView
// lists its items in one column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    final int columns;

    public LinearLayoutManager(Context context) {
        this(1);
    }

    LinearLayoutManager(int columns) {
        this.columns = columns;
    }
}
