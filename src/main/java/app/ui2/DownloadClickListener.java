/*
 * Handles the download/share button on each row. For source 1013 it shares the video. Otherwise it
 * either reports that the video is already saved or, when the host is MainActivity, shows an
 * interstitial ad first and then starts a SaveVideoTask copy.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SaveVideoTask;
import app.video.fragments.GridItemListener;
import app.video.fragments.VideoListFragment;

import com.belrerix.likeevideodownloader.MainActivity;

import common.util.Tools;

public class DownloadClickListener implements android.view.View.OnClickListener {

    public final VideoListAdapter.VideoViewHolder holder;

    public DownloadClickListener(VideoListAdapter.VideoViewHolder holder, VideoListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if(holder.getAdapterPosition() == RecyclerView.NO_POSITION)return;
        VideoListAdapter.ItemClickListener listener = holder.getListAdapter().itemClickListener;
        if (listener != null) {
            int position = holder.getAdapterPosition();
            VideoListFragment fragment = ((GridItemListener) listener).fragment;
            // Source 1013 makes the button share instead of save; the same value also gates
            // long-press selection.
            if (VideoListFragment.getSource(fragment) == 1013) {
                Tools.shareVideo(fragment.getActivity(), VideoListFragment.getVideos(fragment).get(position));
            } else if (Tools.isAlreadySaved(VideoListFragment.getVideos(fragment).get(position))) {
                Tools.toast(fragment.getActivity(), "Already Saved");
            } else {
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).showInterstitialAd();
                }
                // The copy runs in the background, so this click returns before the copy finishes.
                new SaveVideoTask(fragment.getActivity(), VideoListFragment.getVideos(fragment).get(position)).execute();
            }
        }
    }
}
