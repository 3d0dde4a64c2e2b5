/*
 * Holds typed references to every view of the event card layout, found once under a FrameLayout
 * root. The static bind method is the only way to build it, and each view goes through required. A
 * layout that lacks any one of these views therefore fails as soon as the binding is made, not
 * later when the holder touches it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Binding for an event card (place_info_event_view_holder): EventViewHolder's views.
 */
public final class PlaceInfoEventViewHolderBinding implements ViewBinding {
  /**
   * The card's outer FrameLayout, which getRoot returns.
   */
  public final FrameLayout rootView;

  public final TextView txtVwEventTitle;

  public final TextView txtVwLocation;

  public final ImageView imgVwLocationIcon;

  public final TextView txtVwHappeningDate;

  public final ImageView imgVwNow;

  public final TextView txtVwNowLabel;

  public final TextView txtVwPeopleQty;

  public final ImageView imgVwPeopleIcon;

  public final TextView txtVwLikeQty;

  public final ImageView imgVwEventUserPicture;

  public final ImageView imgBorder;

  public final ImageView imgVwNearbyHeart;

  public final TextView txtVwEventPriority;

  public final ImageView imgVwImage;

  public final ImageView imgVwEmptyImage;

  public final TextView lblAction;

  public final View lytContainer;

  public final View vwBtnDotsClickableArea;

  public final ImageButton btnDots;

  /**
   * Looks up all 19 views here, so that none of the fields is ever null after construction.
   */
  private PlaceInfoEventViewHolderBinding(FrameLayout rootView) {
    this.rootView = rootView;
    this.txtVwEventTitle = (TextView) required(rootView, R.id.txt_vw_event_title);
    this.txtVwLocation = (TextView) required(rootView, R.id.txt_vw_location);
    this.imgVwLocationIcon = (ImageView) required(rootView, R.id.img_vw_location_icon);
    this.txtVwHappeningDate = (TextView) required(rootView, R.id.txt_vw_happening_date);
    this.imgVwNow = (ImageView) required(rootView, R.id.img_vw_now);
    this.txtVwNowLabel = (TextView) required(rootView, R.id.txt_vw_now_label);
    this.txtVwPeopleQty = (TextView) required(rootView, R.id.txt_vw_people_qty);
    this.imgVwPeopleIcon = (ImageView) required(rootView, R.id.img_vw_people_icon);
    this.txtVwLikeQty = (TextView) required(rootView, R.id.txt_vw_like_qty);
    this.imgVwEventUserPicture = (ImageView) required(rootView, R.id.img_vw_event_user_picture);
    this.imgBorder = (ImageView) required(rootView, R.id.img_border);
    this.imgVwNearbyHeart = (ImageView) required(rootView, R.id.img_vw_nearby_heart);
    this.txtVwEventPriority = (TextView) required(rootView, R.id.txt_vw_event_priority);
    this.imgVwImage = (ImageView) required(rootView, R.id.img_vw_image);
    this.imgVwEmptyImage = (ImageView) required(rootView, R.id.img_vw_empty_image);
    this.lblAction = (TextView) required(rootView, R.id.lbl_action);
    // The two plain View fields need no narrower cast.
    this.lytContainer = (View) required(rootView, R.id.lyt_container);
    this.vwBtnDotsClickableArea = (View) required(rootView, R.id.vw_btn_dots_clickable_area);
    this.btnDots = (ImageButton) required(rootView, R.id.btn_dots);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to FrameLayout, so a root of any other type throws ClassCastException.
   */
  public static PlaceInfoEventViewHolderBinding bind(View rootView) {
    return new PlaceInfoEventViewHolderBinding((FrameLayout) rootView);
  }

  /** A missing view fails at once, naming its resource id. */
  private static View required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      // Resources.getResourceName gives the full "package:type/entry" name, so the message names
      // the missing id in a readable form.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
