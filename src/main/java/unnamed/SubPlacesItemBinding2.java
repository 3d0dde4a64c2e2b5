/*
 * View binding for a sub-place card. bind looks up 24 child views of an inflated CardView root by
 * id. On the first one not found, it throws with that id's resource name; otherwise it passes
 * every view to the constructor, which stores each in a public final field. getRoot returns the
 * card root, which also fills cardView, so callers reach the layout's views through fields instead
 * of repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class SubPlacesItemBinding2 implements ViewBinding {

  public final CardView cardView;

  public final Button btnSubPlacesCheckIn;

  public final ImageView imgBorderSubPlaces;

  public final ImageView imgSubPlacesCamera;

  public final ImageView imgSubPlacesPromotionShape;

  public final ImageView imgVwSubPlacesDiscount;

  public final ImageView imgVwSubPlacesHeart;

  public final ImageView imgVwSubPlacesNearbyCategory;

  public final ImageView imgVwSubPlacesPeopleIcon;

  /**
   * RoundedImageView is the makeramen ImageView subclass, so the layout must declare that class
   * for this id.
   */
  public final RoundedImageView imgVwSubPlacesPicture;

  public final ImageView imgVwSubPlacesType;

  public final RoundedImageView imgVwSubPlacesUserPicture;

  public final ImageView imgVwSubPlacesWifiIcon;

  public final TextView tvSubPlacesJobsQty;

  public final TextView tvSubPlacesNearbyCovid;

  public final TextView txtSubPlacesName;

  public final TextView txtSubPlacesType;

  public final TextView txtVwSubPlacesCategories;

  public final TextView txtVwSubPlacesDiscount;

  public final TextView txtVwSubPlacesLikeQty;

  public final AppCompatTextView txtVwSubPlacesPeopleQty;

  public final ProgressBar vwNearbySubPlacesProgress;

  public final View vwSeparator;

  public final ConstraintLayout vwSubPlacesInfo;

  public final RatingBar vwSubPlacesRatingBar;

  public final CardView rootView;

  /**
   * Parameters follow field order, with the root first and the card last. Many share a type, so
   * bind must keep this order exactly: a swapped ImageView or TextView argument would still
   * compile.
   */
  public SubPlacesItemBinding2(CardView rootView, Button btnSubPlacesCheckIn, ImageView imgBorderSubPlaces, ImageView imgSubPlacesCamera,
      ImageView imgSubPlacesPromotionShape, ImageView imgVwSubPlacesDiscount,
      ImageView imgVwSubPlacesHeart, ImageView imgVwSubPlacesNearbyCategory,
      ImageView imgVwSubPlacesPeopleIcon, RoundedImageView imgVwSubPlacesPicture,
      ImageView imgVwSubPlacesType, RoundedImageView imgVwSubPlacesUserPicture,
      ImageView imgVwSubPlacesWifiIcon, TextView tvSubPlacesJobsQty,
      TextView tvSubPlacesNearbyCovid, TextView txtSubPlacesName, TextView txtSubPlacesType,
      TextView txtVwSubPlacesCategories, TextView txtVwSubPlacesDiscount,
      TextView txtVwSubPlacesLikeQty, AppCompatTextView txtVwSubPlacesPeopleQty,
      ProgressBar vwNearbySubPlacesProgress, View vwSeparator, ConstraintLayout vwSubPlacesInfo,
      RatingBar vwSubPlacesRatingBar, CardView cardView2) {
    // The constructor checks nothing, so only bindings made by bind are sure to hold non-null
    // views; direct callers must supply every view themselves.
    this.rootView = rootView;
    this.btnSubPlacesCheckIn = btnSubPlacesCheckIn;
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
    this.tvSubPlacesJobsQty = tvSubPlacesJobsQty;
    this.tvSubPlacesNearbyCovid = tvSubPlacesNearbyCovid;
    this.txtSubPlacesName = txtSubPlacesName;
    this.txtSubPlacesType = txtSubPlacesType;
    this.txtVwSubPlacesCategories = txtVwSubPlacesCategories;
    this.txtVwSubPlacesDiscount = txtVwSubPlacesDiscount;
    this.txtVwSubPlacesLikeQty = txtVwSubPlacesLikeQty;
    this.txtVwSubPlacesPeopleQty = txtVwSubPlacesPeopleQty;
    this.vwNearbySubPlacesProgress = vwNearbySubPlacesProgress;
    this.vwSeparator = vwSeparator;
    this.vwSubPlacesInfo = vwSubPlacesInfo;
    this.vwSubPlacesRatingBar = vwSubPlacesRatingBar;
    this.cardView = cardView2;
  }

  /**
   * Overrides ViewBinding's View return type with CardView, so callers get the card without a
   * cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Needs an inflated layout whose root is a CardView holding every id below; each call returns a
   * new binding.
   */
  public static SubPlacesItemBinding2 bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each break leaves this labeled block. It skips the return below and reaches the throw with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_sub_places_check_in;
      // findViewById is generic, so a view that has this id but another class fails with
      // ClassCastException here, not with the missing-view message.
      Button btnSubPlacesCheckIn = rootView.findViewById(id);
      if (btnSubPlacesCheckIn == null) {
        // Views already found are discarded; nothing is partly bound when this throws.
        break missingId;
      }

      // The order of lookups decides which id is reported when several views are missing: the
      // earliest in this sequence wins.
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
      // Typed as AppCompatTextView, narrower than the other text fields, so the view with this id
      // must be that class or a subclass.
      AppCompatTextView txtVwSubPlacesPeopleQty = rootView.findViewById(id);
      if (txtVwSubPlacesPeopleQty == null) {
        break missingId;
      }

      id = R.id.vw_nearby_sub_places_progress;
      ProgressBar vwNearbySubPlacesProgress = rootView.findViewById(id);
      if (vwNearbySubPlacesProgress == null) {
        break missingId;
      }

      id = R.id.vw_separator;
      // Declared as a plain View, so any view class with this id is accepted; only absence can
      // fail this lookup.
      View vwSeparator = rootView.findViewById(id);
      if (vwSeparator == null) {
        break missingId;
      }

      id = R.id.vw_sub_places_info;
      // findViewById searches the whole hierarchy under rootView, so a view nested inside another
      // container is still found.
      ConstraintLayout vwSubPlacesInfo = rootView.findViewById(id);
      if (vwSubPlacesInfo == null) {
        break missingId;
      }

      id = R.id.vw_sub_places_rating_bar;
      // The last lookup; getting past it means all 24 views exist.
      RatingBar vwSubPlacesRatingBar = rootView.findViewById(id);
      if (vwSubPlacesRatingBar == null) {
        break missingId;
      }

      // The root itself must be a CardView. Any other root type fails this cast with
      // ClassCastException, even though every lookup has already succeeded.
      CardView cardView2 = (CardView) rootView;

      // rootView and cardView2 are the same card, passed once for getRoot and once for the
      // cardView field.
      return new SubPlacesItemBinding2((CardView) rootView, btnSubPlacesCheckIn,
          imgBorderSubPlaces, imgSubPlacesCamera, imgSubPlacesPromotionShape,
          imgVwSubPlacesDiscount, imgVwSubPlacesHeart, imgVwSubPlacesNearbyCategory,
          imgVwSubPlacesPeopleIcon, imgVwSubPlacesPicture, imgVwSubPlacesType,
          imgVwSubPlacesUserPicture, imgVwSubPlacesWifiIcon, tvSubPlacesJobsQty,
          tvSubPlacesNearbyCovid, txtSubPlacesName, txtSubPlacesType, txtVwSubPlacesCategories,
          txtVwSubPlacesDiscount, txtVwSubPlacesLikeQty, txtVwSubPlacesPeopleQty,
          vwNearbySubPlacesProgress, vwSeparator, vwSubPlacesInfo, vwSubPlacesRatingBar, cardView2);
    }
    // getResourceName turns the numeric id into a package:type/entry name. Example: if only
    // img_sub_places_camera is absent, the first two lookups succeed and the third breaks with id
    // set to R.id.img_sub_places_camera. The message then ends with
    // <package>:id/img_sub_places_camera.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose text carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
