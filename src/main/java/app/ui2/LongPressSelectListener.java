/*
 * Long-press handler that starts multi-select on a row, only when the fragment's source is 1013.
 * It enters selection mode and then toggles the pressed row; for any other source, or without an
 * item click listener, the press is reported as unhandled.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.video.fragments.GridItemListener;
import app.video.fragments.VideoListFragment;

public class LongPressSelectListener implements android.view.View.OnLongClickListener {

    public final VideoListAdapter.VideoViewHolder holder;

    public LongPressSelectListener(VideoListAdapter.VideoViewHolder holder, VideoListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        // A row without a valid position reports the long press as not handled.
        if(holder.getAdapterPosition() == RecyclerView.NO_POSITION)return false;
        VideoListAdapter.ItemClickListener listener = holder.getListAdapter().itemClickListener;
        if (listener != null) {
            int position = holder.getAdapterPosition();
            VideoListFragment fragment = ((GridItemListener) listener).fragment;
            if (VideoListFragment.getSource(fragment) == 1013) {
                VideoListFragment.startSelection(fragment, view, position);
                VideoListFragment.toggleSelection(fragment, view, position);
                // Returning true consumes the press, so no ordinary click follows it.
                return true;
            }
        }
        // Returns false when no selection started, so the long press is not reported as consumed.
        return false;
    }
}
