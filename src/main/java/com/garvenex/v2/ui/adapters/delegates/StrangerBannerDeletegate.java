/*
 * Shows a one-line banner row in a chat feed list. matches selects feed items whose wrapped item
 * has the banner type, and createViewHolder inflates the banner layout. bindViewHolder copies the
 * wrapped item's content into the text view. No state is kept between binds.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.FeedItem;
import unnamed.AdapterDelegate;

public class StrangerBannerDeletegate implements AdapterDelegate<List<FeedItem>> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.chat_stranger_banner_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(@NonNull List<FeedItem> items, int position) {
        // item type of the stranger banner in a chat feed
        return items.get(position).getItem().type == 855;
    }

    @Override
    public void bindViewHolder(@NonNull List<FeedItem> items, final int position, @NonNull RecyclerView.ViewHolder holder) {
        final ViewHolder vh = (ViewHolder) holder;

        final FeedItem item = items.get(position);

        // The text is set on every bind, so a recycled holder never keeps the previous item's
        // text. A null content shows as empty text, which is how TextView handles null.
        vh.txtVwBanner.setText(item.getItem().content);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vw_banner)
        public TextView txtVwBanner;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Fills txtVwBanner, so it must run before any bind reads that field.
            ButterKnife.bind(this,itemView);
        }

    }
}
