package app.actions;

import android.util.SparseBooleanArray;
import android.view.Menu;

import a.b.e.a_2;

import app.ui2.VideoListAdapter;

import com.like.without.watermark.video.downloader.R;

/**
 * Keeps the action-mode menu and its title in step with the current selection.
 */
public class SelectionMenuUpdater implements VideoListAdapter.SelectionListener {

    public final Menu menu;
    public final a_2 mode;

    public SelectionMenuUpdater(SelectionActionCallback selectionActionCallback, Menu menu, a_2 mode) {
        this.menu = menu;
        this.mode = mode;
    }

    public void updateSelection(SparseBooleanArray selectedItems) {
        // Delete is visible only when at least one item is selected.
        if (selectedItems.size() > 0) {
            menu.findItem(R.id.action_delete).setVisible(true);
        } else {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
        // Title shows the count, for example "3 selected".
        mode.b(selectedItems.size() + " selected");
    }
}
