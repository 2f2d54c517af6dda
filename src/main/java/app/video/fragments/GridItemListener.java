/*
 * Registered as the adapter's item click listener and holds the list fragment; it declares no
 * methods of its own.
 */
package app.video.fragments;

import app.ui2.VideoListAdapter;

public class GridItemListener implements VideoListAdapter.ItemClickListener {
    public final VideoListFragment fragment;

    public GridItemListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }
}
