/*
 * Renders one square cell of an album grid in a RecyclerView from a ContentWrapper: thumbnail,
 * owner first name, selection check and privacy icon. The delegate claims positions while the host
 * reports mode 20, and it inflates a cell forced to itemSize on each side. The externally set
 * selectionMode flag decides whether the selection overlay shows at bind time and what a tap on
 * the image reports to the listener. Toggling the check writes into the wrapper's selected state
 * and asks the listener to refresh. Thumbnails load through ImageLoader while a progress view
 * stays visible until the load completes or fails; PDF content gets a fixed icon instead.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AvatarImageFactory;
import unnamed.Content;
import unnamed.ContentWrapper;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.NameFormatter;
import unnamed.NestedAdapter;

/**
 * Grid delegate for the items of an album detail.
 */
@SuppressWarnings("FieldCanBeLocal")
public class MyFiestasDetailGridDelegate extends NestedAdapter {

    /**
     * Edge length of each square cell, used both for the cell's layout params and for the size of
     * the image request.
     */
    public int itemSize;

    /**
     * Overlay visibility follows this only when a cell is rebound, but tap handling reads it at
     * click time.
     */
    public boolean selectionMode = false;

    public MyFiestasDetailGridDelegate(AdapterItem item, int itemSize) {
        super(item);
        this.itemSize = itemSize;
    }

    public boolean isSelecting() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public boolean matches(List<ContentWrapper> items, int viewPosition) {

        // Ignores items and viewPosition, so either every position matches or none does, depending
        // only on the host's mode.
        return host.getMode() == 20;

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_photo_album_detail_grid, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void bindViewHolder(List<ContentWrapper> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        ContentWrapper contentWrapper = items.get(position);

        // A null wrapper binds nothing, so the recycled holder keeps showing its previous item.
        if (contentWrapper != null) {

            bindMedia(vh.image, vh.play, vh.loading, contentWrapper);

            bindOwnerName(vh, contentWrapper);

            // event bindings
            vh.bindListeners(contentWrapper);

            if (selectionMode)
                vh.showSelection();
            else
                vh.hideSelection();

            // Runs after bindListeners, so if the recycled toggle's state differs from the
            // wrapper's, the new listener fires, writes the same value back into this wrapper and
            // calls listener.onRefresh().
            vh.setSelected(contentWrapper.isSelected());

            // privacy icon
            vh.bindPrivacyIcon(contentWrapper);
        }

    }

    /**
     * Writes an empty string when the content or its first name is null, so a recycled cell never
     * keeps the previous owner's name.
     */
    public final void bindOwnerName(ViewHolder vh, ContentWrapper contentWrapper) {
        Content contentItem = contentWrapper.getContent();
        String firstName = contentItem != null ? contentItem.getOwnerFirstName() : null;

        if (firstName != null) {
            firstName = NameFormatter.format(firstName);
        } else {
            firstName = "";
        }
        vh.ownerTv.setText(firstName);
    }

    @Override
    public void bindMedia(final ImageView imageView, ImageView play, final View progress, ContentWrapper obj) {
        // Without content or a content type, a placeholder image is shown, progress is hidden and
        // no load starts.
        if (obj.getContent() == null || obj.getContent().getContentType() == null) {
            imageView.setImageResource(R.drawable.placeholder_small_profile);
            progress.setVisibility(View.GONE);
            return;
        }

        final Content contentItem = obj.getContent();
        final String contentType = contentItem.getContentType();

        // Progress and a placeholder background are set before loading, so the cell is not blank
        // while the image arrives.
        progress.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(R.color.image_placeholder);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        bindVideoIcon(play, imageView, contentItem);

        ImageRequest request = AvatarImageFactory.aspectRatioSquare(itemSize, contentItem.getContentUrl(), contentItem.getAspectRatio());

        // contentType is non-null here because of the earlier check; any type other than "pdf"
        // loads the request below.
        if ("pdf".equals(contentType)) {
            // PDF files are an exception; they show a placeholder PDF icon
            progress.setVisibility(View.GONE);
            imageView.setBackgroundResource(R.drawable.pdf_gradient_background);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().loadResource(imageView, R.drawable.pdf_file_icon);
        } else {
            // Both callbacks only hide the progress view, and the error text is dropped.
            ImageLoader.getInstance().load(imageView, request, new ImageLoadCallback() {
                @Override
                public void onComplete() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onError(String e) {
                    progress.setVisibility(View.GONE);
                    // Error messages are not displayed
                }
            });
        }
    }

    // region ViewHolder

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_lay_album_detail_item)
        public View albumDetailItem;

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.photo_album_item_loading)
        public View loading;

        @BindView(R.id.img_vw_play)
        public ImageView play;

        @BindView(R.id.label_background)
        public LinearLayout labelBackground;

        @BindView(R.id.check_icon)
        public ToggleButton checkIcon;

        @BindView(R.id.rel_lay_item_selection)
        public RelativeLayout relLayItemSelection;

        @BindView(R.id.txt_vw_owner)
        public TextView ownerTv;

        @BindView(R.id.lock_icon)
        public ImageView privacyIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first so that albumDetailItem is set; the square itemSize params
            // then replace whatever size the layout gave the cell.
            ButterKnife.bind(this, itemView);

            // use adaptive width and height
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(itemSize, itemSize);
            albumDetailItem.setLayoutParams(rl);

        }

        /**
         * Only the overlay's visibility changes here; setSelected sets the check state separately.
         */
        public void showSelection() {
            relLayItemSelection.setVisibility(View.VISIBLE);
        }

        public void hideSelection() {
            relLayItemSelection.setVisibility(View.GONE);
        }

        public void setSelected(boolean isSelected) {
            checkIcon.setChecked(isSelected);
        }

        /**
         * Each bind replaces all three listeners, so they always act on the wrapper bound to this
         * holder most recently.
         */
        public void bindListeners(final ContentWrapper contentWrapper) {

            checkIcon.setOnCheckedChangeListener((compoundButton, isChecked) ->
                    onCheckedChanged(contentWrapper, compoundButton, isChecked));

            image.setOnClickListener(view -> onImageClick(contentWrapper, view));

            image.setOnLongClickListener(view -> onImageLongClick(contentWrapper, view));

        }

        /**
         * Selection state lives on the wrapper itself; the listener is only told to refresh.
         */
        private void onCheckedChanged(ContentWrapper object, CompoundButton compoundButton, boolean isChecked) {
            object.setSelected(isChecked);
            listener.onRefresh();
        }

        /**
         * The position is read at click time, so it reflects moves since binding, and it can be
         * RecyclerView.NO_POSITION while the item is being removed. In selection mode a tap
         * reports a selection; otherwise it calls onItemDragged.
         */
        private void onImageClick(ContentWrapper object, View view) {
            if (selectionMode)
                listener.onItemSelected(object, getAdapterPosition());
            else
                listener.onItemDragged(object, getAdapterPosition());
        }

        /**
         * Reports a selection whatever selectionMode is, and returns true to consume the long
         * press, so no click follows it.
         */
        private boolean onImageLongClick(ContentWrapper object, View view) {
            listener.onItemSelected(object, getAdapterPosition());
            return true;
        }

        public void bindPrivacyIcon(ContentWrapper object) {
            // When the listener's selected count is exactly 75, every item gets the public icon;
            // otherwise the item's privacy type picks the icon.
            if (listener.getSelectedCount() == 75) {
                privacyIcon.setImageResource(R.drawable.ic_public_white_24dp);
            } else if (object != null && object.getContent() != null && object.getContent().getPrivacyType() != null) {
                String privacyType = object.getContent().getPrivacyType();
                switch (privacyType) {
                    case "fr":
                        privacyIcon.setImageResource(R.drawable.sticker_icon_on);
                        break;

                    case "pr":
                        privacyIcon.setImageResource(R.drawable.details_small_lock);
                        break;

                    // "pub" and any unrecognised type share the public icon.
                    case "pub":
                    default:
                        privacyIcon.setImageResource(R.drawable.ic_public_white_24dp);
                        break;
                }
            }

        }
    }

    // endregion

}
