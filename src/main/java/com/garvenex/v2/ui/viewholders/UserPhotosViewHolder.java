/*
 * Shows one user photo in a list row and reports a tap on it as an edit request for that item. The
 * constructor fixes the layout once per holder: it hides the overflow button and the menu
 * container, picks the scale type, and for cropped photos sets the height from the screen data.
 * bind stores the item that the tap handler reads and loads its image. A large placeholder is used
 * when the URL is null or the load fails.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ConversationItem;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.MultiTypeAdapter;
import unnamed.ScreenDTO;

public class UserPhotosViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_vw_user_picture)
    public AppCompatImageView imgVwUserPicture;

    @BindView(R.id.overflowLayout)
    public AppCompatImageButton overflowLayout;

    @BindView(R.id.menu_container)
    public FrameLayout menuContainer;

    public ConversationItem item;

    public MultiTypeAdapter.OnItemActionListener listener;

    public UserPhotosViewHolder(View itemView, MultiTypeAdapter.OnItemActionListener listener, ScreenDTO screenDTO, boolean fitCenterScaleType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        overflowLayout.setVisibility(View.GONE);
        menuContainer.setVisibility(View.GONE);

        // true gives FIT_CENTER and keeps the layout's own height. false gives CENTER_CROP with
        // the height forced to screenDTO's maximum, so screenDTO is read only in that case.
        imgVwUserPicture.setScaleType(fitCenterScaleType ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);

        if (!fitCenterScaleType) {
            imgVwUserPicture.getLayoutParams().height = screenDTO.getMaxHeight();
        }

        imgVwUserPicture.setOnClickListener(this::onPhotoClick);
    }

    private void onPhotoClick(View v) {
        // A tap before the first bind has no item and is dropped, as is any tap when no listener
        // was given.
        if (listener != null && item != null) {
            listener.onItemEdited(item);
        }
    }

    public void bind(ConversationItem item) {
        this.item = item;

        if (item.getImageUrl() != null) {
            ImageLoader.getInstance().load(imgVwUserPicture, item.getImageUrl(), new ImageLoadCallback() {
                @Override
                public void onError(String error) {
                    ImageLoader.getInstance().loadPlaceholder(imgVwUserPicture, R.drawable.placeholder_big_profile);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            ImageLoader.getInstance().loadPlaceholder(imgVwUserPicture, R.drawable.placeholder_big_profile);
        }
    }
}
