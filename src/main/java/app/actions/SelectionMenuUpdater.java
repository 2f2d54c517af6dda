/*
 * Keeps the action mode in step with the adapter's selection. Delete is visible only while at
 * least one item is selected, and the title shows the count; for example, three selected rows give
 * the title "3 selected".
 */
package app.actions;

import android.util.SparseBooleanArray;
import android.view.Menu;

import androidx.appcompat.view.ActionMode;

import app.ui2.VideoListAdapter;

import com.like.without.watermark.video.downloader.R;

public class SelectionMenuUpdater implements VideoListAdapter.SelectionListener {

    public final Menu menu;
    public final ActionMode mode;

    public SelectionMenuUpdater(SelectionActionCallback selectionActionCallback, Menu menu, ActionMode mode) {
        this.menu = menu;
        this.mode = mode;
    }

    public void updateSelection(SparseBooleanArray selectedItems) {
        if (selectedItems.size() > 0) {
            menu.findItem(R.id.action_delete).setVisible(true);
        } else {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
        mode.setTitle(selectedItems.size() + " selected");
    }
}
