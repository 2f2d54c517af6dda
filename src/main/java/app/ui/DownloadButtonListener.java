package app.ui;

import android.view.View;

import b.a.r;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

/**
 * Picks the player action from state k: 0 calls O(), 3 calls r.q(), and any other value calls
 * r.r().
 */
public class DownloadButtonListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public DownloadButtonListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Start the player when idle, otherwise act on its current state
        if (VideoDetailsActivity.getVideoPlayer(this.activity).k == 0) {
            VideoDetailsActivity.getVideoPlayer(this.activity).O();
        } else if (VideoDetailsActivity.getVideoPlayer(this.activity).k == 3) {
            r.q();
        } else {
            r.r();
        }
    }
}
