/*
 * RecyclerView adapter for the video grid that also holds the multi-select state. Each selection
 * change rebinds every row and, when an updater is attached, refreshes the action bar. Each view
 * holder attaches its own click, download and long-press listeners, which reach the adapter
 * through getListAdapter.
 */
package app.ui2;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SelectionMenuUpdater;
import app.video.model.VideoItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.like.without.watermark.video.downloader.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<VideoItem> videos;
    /**
     * Keys are adapter positions and only selected rows are stored, so size() gives the selected
     * count and the selection follows positions rather than video objects.
     */
    public SparseBooleanArray selectedItems;
    /**
     * When true, every row shows its overlay; change it through setSelectionMode so the rows
     * rebind.
     */
    public boolean selectionMode = false;

    public SelectionListener selectionListener;
    public ItemClickListener itemClickListener;
    /**
     * The value 1012 gives each row a download icon; any other value gives a share icon.
     */
    public int viewMode;

    public VideoListAdapter(Context context, ArrayList<VideoItem> videos, int viewMode) {
        this.context = context;
        this.videos = videos;
        this.viewMode = viewMode;
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoViewHolder) holder).bind((VideoViewHolder) holder, position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, downloadButton, selectImage;
        public View overlay;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgVideoThumb);
            downloadButton = view.findViewById(R.id.imgDownloadAndShareList);
            overlay = view.findViewById(R.id.layoutOverLay);
            selectImage = view.findViewById(R.id.imgSelectDeselect);
            // The listeners are attached once per holder and read the position at click time, so
            // they stay correct after the holder is recycled.
            downloadButton.setOnClickListener(new DownloadClickListener(this, VideoListAdapter.this));
            downloadButton.setImageResource(viewMode == 1012 ? R.drawable.ic_downlaod : R.drawable.ic_share_video);
            view.setOnClickListener(new DetailsClickListener(this, VideoListAdapter.this));
            view.setOnLongClickListener(new LongPressSelectListener(this, VideoListAdapter.this));
        }

        public void bind(VideoViewHolder holder, int position) {
            VideoListAdapter adapter = holder.getListAdapter();
            VideoItem video = adapter.videos.get(position);
            // Glide loads the thumbnail from the video's path, shows the placeholder colour until
            // the image is ready and centre-crops it into the view.
            Glide.with(adapter.context).load(video.path).apply(new RequestOptions().placeholder(R.color.placeholder).centerCrop()).into(holder.thumbnail);
            holder.overlay.setVisibility(adapter.selectionMode ? View.VISIBLE : View.GONE);
            // A position missing from selectedItems reads as false and shows the unchecked icon.
            holder.selectImage.setImageResource(adapter.selectedItems.get(position) ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        }

        // Adapter that owns this holder
        VideoListAdapter getListAdapter() {
            return VideoListAdapter.this;
        }
    }

    public interface ItemClickListener {
    }

    public void setItemSelected(View view, int position, boolean selected) {
        // Deselecting deletes the key rather than storing false, so size() stays equal to the
        // number of selected rows. For example, selecting 2 and 5 and then deselecting 2 leaves a
        // size of 1.
        if (selected)
            selectedItems.put(position, selected);
        else
            selectedItems.delete(position);
        // Rebinding every row refreshes both the check icons and the overlays.
        notifyDataSetChanged();
        // The updater receives the live array after this change, so its count includes this
        // toggle.
        if (selectionListener != null) ((SelectionMenuUpdater) selectionListener).updateSelection(selectedItems);
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public void clearSelection() {
        // A new empty array replaces the old one and the rows rebind unchecked; the selection
        // listener is not notified.
        selectedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public interface SelectionListener {
    }

    public void setSelectionMode(boolean selectionMode) {
        // Rebinding all rows makes every overlay appear or disappear at the same time.
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }
}
