/*
 * Shows chat media items as thumbnails, newest first, and reports taps on a thumbnail to an
 * optional listener. items starts empty and is changed in place by add, remove and clear. Each
 * bind shows or hides the video-play mark from the item and loads its URI into the thumbnail's
 * image view through the shared ImageLoader.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.widget.CameraThumb;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatMedia;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.GarveNexUtils;

public class CameraMiniaturesAdapter extends RecyclerView.Adapter {
    public List<ChatMedia> items;
    public OnMiniatureClickListener listener;

    public CameraMiniaturesAdapter() {
        this.items = new ArrayList<>();
    }

    public void addItem(final ChatMedia cameraMiniature) {
        // New entries go to index 0, so the newest shows first; duplicates are not checked.
        this.items.add(0, cameraMiniature);
        notifyItemInserted(0);
    }

    public void removeItem(final ChatMedia cameraMiniature) {

        if (this.items != null) {
            // Only the first equal entry is removed, at the index that is notified; an item not in
            // the list changes nothing.
            final int pos = this.items.indexOf(cameraMiniature);

            if (pos != -1) {
                this.items.remove(cameraMiniature);
                notifyItemRemoved(pos);
            }

        }
    }

    @Override
    public int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

    public List<ChatMedia> getItems() {
        // Returns the live list, so edits made through it bypass the change notifications.
        return items;
    }

    public void clearItems() {

        // Empties the list without notifying the RecyclerView, so the caller must trigger a
        // refresh.
        if (this.items != null) {
            this.items.clear();
        }
    }

    public void setListener(final OnMiniatureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_miniature, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // The click listener is set again on every bind so a recycled holder reports its current
        // item.
        final ChatMedia item = this.items.get(position);

        if (item != null) {
            viewHolder.bindItem(item);
            viewHolder.bindClickListener(item);
        }

    }

    public interface OnMiniatureClickListener {
        void onMiniatureClicked(final ChatMedia miniature);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vw_camera_miniature)
        public CameraThumb mVwCameraThumb;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClickListener(final ChatMedia item) {
            mVwCameraThumb.setListener(() -> onThumbClicked(item));
        }

        public void bindItem(final ChatMedia item) {
            final int visibility = item.getVideoVisibility();
            mVwCameraThumb.setVideoPlayVisibility(visibility);

            // Load results are only logged under the adapter's name; nothing else reacts to a
            // failure.
            ImageLoader.getInstance().load(mVwCameraThumb.getImgVwThumbMiniature(),
                    item.getUri(),
                    new ImageLoadCallback() {
                        @Override
                        public void onComplete() {
                            GarveNexUtils.logMessage("CameraMiniaturesAdapter", "onComplete");
                        }

                        @Override
                        public void onError(String s) {
                            GarveNexUtils.logMessage("CameraMiniaturesAdapter", s);
                        }
                    }
            );
        }

        private void onThumbClicked(final ChatMedia cameraMiniature) {

            // Taps made before setListener, or after the listener is set to null, are ignored.
            if (listener != null) {
                listener.onMiniatureClicked(cameraMiniature);
            }
        }
    }

}
