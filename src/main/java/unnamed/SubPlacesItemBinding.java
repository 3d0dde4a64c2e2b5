/*
 * Holds typed references to the views of one sub-places list item. bind looks up each required
 * child of an inflated root by resource id, in a fixed order, and records in a local the id being
 * searched. The first lookup that returns null breaks out of a labelled block, and the method then
 * converts that id to its resource name and throws. When every lookup succeeds, the views go to
 * the constructor, which only stores them. The root must be a ConstraintLayout, because bind casts
 * it and stores it both as rootView and as container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class SubPlacesItemBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot; the same object is also held in container.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnCheckIn;

    @NonNull
    public final ImageView imgBorderSubPlaces;

    @NonNull
    public final ImageView imgSubPlacesCamera;

    @NonNull
    public final ImageView imgSubPlacesPromotionShape;

    @NonNull
    public final ImageView imgVwSubPlacesDiscount;

    @NonNull
    public final ImageView imgVwSubPlacesHeart;

    @NonNull
    public final ImageView imgVwSubPlacesNearbyCategory;

    @NonNull
    public final ImageView imgVwSubPlacesPeopleIcon;

    /**
     * Typed as RoundedImageView, so the view with this id must be that class or a subclass.
     */
    @NonNull
    public final RoundedImageView imgVwSubPlacesPicture;

    @NonNull
    public final ImageView imgVwSubPlacesType;

    @NonNull
    public final RoundedImageView imgVwSubPlacesUserPicture;

    @NonNull
    public final ImageView imgVwSubPlacesWifiIcon;

    /**
     * A nested ConstraintLayout found by id, separate from the root.
     */
    @NonNull
    public final ConstraintLayout subPlacesIcons;

    @NonNull
    public final TextView tvSubPlacesJobsQty;

    @NonNull
    public final TextView tvSubPlacesNearbyCovid;

    @NonNull
    public final TextView txtSubPlacesName;

    @NonNull
    public final TextView txtSubPlacesType;

    @NonNull
    public final TextView txtVwSubPlacesCategories;

    @NonNull
    public final TextView txtVwSubPlacesDiscount;

    @NonNull
    public final TextView txtVwSubPlacesLikeQty;

    /**
     * Typed as AppCompatTextView, so a plain TextView at this id would not be accepted.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtVwSubPlacesPeopleQty;

    @NonNull
    public final ProgressBar vwNearbySubPlacesProgress;

    @NonNull
    public final RatingBar vwSubPlacesRatingBar;

    /**
     * Not found by id: bind fills it with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as plain View, so any widget at this id fits.
     */
    @NonNull
    public final View vwSubPlacesSeparator;

    public SubPlacesItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCheckIn,
                                 @NonNull ImageView imgBorderSubPlaces, @NonNull ImageView imgSubPlacesCamera,
                                 @NonNull ImageView imgSubPlacesPromotionShape, @NonNull ImageView imgVwSubPlacesDiscount,
                                 @NonNull ImageView imgVwSubPlacesHeart, @NonNull ImageView imgVwSubPlacesNearbyCategory,
                                 @NonNull ImageView imgVwSubPlacesPeopleIcon, @NonNull RoundedImageView imgVwSubPlacesPicture,
                                 @NonNull ImageView imgVwSubPlacesType, @NonNull RoundedImageView imgVwSubPlacesUserPicture,
                                 @NonNull ImageView imgVwSubPlacesWifiIcon, @NonNull ConstraintLayout subPlacesIcons,
                                 @NonNull TextView tvSubPlacesJobsQty, @NonNull TextView tvSubPlacesNearbyCovid,
                                 @NonNull TextView txtSubPlacesName, @NonNull TextView txtSubPlacesType,
                                 @NonNull TextView txtVwSubPlacesCategories, @NonNull TextView txtVwSubPlacesDiscount,
                                 @NonNull TextView txtVwSubPlacesLikeQty,
                                 @NonNull androidx.appcompat.widget.AppCompatTextView txtVwSubPlacesPeopleQty,
                                 @NonNull ProgressBar vwNearbySubPlacesProgress,
                                 @NonNull RatingBar vwSubPlacesRatingBar, @NonNull ConstraintLayout container,
                                 @NonNull View vwSubPlacesSeparator) {
        // Stores each reference as given, with no lookup or check; only bind confirms that each
        // view exists.
        this.rootView = rootView;
        this.btnCheckIn = btnCheckIn;
        this.imgBorderSubPlaces = imgBorderSubPlaces;
        this.imgSubPlacesCamera = imgSubPlacesCamera;
        this.imgSubPlacesPromotionShape = imgSubPlacesPromotionShape;
        this.imgVwSubPlacesDiscount = imgVwSubPlacesDiscount;
        this.imgVwSubPlacesHeart = imgVwSubPlacesHeart;
        this.imgVwSubPlacesNearbyCategory = imgVwSubPlacesNearbyCategory;
        this.imgVwSubPlacesPeopleIcon = imgVwSubPlacesPeopleIcon;
        this.imgVwSubPlacesPicture = imgVwSubPlacesPicture;
        this.imgVwSubPlacesType = imgVwSubPlacesType;
        this.imgVwSubPlacesUserPicture = imgVwSubPlacesUserPicture;
        this.imgVwSubPlacesWifiIcon = imgVwSubPlacesWifiIcon;
        this.subPlacesIcons = subPlacesIcons;
        this.tvSubPlacesJobsQty = tvSubPlacesJobsQty;
        this.tvSubPlacesNearbyCovid = tvSubPlacesNearbyCovid;
        this.txtSubPlacesName = txtSubPlacesName;
        this.txtSubPlacesType = txtSubPlacesType;
        this.txtVwSubPlacesCategories = txtVwSubPlacesCategories;
        this.txtVwSubPlacesDiscount = txtVwSubPlacesDiscount;
        this.txtVwSubPlacesLikeQty = txtVwSubPlacesLikeQty;
        this.txtVwSubPlacesPeopleQty = txtVwSubPlacesPeopleQty;
        this.vwNearbySubPlacesProgress = vwNearbySubPlacesProgress;
        this.vwSubPlacesRatingBar = vwSubPlacesRatingBar;
        this.container = container;
        this.vwSubPlacesSeparator = vwSubPlacesSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, already cast to ConstraintLayout.
        return rootView;
    }

    /**
     * Works on an already inflated root and only looks views up; it inflates and attaches nothing.
     */
    @NonNull
    public static SubPlacesItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the code after the block can name the missing
        // view.
        int id;
        // Each failed lookup breaks out of this labelled block, skips the return at its end and
        // lands on the error code below.
        missingId:
        {
            // Lookups run in this fixed order, and only the first missing id is reported, even
            // when several are absent.
            id = R.id.btn_sub_places_check_in;
            // findViewById searches the root and its descendants, so the button may sit at any
            // depth in the item.
            Button btnCheckIn = rootView.findViewById(id);
            if (btnCheckIn == null) {
                break missingId;
            }

            // Each block repeats one pattern: record the id, look it up, stop on null.
            id = R.id.img_border_sub_places;
            ImageView imgBorderSubPlaces = rootView.findViewById(id);
            if (imgBorderSubPlaces == null) {
                break missingId;
            }

            id = R.id.img_sub_places_camera;
            ImageView imgSubPlacesCamera = rootView.findViewById(id);
            if (imgSubPlacesCamera == null) {
                break missingId;
            }

            id = R.id.img_sub_places_promotion_shape;
            ImageView imgSubPlacesPromotionShape = rootView.findViewById(id);
            if (imgSubPlacesPromotionShape == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_discount;
            ImageView imgVwSubPlacesDiscount = rootView.findViewById(id);
            if (imgVwSubPlacesDiscount == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_heart;
            ImageView imgVwSubPlacesHeart = rootView.findViewById(id);
            if (imgVwSubPlacesHeart == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_nearby_category;
            ImageView imgVwSubPlacesNearbyCategory = rootView.findViewById(id);
            if (imgVwSubPlacesNearbyCategory == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_people_icon;
            ImageView imgVwSubPlacesPeopleIcon = rootView.findViewById(id);
            if (imgVwSubPlacesPeopleIcon == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_picture;
            // The result is assigned to a RoundedImageView, so a view of another class at this id
            // fails with ClassCastException instead of the missing-view error.
            RoundedImageView imgVwSubPlacesPicture = rootView.findViewById(id);
            if (imgVwSubPlacesPicture == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_type;
            ImageView imgVwSubPlacesType = rootView.findViewById(id);
            if (imgVwSubPlacesType == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_user_picture;
            RoundedImageView imgVwSubPlacesUserPicture = rootView.findViewById(id);
            if (imgVwSubPlacesUserPicture == null) {
                break missingId;
            }

            id = R.id.img_vw_sub_places_wifi_icon;
            ImageView imgVwSubPlacesWifiIcon = rootView.findViewById(id);
            if (imgVwSubPlacesWifiIcon == null) {
                break missingId;
            }

            id = R.id.sub_places_icons;
            // Must be a ConstraintLayout for the assignment to succeed, in the same way as the
            // typed image lookups.
            ConstraintLayout subPlacesIcons = rootView.findViewById(id);
            if (subPlacesIcons == null) {
                break missingId;
            }

            id = R.id.tv_sub_places_jobs_qty;
            TextView tvSubPlacesJobsQty = rootView.findViewById(id);
            if (tvSubPlacesJobsQty == null) {
                break missingId;
            }

            id = R.id.tv_sub_places_nearby_covid;
            TextView tvSubPlacesNearbyCovid = rootView.findViewById(id);
            if (tvSubPlacesNearbyCovid == null) {
                break missingId;
            }

            id = R.id.txt_sub_places_name;
            TextView txtSubPlacesName = rootView.findViewById(id);
            if (txtSubPlacesName == null) {
                break missingId;
            }

            id = R.id.txt_sub_places_type;
            TextView txtSubPlacesType = rootView.findViewById(id);
            if (txtSubPlacesType == null) {
                break missingId;
            }

            id = R.id.txt_vw_sub_places_categories;
            TextView txtVwSubPlacesCategories = rootView.findViewById(id);
            if (txtVwSubPlacesCategories == null) {
                break missingId;
            }

            id = R.id.txt_vw_sub_places_discount;
            TextView txtVwSubPlacesDiscount = rootView.findViewById(id);
            if (txtVwSubPlacesDiscount == null) {
                break missingId;
            }

            id = R.id.txt_vw_sub_places_like_qty;
            TextView txtVwSubPlacesLikeQty = rootView.findViewById(id);
            if (txtVwSubPlacesLikeQty == null) {
                break missingId;
            }

            id = R.id.txt_vw_sub_places_people_qty;
            // A plain TextView at this id throws ClassCastException at this assignment rather than
            // reaching the null check.
            androidx.appcompat.widget.AppCompatTextView txtVwSubPlacesPeopleQty = rootView.findViewById(id);
            if (txtVwSubPlacesPeopleQty == null) {
                break missingId;
            }

            id = R.id.vw_nearby_sub_places_progress;
            ProgressBar vwNearbySubPlacesProgress = rootView.findViewById(id);
            if (vwNearbySubPlacesProgress == null) {
                break missingId;
            }

            id = R.id.vw_sub_places_rating_bar;
            RatingBar vwSubPlacesRatingBar = rootView.findViewById(id);
            if (vwSubPlacesRatingBar == null) {
                break missingId;
            }

            // The container is the root itself, not a lookup, so it can never be reported missing.
            // A root of another type fails here with ClassCastException before the separator is
            // searched.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.vw_sub_places_separator;
            // Checked last, after the root cast, so a non-ConstraintLayout root is reported before
            // a missing separator.
            View vwSubPlacesSeparator = rootView.findViewById(id);
            if (vwSubPlacesSeparator == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter, so rootView and container end up
            // as the same object.
            return new SubPlacesItemBinding((ConstraintLayout) rootView, btnCheckIn, imgBorderSubPlaces,
                    imgSubPlacesCamera, imgSubPlacesPromotionShape, imgVwSubPlacesDiscount, imgVwSubPlacesHeart,
                    imgVwSubPlacesNearbyCategory, imgVwSubPlacesPeopleIcon, imgVwSubPlacesPicture,
                    imgVwSubPlacesType, imgVwSubPlacesUserPicture, imgVwSubPlacesWifiIcon, subPlacesIcons,
                    tvSubPlacesJobsQty, tvSubPlacesNearbyCovid, txtSubPlacesName, txtSubPlacesType,
                    txtVwSubPlacesCategories, txtVwSubPlacesDiscount, txtVwSubPlacesLikeQty,
                    txtVwSubPlacesPeopleQty, vwNearbySubPlacesProgress, vwSubPlacesRatingBar, container,
                    vwSubPlacesSeparator);
        }
        // id still holds the value from the failed lookup; for example, a missing separator yields
        // the resource name of vw_sub_places_separator. getResourceName throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without a required view fails here at bind time with a message that names the
        // view, instead of producing a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
