/*
 * Handles NO on the delete dialog by only dismissing it; the fragment argument is not kept.
 */
package app.video.fragments;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(VideoListFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
