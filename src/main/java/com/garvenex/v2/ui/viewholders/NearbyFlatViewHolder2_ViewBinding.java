/*
 * Connects a NearbyFlatViewHolder2 to the views of its row layout and can later detach them. The
 * constructor looks up each view in the source hierarchy by id, checks its type where the field
 * needs one, and stores it in the matching public field of the holder. unbind reverses this by
 * nulling those same fields. The binding keeps the holder in target until unbind, which clears it
 * first so that a second unbind is rejected.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class NearbyFlatViewHolder2_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null once unbind has run, which is how a repeated unbind is detected.
     */
    public NearbyFlatViewHolder2 target;

    /**
     * Each lookup is required: a view missing from source, or of a class that does not fit the
     * field, stops construction with an exception whose message uses the quoted field description,
     * so the layout and the holder must be changed together.
     */
    public NearbyFlatViewHolder2_ViewBinding(NearbyFlatViewHolder2 target, View source) {
        this.target = target;

        // Each id and class here must match the @BindView id and declared type of the same field
        // in the holder; renaming a field or changing its view class means changing both places.
        target.imgPromotionShape = Utils.findRequiredViewAsType(source, R.id.img_promotion_shape, "field 'imgPromotionShape'", AppCompatImageView.class);
        target.txtVwDiscount = Utils.findRequiredViewAsType(source, R.id.txt_vw_discount, "field 'txtVwDiscount'", AppCompatTextView.class);
        target.imgVwDiscount = Utils.findRequiredViewAsType(source, R.id.img_vw_discount, "field 'imgVwDiscount'", AppCompatImageView.class);
        target.imgVwPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_picture, "field 'imgVwPicture'", RoundedImageView.class);
        target.mImgVwNearbyCategory = Utils.findRequiredViewAsType(source, R.id.img_vw_nearby_category, "field 'mImgVwNearbyCategory'", AppCompatImageView.class);
        target.imgVwType = Utils.findRequiredViewAsType(source, R.id.img_vw_type, "field 'imgVwType'", AppCompatImageView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", AppCompatTextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
        target.vwNearbyRatingBar = Utils.findRequiredViewAsType(source, R.id.vw_nearby_rating_bar, "field 'vwNearbyRatingBar'", RatingBar.class);
        target.txtVwCategories = Utils.findRequiredViewAsType(source, R.id.txt_vw_categories, "field 'txtVwCategories'", AppCompatTextView.class);
        target.imgVwPeopleIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_people_icon, "field 'imgVwPeopleIcon'", AppCompatImageView.class);
        target.txtVwPeopleQty = Utils.findRequiredViewAsType(source, R.id.txt_vw_people_qty, "field 'txtVwPeopleQty'", AppCompatTextView.class);
        target.imgVwNearbyUserPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_nearby_user_picture, "field 'imgVwNearbyUserPicture'", RoundedImageView.class);
        target.imgBorder = Utils.findRequiredViewAsType(source, R.id.img_border, "field 'imgBorder'", AppCompatImageView.class);
        target.imgVwNearbyHeart = Utils.findRequiredViewAsType(source, R.id.img_vw_nearby_heart, "field 'imgVwNearbyHeart'", AppCompatImageView.class);
        target.txtVwLikeQty = Utils.findRequiredViewAsType(source, R.id.txt_vw_like_qty, "field 'txtVwLikeQty'", AppCompatTextView.class);
        target.imgVwNearbyWifiIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_nearby_wifi_icon, "field 'imgVwNearbyWifiIcon'", AppCompatImageView.class);
        // vwSeparator is declared as a plain View, so it is looked up without a type check and any
        // view class in the layout is accepted; mRootView below works the same way.
        target.vwSeparator = Utils.findRequiredView(source, R.id.vw_separator, "field 'vwSeparator'");
        // The field type is MaterialButton, which the holder needs for setIcon, so a plain Button
        // under this id would fail the lookup.
        target.btnCheckIn = Utils.findRequiredViewAsType(source, R.id.btn_check_in, "field 'btnCheckIn'", MaterialButton.class);
        target.btnCheckInPhoto = Utils.findRequiredViewAsType(source, R.id.btn_check_in_photo, "field 'btnCheckInPhoto'", MaterialButton.class);
        target.mCameraImg = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'mCameraImg'", AppCompatImageView.class);
        target.mRootView = Utils.findRequiredView(source, R.id.vw_root, "field 'mRootView'");
        target.mVwNearbyProgress = Utils.findRequiredViewAsType(source, R.id.vw_nearby_progress, "field 'mVwNearbyProgress'", ProgressBar.class);
        target.covidTextView = Utils.findRequiredViewAsType(source, R.id.tv_nearby_covid, "field 'covidTextView'", TextView.class);
        target.jobsQty = Utils.findRequiredViewAsType(source, R.id.tv_nearby_jobs_qty, "field 'jobsQty'", TextView.class);
        // btnGiveAccess, btnFollowUnfollow and btnCheckInWithoutCamera accept any Button subclass
        // from the layout.
        target.btnGiveAccess = Utils.findRequiredViewAsType(source, R.id.btn_give_access, "field 'btnGiveAccess'", Button.class);
        target.layoutNearbyShimmerItem = Utils.findRequiredViewAsType(source, R.id.layout_nearby_shimmer_item, "field 'layoutNearbyShimmerItem'", ConstraintLayout.class);
        target.btnFollowUnfollow = Utils.findRequiredViewAsType(source, R.id.btn_follow_unfollow_place, "field 'btnFollowUnfollow'", Button.class);
        target.btnCheckInWithoutCamera = Utils.findRequiredViewAsType(source, R.id.btn_check_in_without_camera, "field 'btnCheckInWithoutCamera'", Button.class);
    }

    /**
     * Clears only the view fields; the holder's listener and pictureTransform are left as they
     * are.
     */
    @Override
    public void unbind() {
        NearbyFlatViewHolder2 target = this.target;
        // A second call finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding drops its reference to the holder as
        // soon as this method starts.
        this.target = null;

        // After these assignments any holder method that touches a view, such as bindContent,
        // throws NullPointerException until the holder is bound again.
        target.imgPromotionShape = null;
        target.txtVwDiscount = null;
        target.imgVwDiscount = null;
        target.imgVwPicture = null;
        target.mImgVwNearbyCategory = null;
        target.imgVwType = null;
        target.txtType = null;
        target.txtName = null;
        target.vwNearbyRatingBar = null;
        target.txtVwCategories = null;
        target.imgVwPeopleIcon = null;
        target.txtVwPeopleQty = null;
        target.imgVwNearbyUserPicture = null;
        target.imgBorder = null;
        target.imgVwNearbyHeart = null;
        target.txtVwLikeQty = null;
        target.imgVwNearbyWifiIcon = null;
        target.vwSeparator = null;
        target.btnCheckIn = null;
        target.btnCheckInPhoto = null;
        target.mCameraImg = null;
        target.mRootView = null;
        target.mVwNearbyProgress = null;
        target.covidTextView = null;
        target.jobsQty = null;
        target.btnGiveAccess = null;
        target.layoutNearbyShimmerItem = null;
        target.btnFollowUnfollow = null;
        target.btnCheckInWithoutCamera = null;
    }
}
