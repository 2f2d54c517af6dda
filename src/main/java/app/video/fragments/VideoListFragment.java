/*
 * Shows video files from one of two storage sources in a three-column grid, with multi-select
 * through an action mode and deletion after a confirm dialog. loadVideos empties the shared list,
 * shows the progress bar and starts LoadVideosTask, which reads directories off the main thread
 * and passes the result to onVideosLoaded to fill the grid and set the empty view and ad banner.
 * Deletion goes from DeleteConfirmListener through startDelete to deleteFiles, which shows a
 * blocking dialog while DeleteFilesTask removes files; onDeleteComplete then closes it and
 * reloads.
 */
package app.video.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.SelectionActionCallback;
import app.actions.Tracker;
import app.ui2.VideoListAdapter;
import app.video.model.VideoItem;

import common.util.CoreUtils;

import com.belrerix.likeevideodownloader.MainActivity;
import com.like.without.watermark.video.downloader.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoListFragment extends BaseFragment {

    /**
     * Read from the "extra_from" argument and stays 0 when there are no arguments; 1012 selects
     * the two media directories, and any other value selects the video directory with .mp4
     * filtering.
     */
    public int source;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;

    /**
     * The adapter is built with this same list, so it is only changed in place (clear, addAll),
     * followed by notifyDataSetChanged.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();

    /**
     * Null until startSelection opens selection mode, and startSelection only creates a new one
     * while this is null.
     */
    public ActionMode actionMode;
    public VideoListAdapter adapter;

    @Override
    public void onStart() {
        Tracker.analytics.logStart(this);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every onResume() call reloads from disk and discards the current list.
        loadVideos();
    }


    /**
     * SparseBooleanArray.get returns false for unset positions, so the first tap selects an item
     * and the next clears it; the title, e.g. "2 selected", is refreshed only while an action mode
     * exists.
     */
    public static void toggleSelection(VideoListFragment instance, View view, int position) {
        instance.adapter.setItemSelected(view, position, !instance.adapter.selectedItems.get(position));
        ActionMode actionMode = instance.actionMode;
        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(instance.adapter.getSelectedCount()) + " selected");
        }
    }

    /**
     * Opens the action mode only on the first call, which needs an AppCompatActivity host; later
     * calls only refresh the title. startSupportActionMode may return null, hence the second
     * check.
     */
    public static void startSelection(VideoListFragment fragment, View v, int position) {
        if (fragment.actionMode == null) {
            fragment.actionMode = ((AppCompatActivity) fragment.getActivity())
                    .startSupportActionMode(new SelectionActionCallback(fragment, fragment.adapter));
            fragment.adapter.setSelectionMode(true);
        }
        ActionMode actionMode = fragment.actionMode;
        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(fragment.adapter.getSelectedCount()) + " selected");
        }
    }

    public void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Delete!!");
        builder.setMessage("Are you sure you want to delete?\n\nNote : This action will also delete Media from your storage.");
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(this);
        builder.setPositiveButton("YES", deleteConfirmListener);
        DeleteCancelListener deleteCancelListener = new DeleteCancelListener(this);
        builder.setNegativeButton("NO", deleteCancelListener);
        builder.show();
    }

    /**
     * Relies on deleteFiles having set progressDialog before the task started; the reload drops
     * the deleted files from the grid.
     */
    public static void onDeleteComplete(VideoListFragment fragment) {
        fragment.progressDialog.dismiss();
        fragment.loadVideos();
    }

    public AlertDialog progressDialog;

    /**
     * Not cancelable, so the user cannot close the dialog while the task runs; onDeleteComplete
     * closes it once the task's onPostExecute runs.
     */
    public final void deleteFiles(ArrayList<String> finalDeletingItem) {
        progressDialog = new AlertDialog.Builder(getActivity()).create();
        progressDialog.setTitle("Deleting");
        progressDialog.setMessage("Wait while deleting...");

        progressDialog.setCancelable(false);
        progressDialog.show();
        new DeleteFilesTask(this, finalDeletingItem, null).execute();
    }

    /**
     * Clearing and notifying first empties the grid at once, before the task returns. Needs the
     * adapter, progressBar and emptyView from onCreateView, or it throws NullPointerException.
     */
    public final void loadVideos() {
        videos.clear();
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        new LoadVideosTask(this, source, null).execute();
    }

    /**
     * Static accessors that let the listener classes in this package reach the fragment's fields.
     */
    public static int getSource(VideoListFragment fragment) {
        return fragment.source;
    }

    public static ArrayList<VideoItem> getVideos(VideoListFragment fragment) {
        return fragment.videos;
    }

    public static void startDelete(VideoListFragment fragment, ArrayList<String> paths) {
        fragment.deleteFiles(paths);
    }

    public static ActionMode getActionMode(VideoListFragment fragment) {
        return fragment.actionMode;
    }

    public static VideoListAdapter getAdapter(VideoListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Deletes files off the main thread. The fragment is held weakly, and work and results are
     * dropped once it is gone or has no view.
     */
    private static class DeleteFilesTask extends AsyncTask {
        public ArrayList<String> paths;
        public WeakReference<VideoListFragment> fragmentRef;

        /**
         * The third argument is not stored.
         */
        public DeleteFilesTask(VideoListFragment fragment, ArrayList<String> paths, GridItemListener gridItemListener) {
            fragmentRef = new WeakReference<>(fragment);
            this.paths = paths;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Runs on the main thread and is skipped if the fragment was collected or its view
            // destroyed.
            if (fragmentRef.get() == null || fragmentRef.get().getView() == null) return;

            VideoListFragment.onDeleteComplete(fragmentRef.get());
        }

        @Override
        public Object doInBackground(Object[] voids) {
            if (fragmentRef.get() == null || fragmentRef.get().getView() == null) return null;

            try {
                for (String path : paths) {
                    File file = new File(path);
                    if (file.exists()) {
                        Log.d("MyFileDeleted", path);
                        file.delete();
                        CoreUtils.notifyFileDeleted(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Lists video files off the main thread, with the same weak-reference and view checks as
     * DeleteFilesTask.
     */
    private static class LoadVideosTask extends AsyncTask {
        /**
         * Copied at construction so a later change to the fragment's source does not affect this
         * run.
         */
        public int source;
        public WeakReference<VideoListFragment> fragmentRef;

        public LoadVideosTask(VideoListFragment fragment, int source, GridItemListener gridItemListener) {
            fragmentRef = new WeakReference<>(fragment);
            this.source = source;
        }

        @Override
        public void onPostExecute(Object o) {
            // o is null when doInBackground returned early, and onVideosLoaded shows the empty
            // view for null.
            ArrayList<VideoItem> loadedItems = (ArrayList<VideoItem>) o;
            super.onPostExecute(loadedItems);

            if (fragmentRef.get() == null || fragmentRef.get().getView() == null) return;

            VideoListFragment.onVideosLoaded(fragmentRef.get(), loadedItems);
        }

        @Override
        public Object doInBackground(Object[] voids) {
            if (fragmentRef.get() == null || fragmentRef.get().getView() == null) return null;

            ArrayList<VideoItem> fileList = new ArrayList<>();
            try {
                // Each media directory is sorted newest first on its own, so all media-dir items
                // come before all extra-dir items; names containing "_dl" are skipped and every
                // item gets type 1.
                if (source == 1012) {
                    File myFile = CoreUtils.getMediaDir();
                    if (myFile.exists() && myFile.isDirectory()) {
                        // If listFiles returns null, Arrays.sort throws and the catch returns
                        // whatever was gathered so far.
                        File[] files = myFile.listFiles();
                        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                        for (File file : files) {
                            if (!file.getName().contains("_dl")) {
                                fileList.add(new VideoItem(file.getAbsolutePath(), 1));
                            }
                        }
                    }
                    File myFile2 = CoreUtils.getExtraMediaDir();
                    if (myFile2.exists() && myFile2.isDirectory()) {
                        File[] files2 = myFile2.listFiles();
                        Arrays.sort(files2, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                        for (File file2 : files2) {
                            if (!file2.getName().contains("_dl")) {
                                fileList.add(new VideoItem(file2.getAbsolutePath(), 1));
                            }
                        }
                    }

                } else {
                    File myFile = CoreUtils.getVideoDir();
                    if (myFile.exists() && myFile.isDirectory()) {
                        File[] files = myFile.listFiles();
                        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                        for (File file : files) {
                            // Matches ".mp4" anywhere in the name, not only as the extension.
                            if (file.getName().contains(".mp4")) {
                                fileList.add(new VideoItem(file.getAbsolutePath(), 1));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return fileList;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_likee_video, container, false);

        Tracker.analytics.logCreate(this);

        // source must be set before the adapter is built, because the adapter receives it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            source = bundle.getInt("extra_from");
        }

        recyclerView = view.findViewById(R.id.recyclerViewGrid);
        progressBar = view.findViewById(R.id.progressBarGrid);
        emptyView = view.findViewById(R.id.viewNoVideo);
        emptyView.setVisibility(View.GONE);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoListAdapter(getActivity(), videos, source);

        recyclerView.setAdapter(adapter);

        // The adapter must exist before loadVideos calls notifyDataSetChanged on it. The click
        // listener set next is in place before results arrive, since they are posted back to this
        // thread later.
        loadVideos();

        adapter.itemClickListener = new GridItemListener(this);

        return view;
    }

    /**
     * Null and empty results both show the empty view and hide the banner, leaving videos cleared
     * as loadVideos left it; a non-empty result replaces the list and shows the banner. The
     * instanceof checks skip banner calls for any other host.
     */
    public static void onVideosLoaded(VideoListFragment fragment, ArrayList<VideoItem> list) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);

        if (list == null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).hideAdBanner();
            }
        } else if (list.isEmpty()) {
            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).hideAdBanner();
            }
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.videos.clear();
            fragment.videos.addAll(list);
            fragment.adapter.notifyDataSetChanged();

            if (fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).showAdBanner();
            }
        }
    }
}
