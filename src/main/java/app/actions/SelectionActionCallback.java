/*
 * Drives the contextual action bar for multi-select in the video list. It inflates the delete and
 * select-all menu, hides delete at first and gives the adapter a SelectionMenuUpdater, so later
 * selection changes update the menu and the title. When the mode ends, the adapter's selection is
 * cleared and the fragment leaves selection mode.
 */
package app.actions;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import app.ui2.VideoListAdapter;
import app.video.fragments.VideoListFragment;

import com.like.without.watermark.video.downloader.R;

public class SelectionActionCallback implements ActionMode.Callback {
    public VideoListFragment fragment;
    public VideoListAdapter adapter;

    public SelectionActionCallback(VideoListFragment videoListFragment, VideoListAdapter adapter) {
        this.adapter = adapter;
        this.fragment = videoListFragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_action, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                fragment.showDeleteConfirm();
                break;
            case R.id.action_select_all:
                // Select-all works as a toggle: if every row is already selected, it deselects
                // them all; otherwise it selects every row. Each setItemSelected call refreshes
                // the whole list and the updater, so n rows mean n refreshes.
                if (adapter.getSelectedCount() == adapter.getItemCount())
                    for (int i = 0; i < adapter.getItemCount(); i++)
                        adapter.setItemSelected(null, i, false);
                else
                    for (int i = 0; i < adapter.getItemCount(); i++)
                        adapter.setItemSelected(null, i, true);
                break;

        }
        // Both items return false, so the click is reported as not handled.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        adapter.clearSelection();
        // The selection is always cleared, but the fragment is reset only while it still holds an
        // action mode.
        if (fragment.actionMode != null) {
            fragment.actionMode = null;
            fragment.adapter.setSelectionMode(false);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Delete stays hidden until SelectionMenuUpdater sees a selection. This runs on every
        // prepare, so each call replaces the adapter's listener with a new updater.
        menu.findItem(R.id.action_delete).setVisible(false);
        adapter.selectionListener = new SelectionMenuUpdater(this, menu, mode);
        return true;
    }
}
