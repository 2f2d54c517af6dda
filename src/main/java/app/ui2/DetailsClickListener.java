/*
 * Handles a tap on a video row. In selection mode the tap toggles that row; otherwise it opens the
 * details screen with the tapped video and the fragment's source. The fragment is reached through
 * the adapter's item click listener, which is cast to GridItemListener.
 */
package app.ui2;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.video.fragments.GridItemListener;
import app.video.fragments.VideoListFragment;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

public class DetailsClickListener implements android.view.View.OnClickListener {

    public final VideoListAdapter.VideoViewHolder holder;

    public DetailsClickListener(VideoListAdapter.VideoViewHolder holder, VideoListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        // Ignores taps on a row that is being removed or not yet laid out, because its position is
        // NO_POSITION.
        if(holder.getAdapterPosition() == RecyclerView.NO_POSITION)return;
        VideoListAdapter.ItemClickListener listener = holder.getListAdapter().itemClickListener;
        // If the adapter has no item click listener, the tap does nothing.
        if (listener != null) {
            int position = holder.getAdapterPosition();
            VideoListFragment fragment = ((GridItemListener) listener).fragment;
            if (VideoListFragment.getActionMode(fragment) != null) {
                VideoListFragment.toggleSelection(fragment, view, position);
            } else {
                Intent intent = new Intent(fragment.getActivity(), VideoDetailsActivity.class);
                intent.putExtra("extra_from", VideoListFragment.getSource(fragment));
                // The video is put into the Intent as an extra, so VideoItem must be a type an
                // Intent can carry.
                intent.putExtra("extra_model", VideoListFragment.getVideos(fragment).get(position));
                fragment.startActivity(intent);
            }
        }
    }
}
