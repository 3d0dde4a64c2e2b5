/*
 * Shows the stickers returned by StickerCatalog as image rows and hands the tapped StickerItem to
 * a StickerSelectionListener. The list is read once in the constructor, and the adapter itself
 * never replaces it, so it shows the catalog as it stood when the adapter was created. Each bind
 * loads the item's image by URL through ImageLoader and attaches a click handler to the image that
 * carries that row's item.
 */
package com.garvenex.v2.ui.adapters;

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
import unnamed.StickerCatalog;
import unnamed.StickerItem;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.ViewHolder> {

    public List<StickerItem> stickers;
    public StickerSelectionListener listener;

    public StickersAdapter(StickerSelectionListener listener) {

        // Loaded before the listener is set; getItemCount guards against the catalog returning
        // null.
        this.stickers = loadStickers();
        this.listener = listener;
    }

    public final List<StickerItem> loadStickers() {
        return StickerCatalog.getStickers();
    }

    @Override
    public int getItemCount() {
        return stickers != null ? stickers.size() : 0;
    }

    @Override
    public StickersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_messenger, parent, false);

        return new StickersAdapter.ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(StickersAdapter.ViewHolder holder, int position) {

        StickerItem stickerItem = stickers.get(position);

        if (stickerItem != null) {
            // Image views are reused across rows, so the load runs on every bind to point the view
            // at the new URL.
            ImageLoader.getInstance().load(holder.sticker, stickerItem.getImageUrl());
            holder.setClickListener(stickerItem);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_vw_sticker)
        public ImageView sticker;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        private void onStickerClicked(StickerItem stickerItem, View view) {
            listener.onStickerSelected(stickerItem);
        }

        public void setClickListener(StickerItem stickerItem) {
            // Only the image view is clickable, not the whole row, and the lambda replaces any
            // handler set by an earlier bind.
            sticker.setOnClickListener(view -> onStickerClicked(stickerItem, view));
        }
    }

    public interface StickerSelectionListener {

        void onStickerSelected(StickerItem stickerItem);
    }
}
