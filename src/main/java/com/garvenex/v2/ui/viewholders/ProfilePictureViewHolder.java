/*
 * Shows one picture in a square grid cell, loading its image behind a spinner, with an optional
 * check toggle for selection. Callers set selectable and wire the listeners through bindListeners
 * apart from bind, and taps go to the PictureListener according to whether selection mode is on.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ProfilePictureAdapter;
import unnamed.ContentItem3;

public class ProfilePictureViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.primaryLabelTv)
    public View txtVwPrimary;

    @BindView(R.id.rl_lay_profile_picture_container)
    public RelativeLayout profilePictureContainer;

    @BindView(R.id.image)
    public ImageView image;

    @BindView(R.id.check_icon)
    public ToggleButton checkIcon;

    @BindView(R.id.loading)
    public View loading;

    @BindView(R.id.label_background)
    public View labelBackground;

    public ProfilePictureAdapter.PictureListener listener;

    /**
     * Read by bind for the toggle's visibility and by the tap handler, so set it before binding.
     */
    public boolean selectable;

    public ProfilePictureViewHolder(View itemView, int cellSize,
                                    ProfilePictureAdapter.PictureListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // The container becomes a cellSize by cellSize square in pixels; both labels start hidden
        // and nothing in this holder shows them again.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellSize, cellSize);
        profilePictureContainer.setLayoutParams(params);
        labelBackground.setVisibility(View.GONE);
        txtVwPrimary.setVisibility(View.GONE);
    }

    public void bindListeners(final ContentItem3 item) {
        // Toggling writes straight to the item's selected flag.
        checkIcon.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelected(isChecked));

        image.setOnClickListener(view -> onImageClicked(item, view));

        image.setOnLongClickListener(view -> onImageLongClicked(item, view));
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void bind(final ContentItem3 item) {
        bindImage(item);

        checkIcon.setVisibility(selectable ? View.VISIBLE : View.GONE);
        checkIcon.setChecked(item.isSelected());

    }

    public final void bindImage(final ContentItem3 item) {
        loadImage(item);
    }

    public final void loadImage(ContentItem3 item) {
        loading.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(image, item.getSource(), new ImageLoadCallback() {
            @Override
            public void onComplete() {
                // Only success resets alpha to 1; an error just hides the spinner.
                image.setAlpha(1.0f);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMessage) {
                loading.setVisibility(View.GONE);
            }

        });

    }

    private void onImageClicked(ContentItem3 item, View v) {

        // In selection mode a tap acts like a long press; otherwise the adapter position is passed
        // along with the item.
        if (selectable) {
            listener.onItemLongClicked(item);

        } else {
            listener.onItemClicked(item, getAdapterPosition());
        }
    }

    private boolean onImageLongClicked(ContentItem3 item, View v) {
        listener.onItemLongClicked(item);
        // Returning true consumes the long press so no click follows it.
        return true;
    }

}
