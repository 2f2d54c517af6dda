/*
 * Handles YES on the delete dialog: it collects file paths for the selected grid positions, passes
 * them to the fragment's delete flow and then ends the action mode.
 */
package app.video.fragments;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import common.util.CoreUtils;

import java.util.ArrayList;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideoListFragment fragment;

    public DeleteConfirmListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final SparseBooleanArray selected = VideoListFragment.getAdapter(fragment).selectedItems;

        ArrayList<String> deletingItem = new ArrayList<>();
        // Keys are list positions, walked from last to first, so paths come out in descending
        // position order; entries marked false or with an empty path are skipped.
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.valueAt(i) && !TextUtils.isEmpty(VideoListFragment.getVideos(fragment).get(selected.keyAt(i)).path)) {
                deletingItem.add(VideoListFragment.getVideos(fragment).get(selected.keyAt(i)).path);
            }
        }

        // With no entries the toast asks for a selection and nothing is deleted; the dialog is
        // dismissed in both branches.
        if (selected.size() <= 0) {
            CoreUtils.showToast(fragment.getActivity(), "Select files to delete");
        } else {
            //delete files
            VideoListFragment.startDelete(fragment, deletingItem);
            CoreUtils.showToast(fragment.getActivity(), selected.size() + " item deleted");

            //close action mode
            VideoListFragment.getActionMode(fragment).finish();
        }

        dialog.dismiss();
    }
}
