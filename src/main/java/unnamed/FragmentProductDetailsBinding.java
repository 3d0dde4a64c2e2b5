/*
 * View binding for the product details layout. It holds references to its image views, text views,
 * lists, pager, rating bar, refresh layout and share area. inflate builds the layout and passes it
 * to bind. bind looks up each required view by id in a fixed order and returns a binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;

public final class FragmentProductDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnBackProductDetails;

  public final ImageView emptyImgProductDetails;

  public final ImageView imgVwProductUnavailable;

  public final ConstraintLayout layProductContent;

  public final RecyclerView rcDetailsList;

  public final SwipeRefreshLayout refreshLayProductDetails;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  public final ConstraintLayout contentLayout;

  public final RecyclerView rvProductIndicatorList;

  public final TextView txtLblProductAvailability;

  public final TextView txtLblProductAvailabilityDay;

  public final TextView txtLblProductAvailabilityTime;

  public final TextView txtProductName;

  public final TextView txtRateProduct;

  public final TextView txtVwProductDescription;

  /**
   * This view is typed as a Button, not a TextView, so the layout must declare a Button (or a
   * subclass) under that id.
   */
  public final Button txtVwProductPrice;

  public final TextView txtVwProductUnavailable;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so the layout must use that class.
   */
  public final ViewPager vwPagerProductImg;

  public final RatingBar vwRatingBarProduct;

  /**
   * Kept as a plain View with no cast, so any view type under that id is accepted.
   */
  public final View vwShareClickableArea;

  /**
   * Stores the arguments as given without null checks; bind is what ensures they are all present.
   */
  public FragmentProductDetailsBinding(ConstraintLayout rootView,
      ImageView btnBackProductDetails, ImageView emptyImgProductDetails,
      ImageView imgVwProductUnavailable, ConstraintLayout layProductContent,
      RecyclerView rcDetailsList, SwipeRefreshLayout refreshLayProductDetails,
      ConstraintLayout contentLayout, RecyclerView rvProductIndicatorList,
      TextView txtLblProductAvailability,
      TextView txtLblProductAvailabilityDay,
      TextView txtLblProductAvailabilityTime, TextView txtProductName,
      TextView txtRateProduct, TextView txtVwProductDescription,
      Button txtVwProductPrice, TextView txtVwProductUnavailable,
      ViewPager vwPagerProductImg, RatingBar vwRatingBarProduct,
      View vwShareClickableArea) {
    this.rootView = rootView;
    this.btnBackProductDetails = btnBackProductDetails;
    this.emptyImgProductDetails = emptyImgProductDetails;
    this.imgVwProductUnavailable = imgVwProductUnavailable;
    this.layProductContent = layProductContent;
    this.rcDetailsList = rcDetailsList;
    this.refreshLayProductDetails = refreshLayProductDetails;
    this.contentLayout = contentLayout;
    this.rvProductIndicatorList = rvProductIndicatorList;
    this.txtLblProductAvailability = txtLblProductAvailability;
    this.txtLblProductAvailabilityDay = txtLblProductAvailabilityDay;
    this.txtLblProductAvailabilityTime = txtLblProductAvailabilityTime;
    this.txtProductName = txtProductName;
    this.txtRateProduct = txtRateProduct;
    this.txtVwProductDescription = txtVwProductDescription;
    this.txtVwProductPrice = txtVwProductPrice;
    this.txtVwProductUnavailable = txtVwProductUnavailable;
    this.vwPagerProductImg = vwPagerProductImg;
    this.vwRatingBarProduct = vwRatingBarProduct;
    this.vwShareClickableArea = vwShareClickableArea;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the root is added by hand only when attachToParent is
    // true. In that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before checking for null, so the error path always reports
   * the lookup that just failed. The order of the checks decides which id is named when several
   * are missing.
   */
  public static FragmentProductDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants; the casts throw ClassCastException if
      // the layout uses a different class for an id.
      id = R.id.btn_back_product_details;
      ImageView btnBackProductDetails = (ImageView) rootView.findViewById(id);
      if (btnBackProductDetails == null) {
        break missingId;
      }

      id = R.id.empty_img_product_details;
      ImageView emptyImgProductDetails = (ImageView) rootView.findViewById(id);
      if (emptyImgProductDetails == null) {
        break missingId;
      }

      id = R.id.img_vw_product_unavailable;
      ImageView imgVwProductUnavailable = (ImageView) rootView.findViewById(id);
      if (imgVwProductUnavailable == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id, separate from the root and from contentLayout.
      id = R.id.lay_product_content;
      ConstraintLayout layProductContent = (ConstraintLayout) rootView.findViewById(id);
      if (layProductContent == null) {
        break missingId;
      }

      id = R.id.rc_details_list;
      RecyclerView rcDetailsList = (RecyclerView) rootView.findViewById(id);
      if (rcDetailsList == null) {
        break missingId;
      }

      id = R.id.refresh_lay_product_details;
      SwipeRefreshLayout refreshLayProductDetails = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayProductDetails == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so this step cannot fail. The root
      // must be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_product_indicator_list;
      RecyclerView rvProductIndicatorList = (RecyclerView) rootView.findViewById(id);
      if (rvProductIndicatorList == null) {
        break missingId;
      }

      id = R.id.txt_lbl_product_availability;
      TextView txtLblProductAvailability = (TextView) rootView.findViewById(id);
      if (txtLblProductAvailability == null) {
        break missingId;
      }

      id = R.id.txt_lbl_product_availability_day;
      TextView txtLblProductAvailabilityDay = (TextView) rootView.findViewById(id);
      if (txtLblProductAvailabilityDay == null) {
        break missingId;
      }

      id = R.id.txt_lbl_product_availability_time;
      TextView txtLblProductAvailabilityTime = (TextView) rootView.findViewById(id);
      if (txtLblProductAvailabilityTime == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = (TextView) rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_rate_product;
      TextView txtRateProduct = (TextView) rootView.findViewById(id);
      if (txtRateProduct == null) {
        break missingId;
      }

      id = R.id.txt_vw_product_description;
      TextView txtVwProductDescription = (TextView) rootView.findViewById(id);
      if (txtVwProductDescription == null) {
        break missingId;
      }

      id = R.id.txt_vw_product_price;
      Button txtVwProductPrice = (Button) rootView.findViewById(id);
      if (txtVwProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_vw_product_unavailable;
      TextView txtVwProductUnavailable = (TextView) rootView.findViewById(id);
      if (txtVwProductUnavailable == null) {
        break missingId;
      }

      id = R.id.vw_pager_product_img;
      ViewPager vwPagerProductImg = (ViewPager) rootView.findViewById(id);
      if (vwPagerProductImg == null) {
        break missingId;
      }

      id = R.id.vw_rating_bar_product;
      RatingBar vwRatingBarProduct = (RatingBar) rootView.findViewById(id);
      if (vwRatingBarProduct == null) {
        break missingId;
      }

      id = R.id.vw_share_clickable_area;
      // No cast is needed because the field is a plain View.
      View vwShareClickableArea = rootView.findViewById(id);
      if (vwShareClickableArea == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a non-null view.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, btnBackProductDetails,
          emptyImgProductDetails, imgVwProductUnavailable, layProductContent, rcDetailsList,
          refreshLayProductDetails, contentLayout, rvProductIndicatorList,
          txtLblProductAvailability, txtLblProductAvailabilityDay,
          txtLblProductAvailabilityTime, txtProductName, txtRateProduct, txtVwProductDescription,
          txtVwProductPrice, txtVwProductUnavailable, vwPagerProductImg, vwRatingBarProduct,
          vwShareClickableArea);
    }
    // getResourceName returns the full package:type/entry name of the id, which the message then
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
