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
        if (VideoDetailsActivity.getVideoPlayer(this.activity).currentState == 0) {
            VideoDetailsActivity.getVideoPlayer(this.activity).startVideo();
        } else if (VideoDetailsActivity.getVideoPlayer(this.activity).currentState == 3) {
            JZVideoPlayer.goOnPlayOnPause();
        } else {
            JZVideoPlayer.goOnPlayOnResume();
        }
    }
}
