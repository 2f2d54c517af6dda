package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

import a.b.a.n;

import app.actions.SaveVideoTask;
import app.util.AppUtils;

import com.belrerix.likeevideodownloader.VideoDetailsActivity;

/**
 * Saves when the screen was opened from the 1012 list. Any other origin asks before deleting the
 * file.
 */
public class SaveOrDeleteListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;

    public SaveOrDeleteListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (VideoDetailsActivity.getFrom(this.activity) == 1012) {
            // A video that is already saved gets a toast only, with no task and no ad.
            if (AppUtils.isSaved(VideoDetailsActivity.getVideoModel(this.activity))) {
                AppUtils.showToast((Context) this.activity.getActivity(), "Already Saved");
            } else {
                // The save task is started before the interstitial is requested.
                new SaveVideoTask(this.activity, VideoDetailsActivity.getVideoModel(this.activity)).execute(new Void[0]);
                this.activity.showInterstitialAd();
            }
        } else {
            // Each button label is set next to its listener: "delete" confirms and "Cancel" only
            // dismisses.
            n.a_2 builder = new n.a_2(this.activity.getActivity());
            AlertController.a_2 params = builder.a_5;
            params.f = "Delete";
            params.h = "Are you sure you want to delete this video?";
            DeleteConfirmListener confirm = new DeleteConfirmListener(this);
            params.i = "delete";
            params.k = confirm;
            DismissDialogListener dismiss = new DismissDialogListener(this);
            params.l = "Cancel";
            params.n = dismiss;
            builder.b();
        }
    }
}
