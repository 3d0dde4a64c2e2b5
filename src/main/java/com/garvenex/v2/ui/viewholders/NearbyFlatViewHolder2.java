/*
 * Renders one nearby place as a flat list row and turns taps on its widgets into calls on
 * PlacesAdapter2.ItemActionListener. ButterKnife fills the view fields once per row view, and a
 * square avatar request for the signed-in user is prepared at the same time. Each bind shows
 * either a shimmer placeholder for a flagged product, or the product's ready-made resource ids,
 * texts and visibility constants copied onto the views, after which every click handler is
 * registered again around that product. Each handler only forwards to the listener and does
 * nothing when no listener was given.
 */
package com.garvenex.v2.ui.viewholders;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.GarveNexUtils;
import unnamed.Product;
import unnamed.ContentViewModel;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.AvatarImageFactory;
import unnamed.PlacesAdapter2;
import unnamed.SessionManager;
import androidx.core.content.ContextCompat;

/**
 * Place list view holder, for places shown as flat items
 */
public class NearbyFlatViewHolder2 extends RecyclerView.ViewHolder {
    @BindView(R.id.img_promotion_shape)
    public AppCompatImageView imgPromotionShape;
    @BindView(R.id.txt_vw_discount)
    public AppCompatTextView txtVwDiscount;
    @BindView(R.id.img_vw_discount)
    public AppCompatImageView imgVwDiscount;
    @BindView(R.id.img_vw_picture)
    public RoundedImageView imgVwPicture;
    @BindView(R.id.img_vw_nearby_category)
    public AppCompatImageView mImgVwNearbyCategory;
    @BindView(R.id.img_vw_type)
    public AppCompatImageView imgVwType;
    @BindView(R.id.txt_type)
    public AppCompatTextView txtType;
    @BindView(R.id.txt_name)
    public AppCompatTextView txtName;
    @BindView(R.id.vw_nearby_rating_bar)
    public RatingBar vwNearbyRatingBar;
    @BindView(R.id.txt_vw_categories)
    public AppCompatTextView txtVwCategories;
    @BindView(R.id.img_vw_people_icon)
    public AppCompatImageView imgVwPeopleIcon;
    @BindView(R.id.txt_vw_people_qty)
    public AppCompatTextView txtVwPeopleQty;
    @BindView(R.id.img_vw_nearby_user_picture)
    public RoundedImageView imgVwNearbyUserPicture;
    @BindView(R.id.img_border)
    public AppCompatImageView imgBorder;
    @BindView(R.id.img_vw_nearby_heart)
    public AppCompatImageView imgVwNearbyHeart;
    @BindView(R.id.txt_vw_like_qty)
    public AppCompatTextView txtVwLikeQty;
    @BindView(R.id.img_vw_nearby_wifi_icon)
    public AppCompatImageView imgVwNearbyWifiIcon;
    @BindView(R.id.vw_separator)
    public View vwSeparator;
    @BindView(R.id.btn_check_in)
    public MaterialButton btnCheckIn;
    @BindView(R.id.btn_check_in_photo)
    public MaterialButton btnCheckInPhoto;
    @BindView(R.id.img_camera)
    public AppCompatImageView mCameraImg;
    @BindView(R.id.vw_root)
    public View mRootView;
    @BindView(R.id.vw_nearby_progress)
    public ProgressBar mVwNearbyProgress;
    @BindView(R.id.tv_nearby_covid)
    public TextView covidTextView;
    @BindView(R.id.tv_nearby_jobs_qty)
    public TextView jobsQty;
    @BindView(R.id.btn_give_access)
    public Button btnGiveAccess;
    /**
     * Placeholder layout made visible by showShimmer and hidden at the start of bindContent.
     */
    @BindView(R.id.layout_nearby_shimmer_item)
    public ConstraintLayout layoutNearbyShimmerItem;
    @BindView(R.id.btn_follow_unfollow_place)
    public Button btnFollowUnfollow;
    @BindView(R.id.btn_check_in_without_camera)
    public Button btnCheckInWithoutCamera;

    /**
     * May be null; every click handler checks it before forwarding, so a holder without a listener
     * renders normally but ignores taps.
     */
    public PlacesAdapter2.ItemActionListener listener;

    /**
     * Avatar request for the signed-in user, built once in the constructor and reused by every
     * bind that shows imgVwNearbyUserPicture.
     */
    public ImageRequest pictureTransform;

    public NearbyFlatViewHolder2(final View itemView, final PlacesAdapter2.ItemActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        int pictureSize = GarveNexApplication.getInstance().getResources().
                getDimensionPixelSize(R.dimen.avatar_size);
        // The URL is read from the session only here, so a holder keeps the picture that was
        // current when it was created.
        pictureTransform = AvatarImageFactory.square(pictureSize,
                SessionManager.getInstance().getUser().getPictureDTO().getUrl());
    }

    private void onCovidClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemDeleted(model);
        }
    }

    /**
     * Both check-in buttons end in onItemSelected, so the listener cannot tell from the callback
     * which of the two was tapped.
     */
    private void onCheckInClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemSelected(model);
        }
    }

    private void onCheckInWithoutCameraClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemSelected(model);
        }
    }

    private void onGiveAccessClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemRemoved(model);
        }
    }

    private void onTypeClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemAdded(model);
        }
    }

    private void onRootClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemDragged(model);
        }
    }

    private void onCameraClicked(Product model, View view) {
        if (listener != null) {
            // getAdapterPosition is read at tap time, not at bind time, so it reflects moves since
            // binding; it is RecyclerView.NO_POSITION (-1) once the holder has no position. Camera
            // and category taps share this callback.
            listener.onItemChanged(model, getAdapterPosition());
        }
    }

    private void onCategoryClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemChanged(model, getAdapterPosition());
        }
    }

    /**
     * getNotes is both the button label set in bindContent and the branch key here, so it must be
     * non-null; a label that differs from the follow text only in letter case still takes the
     * onItemMoved branch.
     */
    private void onFollowUnfollowClicked(Product model, View view) {
        if (listener != null) {
            // the button label tells whether the place is not followed yet
            if (model.getNotes().equalsIgnoreCase(view.getContext().getString(R.string.btn_follow))) {
                listener.onItemMoved(model);
            } else {
                listener.onFavoriteRemoved(model);
            }
        }
    }

    private void onCheckInPhotoClicked(Product model, View view) {
        if (listener != null) {
            listener.onItemPhotoRequested(model);
        }
    }

    /**
     * Only shows the placeholder and hides the promotion shape; other views and their click
     * handlers keep what the previous bind set.
     */
    public final void showShimmer() {
        layoutNearbyShimmerItem.setVisibility(View.VISIBLE);
        imgPromotionShape.setVisibility(View.GONE);
    }

    public void bind(Product model) {
        if (model.isFlagged()) {
            showShimmer();
        } else {
            bindContent(model);
        }
    }

    /**
     * Most Product getters used here hold Android resource ids or View visibility constants rather
     * than display data: color, drawable and string ids go through ContextCompat or setText(int),
     * and visibility values go straight to setVisibility, so they must be VISIBLE, INVISIBLE or
     * GONE. Most views are set on each call because recycled holders would otherwise keep the last
     * product's state.
     */
    public final void bindContent(Product model) {
        layoutNearbyShimmerItem.setVisibility(View.GONE);

        // getPosition is a color resource id; the same color tints the progress bar and, through
        // one ColorStateList, both check-in buttons.
        GarveNexUtils.tintProgressBarWithColor(mVwNearbyProgress, model.getPosition());
        ColorStateList colors = ColorStateList.valueOf(ContextCompat.getColor(btnCheckIn.getContext(), model.getPosition()));
        btnCheckIn.setBackgroundTintList(colors);
        btnCheckInPhoto.setBackgroundTintList(colors);
        // getComments is one drawable resource id shared by the backgrounds of the three plain
        // buttons.
        btnGiveAccess.setBackgroundResource(model.getComments());
        btnFollowUnfollow.setBackgroundResource(model.getComments());
        btnCheckInWithoutCamera.setBackgroundResource(model.getComments());

        imgVwType.setImageDrawable(ContextCompat.getDrawable(imgVwType.getContext(), model.getRankScore()));
        mCameraImg.setImageDrawable(ContextCompat.getDrawable(imgVwPicture.getContext(), model.getClickCount()));
        // Camera and category icons are made visible here and hidden below when the product has
        // attributes; this order lets a recycled row show them again after a product that had a
        // picture.
        mCameraImg.setVisibility(View.VISIBLE);
        mImgVwNearbyCategory.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(imgVwType.getContext(), model.getPackageCount());
        mImgVwNearbyCategory.setBackgroundDrawable(drawable);
        // Only the first attribute's source is loaded; a null or empty list clears the picture
        // instead, so the previous row's image does not linger.
        if (model.getAttributes() != null && !model.getAttributes().isEmpty()) {
            ContentViewModel item = model.getAttributes().get(0);
            mCameraImg.setVisibility(View.GONE);
            mImgVwNearbyCategory.setVisibility(View.GONE);
            ImageLoader.getInstance().load(imgVwPicture, item.getSource(), null);
        } else {
            imgVwPicture.setImageDrawable(null);
        }
        txtVwLikeQty.setText(model.getSubtitle3());
        txtName.setText(model.getBrandName());
        txtVwCategories.setText(model.getColor());
        vwNearbyRatingBar.setRating(model.getRating());
        txtVwPeopleQty.setText(model.getUnit());
        btnCheckIn.setText(model.getWishCount());
        // getWishCount is a string resource id: only R.string.btn_check_in gets the check icon,
        // any other id gets the close icon.
        btnCheckIn.setIcon(ContextCompat.getDrawable(btnCheckIn.getContext(),
                (model.getWishCount() == R.string.btn_check_in) ? R.drawable.ic_check_white : R.drawable.ic_close_x_small));
        btnCheckInWithoutCamera.setText(model.getWishCount());
        txtType.setText(model.getDescription());
        txtType.setVisibility(model.getMinOrder());
        txtVwDiscount.setText(model.getCategory());
        txtVwDiscount.setVisibility(model.getDisplayOrder());
        imgVwDiscount.setVisibility(model.getPackSize());
        imgPromotionShape.setVisibility(model.getReviewCount());
        txtVwDiscount.setVisibility(model.getReviewCount());
        // Rotates the discount text by 50 degrees, with the sign flipped in right-to-left locales
        // so the tilt mirrors the layout direction.
        if (GarveNexUtils.isRtlLocale()) {
            txtVwDiscount.setRotation(-50);
        } else {
            txtVwDiscount.setRotation(50);
        }

        Drawable drawableShape = ContextCompat.getDrawable(imgPromotionShape.getContext(), model.getStock());
        imgPromotionShape.setImageDrawable(drawableShape);

        Drawable drawableType = ContextCompat.getDrawable(imgVwType.getContext(), model.getRank2());
        imgVwType.setBackgroundDrawable(drawableType);
        imgVwPeopleIcon.setVisibility(model.getReturnCount());
        btnCheckIn.setVisibility(model.getLikes());
        btnCheckInPhoto.setVisibility(model.getLikes());
        btnCheckInWithoutCamera.setVisibility(model.getShares());
        vwSeparator.setVisibility(View.VISIBLE);
        btnGiveAccess.setVisibility(model.getWarrantyMonths());
        btnFollowUnfollow.setVisibility(model.getRevision());
        btnFollowUnfollow.setText(model.getNotes());
        txtVwPeopleQty.setVisibility(model.getReturnCount());
        imgVwNearbyUserPicture.setVisibility(model.getSoldCount());
        // The avatar is loaded only when getSoldCount is exactly View.VISIBLE; INVISIBLE or GONE
        // skip the load, and the border, heart and like count share that visibility.
        if (model.getSoldCount() == View.VISIBLE) {
            ImageLoader.getInstance().load(imgVwNearbyUserPicture, pictureTransform, null);
        }
        imgBorder.setVisibility(model.getSoldCount());
        imgVwNearbyHeart.setVisibility(model.getSoldCount());
        txtVwLikeQty.setVisibility(model.getSoldCount());
        imgVwNearbyWifiIcon.setVisibility(model.getCost());
        mVwNearbyProgress.setVisibility(model.getViews());
        // A null code hides the jobs count; any non-null code shows it as text.
        if (model.getCode() != null) {
            jobsQty.setVisibility(View.VISIBLE);
            jobsQty.setText(model.getCode());
        } else {
            jobsQty.setVisibility(View.GONE);
        }
        // isInStock only decides visibility; getSold supplies the background drawable id in both
        // cases.
        covidTextView.setVisibility(model.isInStock() ? View.VISIBLE : View.GONE);
        covidTextView.setBackgroundResource(model.getSold());

        // Handlers are replaced on every content bind so each lambda captures the product now
        // shown; otherwise a recycled holder would report the previous product.
        covidTextView.setOnClickListener(v -> onCovidClicked(model, v));
        btnCheckIn.setOnClickListener(v -> onCheckInClicked(model, v));
        btnCheckInWithoutCamera.setOnClickListener(v -> onCheckInWithoutCameraClicked(model, v));
        btnGiveAccess.setOnClickListener(v -> onGiveAccessClicked(model, v));
        imgVwType.setOnClickListener(v -> onTypeClicked(model, v));
        mRootView.setOnClickListener(v -> onRootClicked(model, v));
        mCameraImg.setOnClickListener(v -> onCameraClicked(model, v));
        mImgVwNearbyCategory.setOnClickListener(v -> onCategoryClicked(model, v));
        btnFollowUnfollow.setOnClickListener(v -> onFollowUnfollowClicked(model, v));
        btnCheckInPhoto.setOnClickListener(v -> onCheckInPhotoClicked(model, v));
    }

}
