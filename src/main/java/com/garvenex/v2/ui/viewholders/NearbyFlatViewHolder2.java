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
import unnamed.BranchViewModel2;
import unnamed.ContentItem;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MediaFactory;
import unnamed.PlacesAdapter2;
import unnamed.ResourceUtils2;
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
    @BindView(R.id.layout_nearby_shimmer_item)
    public ConstraintLayout layoutNearbyShimmerItem;
    @BindView(R.id.btn_follow_unfollow_place)
    public Button btnFollowUnfollow;
    @BindView(R.id.btn_check_in_without_camera)
    public Button btnCheckInWithoutCamera;

    public PlacesAdapter2.ItemActionListener listener;

    public ImageRequest pictureTransform;

    /**
     * Binds every annotated field from itemView first, so the fields are set before anything reads
     * them. The picture request is built once here from the session's current user, so a user
     * whose picture changes later keeps showing the old one in this holder until it is created
     * again.
     */
    public NearbyFlatViewHolder2(final View itemView, final PlacesAdapter2.ItemActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;

        // The pixel size of the avatar dimension is passed with the user's picture URL to build
        // one request that bind reuses.
        int pictureSize = GarveNexApplication.c().getResources().
                getDimensionPixelSize(R.dimen.avatar_size);
        pictureTransform = MediaFactory.create(pictureSize,
                SessionManager.getInstance().getUser().getPictureDTO().getUrl());
    }

    private void onCovidClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onCovidInfo(model);
        }
    }

    private void onCheckInClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onCheckIn(model);
        }
    }

    /**
     * This produces the same check-in callback as the main check-in button; only the button
     * differs.
     */
    private void onCheckInWithoutCameraClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onCheckIn(model);
        }
    }

    private void onGiveAccessClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onGiveAccess(model);
        }
    }

    private void onTypeClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onTypeSelected(model);
        }
    }

    private void onRootClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onPlaceSelected(model);
        }
    }

    /**
     * The adapter position is read at click time rather than bind time, so the listener gets the
     * row's current index even after the list has moved.
     */
    private void onCameraClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onPictureSelected(model, getAdapterPosition());
        }
    }

    /**
     * The category icon sits where the camera icon does and gives the same picture action.
     */
    private void onCategoryClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onPictureSelected(model, getAdapterPosition());
        }
    }

    private void onFollowUnfollowClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            // the button label tells whether the place is not followed yet
            if (model.getFollowText().equalsIgnoreCase(view.getContext().getString(R.string.btn_follow))) {
                listener.onFollow(model);
            } else {
                listener.onUnfollow(model);
            }
        }
    }

    private void onCheckInPhotoClicked(BranchViewModel2 model, View view) {
        if (listener != null) {
            listener.onCheckInWithPhoto(model);
        }
    }

    /**
     * Shows the shimmer layout and hides the promotion shape. Every other view keeps whatever the
     * last bindContent gave it.
     */
    public final void showShimmer() {
        layoutNearbyShimmerItem.setVisibility(View.VISIBLE);
        imgPromotionShape.setVisibility(View.GONE);
    }

    /**
     * A loading model only shows the shimmer, and its click listeners from the previous model stay
     * attached.
     */
    public void bind(BranchViewModel2 model) {
        if (model.isLoading()) {
            showShimmer();
        } else {
            bindContent(model);
        }
    }

    /**
     * A recycled holder may still hold any earlier state, so every view is set on each call, and
     * each listener is replaced so clicks reach this model.
     */
    public final void bindContent(BranchViewModel2 model) {
        layoutNearbyShimmerItem.setVisibility(View.GONE);

        GarveNexUtils.tintProgressBar(mVwNearbyProgress, model.getAccentColor());
        ColorStateList colors = ColorStateList.valueOf(ContextCompat.getColor(btnCheckIn.getContext(), model.getAccentColor()));
        btnCheckIn.setBackgroundTintList(colors);
        btnCheckInPhoto.setBackgroundTintList(colors);
        btnGiveAccess.setBackgroundResource(model.getButtonBackground());
        btnFollowUnfollow.setBackgroundResource(model.getButtonBackground());
        btnCheckInWithoutCamera.setBackgroundResource(model.getButtonBackground());

        imgVwType.setImageDrawable(ResourceUtils2.getDrawable(imgVwType.getContext(), model.getTypeIcon()));
        mCameraImg.setImageDrawable(ContextCompat.getDrawable(imgVwPicture.getContext(), model.getCameraIcon()));
        mCameraImg.setVisibility(View.VISIBLE);
        mImgVwNearbyCategory.setVisibility(View.VISIBLE);
        Drawable drawable = ResourceUtils2.getDrawable(imgVwType.getContext(), model.getCategoryBackground());
        mImgVwNearbyCategory.setBackgroundDrawable(drawable);
        // With at least one picture, only the first one is loaded and the camera and category
        // placeholders are hidden. Otherwise the image is cleared so a recycled row doesn't show
        // the previous place's picture.
        if (model.getPictures() != null && !model.getPictures().isEmpty()) {
            ContentItem item = model.getPictures().get(0);
            mCameraImg.setVisibility(View.GONE);
            mImgVwNearbyCategory.setVisibility(View.GONE);
            ImageLoader.getInstance().load(imgVwPicture, item.getPicture(), null);
        } else {
            imgVwPicture.setImageDrawable(null);
        }
        txtVwLikeQty.setText(model.getLikesText());
        txtName.setText(model.getName());
        txtVwCategories.setText(model.getCategories());
        vwNearbyRatingBar.setRating(model.getRating());
        txtVwPeopleQty.setText(model.getPeopleCount());
        btnCheckIn.setText(model.getCheckInTextRes());
        // The check-in icon is a check mark only when the text is the check-in string; any other
        // text gets the close icon.
        btnCheckIn.setIcon(ResourceUtils2.getDrawable(btnCheckIn.getContext(),
                (model.getCheckInTextRes() == R.string.btn_check_in) ? R.drawable.ic_check_white : R.drawable.ic_close_x_small));
        btnCheckInWithoutCamera.setText(model.getCheckInTextRes());
        txtType.setText(model.getTypeText());
        txtType.setVisibility(model.getTypeVisibility());
        txtVwDiscount.setText(model.getDiscountText());
        txtVwDiscount.setVisibility(model.getDiscountVisibility());
        imgVwDiscount.setVisibility(model.getDiscountIconVisibility());
        imgPromotionShape.setVisibility(model.getPromotionVisibility());
        // This overrides the discount visibility set just above, so the discount text ends up
        // following the promotion shape.
        txtVwDiscount.setVisibility(model.getPromotionVisibility());
        // The corner label is tilted to follow the promotion shape, which sits on the opposite
        // side when the layout is right to left.
        if (GarveNexUtils.isRtl()) {
            txtVwDiscount.setRotation(-50);
        } else {
            txtVwDiscount.setRotation(50);
        }

        Drawable drawableShape = ResourceUtils2.getDrawable(imgPromotionShape.getContext(), model.getPromotionShape());
        imgPromotionShape.setImageDrawable(drawableShape);

        Drawable drawableType = ResourceUtils2.getDrawable(imgVwType.getContext(), model.getTypeBackground());
        imgVwType.setBackgroundDrawable(drawableType);
        imgVwPeopleIcon.setVisibility(model.getPeopleVisibility());
        btnCheckIn.setVisibility(model.getCheckInVisibility());
        btnCheckInPhoto.setVisibility(model.getCheckInVisibility());
        btnCheckInWithoutCamera.setVisibility(model.getCheckInWithoutCameraVisibility());
        vwSeparator.setVisibility(View.VISIBLE);
        btnGiveAccess.setVisibility(model.getGiveAccessVisibility());
        btnFollowUnfollow.setVisibility(model.getFollowVisibility());
        btnFollowUnfollow.setText(model.getFollowText());
        txtVwPeopleQty.setVisibility(model.getPeopleVisibility());
        imgVwNearbyUserPicture.setVisibility(model.getUserPictureVisibility());
        // The current user's picture is loaded only when the model shows it; border, heart and
        // like count share the same visibility.
        if (model.getUserPictureVisibility() == View.VISIBLE) {
            ImageLoader.getInstance().load(imgVwNearbyUserPicture, pictureTransform, null);
        }
        imgBorder.setVisibility(model.getUserPictureVisibility());
        imgVwNearbyHeart.setVisibility(model.getUserPictureVisibility());
        txtVwLikeQty.setVisibility(model.getUserPictureVisibility());
        imgVwNearbyWifiIcon.setVisibility(model.getWifiVisibility());
        mVwNearbyProgress.setVisibility(model.getProgressVisibility());
        // A null jobs text hides the counter; an empty one still shows it.
        if (model.getJobsText() != null) {
            jobsQty.setVisibility(View.VISIBLE);
            jobsQty.setText(model.getJobsText());
        } else {
            jobsQty.setVisibility(View.GONE);
        }
        covidTextView.setVisibility(model.isCovidVisible() ? View.VISIBLE : View.GONE);
        covidTextView.setBackgroundResource(model.getCovidBackground());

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
