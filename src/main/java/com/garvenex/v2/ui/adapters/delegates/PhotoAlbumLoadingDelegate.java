/*
 * Draws album entries of type 793 while their media is pending. The image comes from the item's
 * local path, a play icon marks videos, and either a progress view or a retry view shows depending
 * on the failed flag. Delete and retry taps go to an AlbumActionListener set through setListener.
 * The holder keeps the bound item, so its click handlers, attached once in the constructor, act on
 * whatever the row shows now.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.PhotoAlbum;
import unnamed.GarveNexUtils;
import unnamed.AdapterDelegate;

public class PhotoAlbumLoadingDelegate implements AdapterDelegate<List<PhotoAlbum>> {
    /**
     * May stay null; the holder's checks then ignore taps.
     */
    public AlbumActionListener listener;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_album_loading, parent, false));
    }

    @Override
    public boolean matches(List<PhotoAlbum> items, int position) {
        return items.get(position).getType() == 793;
    }

    @Override
    public void bindViewHolder(List<PhotoAlbum> items, int position, RecyclerView.ViewHolder holder) {
        PhotoAlbum item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoader.getInstance()
                .loadImage(viewHolder.image, item.getLocalPath());
        // Only the exact, case-sensitive value "video" shows the play icon, and the content type
        // must be non-null.
        if (item.getContentType().equals("video")) {
            viewHolder.play.setVisibility(View.VISIBLE);
        } else {
            viewHolder.play.setVisibility(View.GONE);
        }
        // The two states are exclusive: a failed item offers retry with no progress, and any other
        // item shows progress only.
        if (item.isFailed()) {
            viewHolder.mRetry.setVisibility(View.VISIBLE);
            viewHolder.loading.setVisibility(View.GONE);
        } else {
            viewHolder.mRetry.setVisibility(View.GONE);
            viewHolder.loading.setVisibility(View.VISIBLE);
        }
        // Stored last so the click handlers report the item this holder now shows, not one from
        // before recycling.
        viewHolder.setItem(item);
    }

    public void setListener(AlbumActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.facebook.R.id.image)
        public ImageView image;

        @BindView(R.id.img_vw_play)
        public ImageView play;

        @BindView(R.id.vw_add_media_progress_photo_album_folder)
        public View loading;
        @BindView(R.id.retry)
        public View mRetry;
        @BindView(R.id.img_vw_album_delete_retry)
        public View mDeleteBtn;
        public PhotoAlbum item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            loading.setVisibility(View.VISIBLE);
            GarveNexUtils.tintProgressBarsIn(loading);

            mDeleteBtn.setOnClickListener(this::onDeleteClicked);
            mRetry.setOnClickListener(this::onRetryClicked);
        }

        public void setItem(PhotoAlbum item) {
            this.item = item;
        }

        private void onDeleteClicked(View view) {
            // A tap before the first bind or before setListener does nothing.
            if (item != null && listener != null) {
                listener.onDeleteRequested(item);
            }
        }

        private void onRetryClicked(View view) {
            if (item != null && listener != null) {
                listener.onRetryRequested(item);
            }
        }
    }

    public interface AlbumActionListener {
        void onDeleteRequested(PhotoAlbum item);

        void onRetryRequested(PhotoAlbum item);
    }
}
