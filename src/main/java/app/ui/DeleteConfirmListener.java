/*
 * Positive-button handler for the delete dialog built by SaveOrDeleteListener. It deletes the file
 * at the current video's path. Only when File.delete reports success does it record an event with
 * the activity's from value and close the activity.
 */
package app.ui;

import android.content.DialogInterface;

import app.actions.Tracker;
import app.video.model.VideoItem;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SaveOrDeleteListener owner;

    public DeleteConfirmListener(SaveOrDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            VideoItem item = VideoDetailsActivity.getVideoModel(this.owner.activity);
            boolean deleted = false;
            // A delete that fails or throws leaves deleted false, so the screen stays open and no
            // event is recorded.
            try {
                deleted = new File(item.path).delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (deleted) {
                Tracker.trackEvent(VideoDetailsActivity.getFrom(this.owner.activity));
                this.owner.activity.finish();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
