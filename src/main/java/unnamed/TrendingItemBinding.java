/*
 * Holds typed references to the views of a trending item layout whose root is a ConstraintLayout,
 * including a nested binding for an included shimmer item. The static bind method looks up each
 * required child by resource id in a fixed order and constructs the holder only when every lookup
 * succeeds. The first missing view ends the lookup with a NullPointerException that names that
 * id's resource entry. The root is stored twice, as rootView and as layout, and both refer to the
 * same object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class TrendingItemBinding implements ViewBinding {
  /**
   * Same object as layout; this is the field getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final ImageView imgVwTrendingCateg;

  public final AppCompatImageView imgVwTrendingNotification;

  public final RoundedImageView imgVwTrendingPlace;

  public final AppCompatImageView imgVwTrendingPlaceBorder;

  public final RoundedImageView imgVwTrendingUserPicture;

  public final ConstraintLayout layout;

  /**
   * Created by ShimmerItemBinding.bind on the included view, giving access to that layout's own
   * children.
   */
  public final ShimmerItemBinding layoutTrendingShimmerItem;

  public final RelativeLayout rlLayTrendingPlaceContainer;

  public final AppCompatTextView txtVwTrendingLiveLabel;

  public final AppCompatTextView txtVwTrendingPlaceName;

  public final AppCompatTextView txtVwTrendingSource;

  /**
   * Holds an AppCompatImageView; bind looks it up and assigns it at that type.
   */
  public final AppCompatImageView txtVwTrendingSourceIcon;

  public final LinearLayout txtVwTrendingSourceIconContainer;

  public TrendingItemBinding(ConstraintLayout rootView,
      ImageView imgVwTrendingCateg, AppCompatImageView imgVwTrendingNotification,
      RoundedImageView imgVwTrendingPlace,
      AppCompatImageView imgVwTrendingPlaceBorder,
      RoundedImageView imgVwTrendingUserPicture, ConstraintLayout layout,
      ShimmerItemBinding layoutTrendingShimmerItem,
      RelativeLayout rlLayTrendingPlaceContainer,
      AppCompatTextView txtVwTrendingLiveLabel,
      AppCompatTextView txtVwTrendingPlaceName,
      AppCompatTextView txtVwTrendingSource,
      AppCompatImageView txtVwTrendingSourceIcon,
      LinearLayout txtVwTrendingSourceIconContainer) {
    this.rootView = rootView;
    this.imgVwTrendingCateg = imgVwTrendingCateg;
    this.imgVwTrendingNotification = imgVwTrendingNotification;
    this.imgVwTrendingPlace = imgVwTrendingPlace;
    this.imgVwTrendingPlaceBorder = imgVwTrendingPlaceBorder;
    this.imgVwTrendingUserPicture = imgVwTrendingUserPicture;
    this.layout = layout;
    this.layoutTrendingShimmerItem = layoutTrendingShimmerItem;
    this.rlLayTrendingPlaceContainer = rlLayTrendingPlaceContainer;
    this.txtVwTrendingLiveLabel = txtVwTrendingLiveLabel;
    this.txtVwTrendingPlaceName = txtVwTrendingPlaceName;
    this.txtVwTrendingSource = txtVwTrendingSource;
    this.txtVwTrendingSourceIcon = txtVwTrendingSourceIcon;
    this.txtVwTrendingSourceIconContainer = txtVwTrendingSourceIconContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup first stores its id in the outer variable, so after a check breaks out of the
   * labeled block, id still names the view that was missing and supplies the error message. The
   * code after the block runs only on that failure path.
   */
  public static TrendingItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_vw_trending_categ;
      ImageView imgVwTrendingCateg = rootView.findViewById(id);
      if (imgVwTrendingCateg == null) {
        break missingId;
      }

      id = R.id.img_vw_trending_notification;
      AppCompatImageView imgVwTrendingNotification = rootView.findViewById(id);
      if (imgVwTrendingNotification == null) {
        break missingId;
      }

      id = R.id.img_vw_trending_place;
      RoundedImageView imgVwTrendingPlace = rootView.findViewById(id);
      if (imgVwTrendingPlace == null) {
        break missingId;
      }

      id = R.id.img_vw_trending_place_border;
      AppCompatImageView imgVwTrendingPlaceBorder = rootView.findViewById(id);
      if (imgVwTrendingPlaceBorder == null) {
        break missingId;
      }

      id = R.id.img_vw_trending_user_picture;
      RoundedImageView imgVwTrendingUserPicture = rootView.findViewById(id);
      if (imgVwTrendingUserPicture == null) {
        break missingId;
      }

      // Casting the root itself throws ClassCastException if the layout root is not a
      // ConstraintLayout, before any of the later lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_trending_shimmer_item;
      // The included layout is found as a plain View and bound separately. Whether its own
      // children are present is checked by ShimmerItemBinding.bind, not here.
      View layoutTrendingShimmerItem = rootView.findViewById(id);
      if (layoutTrendingShimmerItem == null) {
        break missingId;
      }
      ShimmerItemBinding binding_layoutTrendingShimmerItem = ShimmerItemBinding.bind(layoutTrendingShimmerItem);

      id = R.id.rl_lay_trending_place_container;
      RelativeLayout rlLayTrendingPlaceContainer = rootView.findViewById(id);
      if (rlLayTrendingPlaceContainer == null) {
        break missingId;
      }

      id = R.id.txt_vw_trending_live_label;
      AppCompatTextView txtVwTrendingLiveLabel = rootView.findViewById(id);
      if (txtVwTrendingLiveLabel == null) {
        break missingId;
      }

      id = R.id.txt_vw_trending_place_name;
      AppCompatTextView txtVwTrendingPlaceName = rootView.findViewById(id);
      if (txtVwTrendingPlaceName == null) {
        break missingId;
      }

      id = R.id.txt_vw_trending_source;
      AppCompatTextView txtVwTrendingSource = rootView.findViewById(id);
      if (txtVwTrendingSource == null) {
        break missingId;
      }

      id = R.id.txt_vw_trending_source_icon;
      AppCompatImageView txtVwTrendingSourceIcon = rootView.findViewById(id);
      if (txtVwTrendingSourceIcon == null) {
        break missingId;
      }

      id = R.id.txt_vw_trending_source_icon_container;
      LinearLayout txtVwTrendingSourceIconContainer = rootView.findViewById(id);
      if (txtVwTrendingSourceIconContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root goes in twice, once cast as
      // rootView and once as layout.
      return new TrendingItemBinding((ConstraintLayout) rootView, imgVwTrendingCateg,
          imgVwTrendingNotification, imgVwTrendingPlace, imgVwTrendingPlaceBorder,
          imgVwTrendingUserPicture, layout, binding_layoutTrendingShimmerItem,
          rlLayTrendingPlaceContainer, txtVwTrendingLiveLabel, txtVwTrendingPlaceName,
          txtVwTrendingSource, txtVwTrendingSourceIcon, txtVwTrendingSourceIconContainer);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing place image
    // is reported by its id/img_vw_trending_place entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
