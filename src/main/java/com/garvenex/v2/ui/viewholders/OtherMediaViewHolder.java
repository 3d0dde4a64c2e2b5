/*
 * Binds a media card in a list. The constructor hides the post header, caption and privacy button,
 * sets the image's scale and height, and wires the taps on comments, likes, share and the like
 * button. bind() stores the ConversationItem and fills the image, counters, play icon and place
 * row from it. Every click handler reads that stored item, so it acts on whichever item was bound
 * last. Taps are forwarded to the MultiTypeAdapter listener, and the like button also rewrites the
 * item's summary text locally before notifying it.
 */
package com.garvenex.v2.ui.viewholders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.ContentItem;
import unnamed.ConversationItem;
import unnamed.ImageLoader;
import unnamed.MultiTypeAdapter;
import unnamed.ScreenDTO;
import unnamed.ViewAnimations;

public class OtherMediaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar) public RoundedImageView avatar;
    @BindView(R.id.avatarLayout) public RelativeLayout avatarLayout;
    @BindView(R.id.txt_vw_name) public TextView txtVwName;
    @BindView(R.id.txt_vw_review_date) public TextView txtVwReviewDate;
    @BindView(R.id.img_btn_add_as_friend) public ImageView imgBtnAddAsFriend;
    @BindView(R.id.lin_lay_add_as_friend_button) public LinearLayout linLayAddAsFriendButton;
    @BindView(R.id.overflow) public ImageView overflow;
    @BindView(R.id.menu_container) public FrameLayout menuContainer;
    @BindView(R.id.overflowLayout) public RelativeLayout overflowLayout;
    @BindView(R.id.post_header_container) public RelativeLayout postHeaderContainer;
    @BindView(R.id.txt_vw_caption) public TextView txtVwCaption;
    @BindView(R.id.image) public ImageView image;
    @BindView(R.id.img_vw_play) public ImageView imgVwPlay;
    @BindView(R.id.img_btn_wall_priv_type) public AppCompatImageButton imgBtnWallPrivType;
    @BindView(R.id.vw_loading_wall_post) public RelativeLayout relLayLoadingContainer;
    @BindView(R.id.vw_add_media_wall_post) public LinearLayout vwAddMediaProgressPhotoAlbumFolder;
    @BindView(R.id.retry) public LinearLayout retry;
    @BindView(R.id.root_view) public RelativeLayout rootView;
    @BindView(R.id.btn_share) public TextView btnShare;
    @BindView(R.id.txt_vw_comments) public TextView txtVwComments;
    @BindView(R.id.button_likes) public TextView buttonLikes;
    @BindView(R.id.img_btn_perform_like) public ImageButton imgBtnPerformLike;
    @BindView(R.id.vw_wallpost_separator) public View vwWallpostSeparator;
    @BindView(R.id.txt_vw_place_name) public TextView txtVwPlaceName;
    @BindView(R.id.img_vw_location) public ImageView imgVwLocation;
    @BindView(R.id.vw_place_name_clickable_area) public View vwPlaceNameClickableArea;
    public MultiTypeAdapter.OnItemActionListener callback;
    /**
     * Set only by bind() and null until then; the listeners wired in the constructor pass whatever
     * it holds at click time.
     */
    public ConversationItem item;

    public OtherMediaViewHolder(View view, MultiTypeAdapter.OnItemActionListener callback, ScreenDTO config, boolean overrideScale) {
        super(view);
        ButterKnife.bind(this, view);
        this.callback = callback;
        postHeaderContainer.setVisibility(View.GONE);
        txtVwCaption.setVisibility(View.GONE);
        imgBtnWallPrivType.setVisibility(View.GONE);
        // When overrideScale is true, the whole image is fitted and the layout height is left
        // alone. When false, the image is cropped to fill and its height is set to
        // config.getMaxHeight().
        image.setScaleType(overrideScale ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        if (!overrideScale) {
            image.getLayoutParams().height = config.getMaxHeight();
        }

        txtVwComments.setOnClickListener((clicked) -> onCommentsClick(clicked));
        buttonLikes.setOnClickListener((clicked) -> onLikesClick(clicked));
        btnShare.setOnClickListener((clicked) -> onShareClick(clicked));
        imgBtnPerformLike.setOnClickListener((clicked) -> onLikeClick(clicked));
    }

    private void onCommentsClick(View view) {
        if (callback != null) {
            callback.onItemOpened(item);
        }
    }

    private void onLikesClick(View view) {
        if (callback != null) {
            callback.onItemFavoriteToggled(item);
        }
    }

    private void onShareClick(View view) {
        if (callback != null) {
            callback.onItemSelected(item);
        }
    }

    private void onLikeClick(View view) {
        // The new state is the inverse of the button's current selection. The button stays
        // disabled until bind() runs again and re-enables it.
        final boolean liked = !imgBtnPerformLike.isSelected();

        imgBtnPerformLike.setSelected(liked);
        imgBtnPerformLike.setEnabled(false);
        // The count starts from the group's like total and moves one step according to the item's
        // selected flag. For example, 5 likes on an unselected item gives 6, and 0 likes on a
        // selected item gives -1, which is clamped to 0.
        final int likes = item.getGroup().getLikes();
        int summary = likes;

        if(item.isSelected()){
            summary--;

            if(summary < 0){
                summary = 0;
            }
        } else {
            summary++;
        }

        // The formatted text is stored on the item, so a later bind() shows the same count.
        item.setSummary(GarveNexApplication.getInstance().getString(R.string.btn_likes_count, summary));
        // Update likes label
        buttonLikes.setText(item.getSummary());

        // The listener is notified through onItemDeleted, after the label has changed.
        if (callback != null) {
            callback.onItemDeleted(item);
        }

        // The scale animation plays only when the button becomes selected, not when it is cleared.
        if (liked) {
            ViewAnimations.scaleLike(imgBtnPerformLike);
        }
    }

    private void onImageClick(View view) {
        if (callback != null) {
            if (item != null) {
                callback.onItemEdited(item);
            }
        }
    }

    private void onPlaceClick(ContentItem wallPost, View view) {
        if(wallPost.getPlace() != null) {
            final String id = wallPost.getPlace().getId();
            // Null ids and the id "ZZ", compared without regard to case, are ignored; any other id
            // is passed to onFilterChanged.
            if (id == null || id.equalsIgnoreCase("ZZ")) {
                return;
            } else {
                callback.onFilterChanged(wallPost.getPlace().getId());
            }
        }
    }

    public void bind(ConversationItem item) {
        this.item = item;
        ImageLoader.getInstance().load(image, item.getImageRequest(), null);
        txtVwComments.setText(item.getImageUrl());
        buttonLikes.setText(item.getSummary());
        imgBtnPerformLike.setSelected(item.isSelected());
        imgBtnPerformLike.setEnabled(true);
        image.setOnClickListener((view) -> onImageClick(view));

        // getCount is passed straight to setVisibility, so it must hold one of the View visibility
        // constants.
        imgVwPlay.setVisibility(item.getCount());
        // These rows are made visible first and then, below, kept only when the item is enabled,
        // so isEnabled decides their final state.
        txtVwPlaceName.setVisibility(View.VISIBLE);
        imgVwLocation.setVisibility(View.VISIBLE);

        txtVwPlaceName.setText(item.getNote());
        // getPosition is used as a color int, both for the place text and for the location icon's
        // tint.
        txtVwPlaceName.setTextColor(item.getPosition());
        imgVwLocation.setBackgroundTintList(ColorStateList.valueOf(item.getPosition()));
        txtVwPlaceName.setVisibility(item.isEnabled() ? View.VISIBLE : View.GONE);
        imgVwLocation.setVisibility(item.isEnabled() ? View.VISIBLE : View.GONE);
        // The group is captured at bind time, so a place click uses the post from this bind.
        final ContentItem wallPost = item.getGroup();
        vwPlaceNameClickableArea.setOnClickListener((view) -> onPlaceClick(wallPost, view));
    }
}
