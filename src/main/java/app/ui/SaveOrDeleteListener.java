/*
 * Action button handler for the video details screen. Its behaviour depends on the activity's from
 * value: for 1012 it saves the video, and for any other value it asks before deleting the saved
 * file.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.actions.SaveVideoTask;
import app.util.AppUtils;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

public class SaveOrDeleteListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public SaveOrDeleteListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (VideoDetailsActivity.getFrom(this.activity) == 1012) {
            // A video that is already saved only gets a toast, so repeated taps do not start a
            // second SaveVideoTask.
            if (AppUtils.isSaved(VideoDetailsActivity.getVideoModel(this.activity))) {
                AppUtils.showToast(this.activity.getActivity(), "Already Saved");
            } else {
                new SaveVideoTask(this.activity, VideoDetailsActivity.getVideoModel(this.activity)).execute();
                this.activity.showInterstitialAd();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getActivity());
            builder.setTitle("Delete");
            builder.setMessage("Are you sure you want to delete this video?");
            // Deletion happens only when the user confirms through DeleteConfirmListener; Cancel
            // goes to DismissDialogListener and only closes the dialog.
            DeleteConfirmListener confirm = new DeleteConfirmListener(this);
            builder.setPositiveButton("delete", confirm);
            DismissDialogListener dismiss = new DismissDialogListener(this);
            builder.setNegativeButton("Cancel", dismiss);
            builder.show();
        }
    }
}
