/*
 * A callback that receives the adapter position of a tapped launcher row.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

public interface ItemClickListener {
    void onItemClick(int i);
}
