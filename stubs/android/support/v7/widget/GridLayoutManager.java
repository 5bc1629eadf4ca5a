// Stand-in for the support library's android.support.v7.widget.GridLayoutManager: a RecyclerView
// lists its items in spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
