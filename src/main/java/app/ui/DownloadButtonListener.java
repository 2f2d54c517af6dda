package app.ui;

import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

/**
 * Picks the player action from its currentState: 0 starts the video, 3 pauses it, and any other
 * value resumes it.
 */
public class DownloadButtonListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public DownloadButtonListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Start the player when idle, otherwise act on its current state
        if (VideoDetailsActivity.getVideoPlayer(this.activity).currentState == JZVideoPlayer.CURRENT_STATE_NORMAL) {
            VideoDetailsActivity.getVideoPlayer(this.activity).startVideo();
        } else if (VideoDetailsActivity.getVideoPlayer(this.activity).currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZVideoPlayer.goOnPlayOnPause();
        } else {
            JZVideoPlayer.goOnPlayOnResume();
        }
    }
}
