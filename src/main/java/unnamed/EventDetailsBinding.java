/*
 * Gives typed, direct access to the views of the fragment_event_details layout so screen code can
 * skip its own id lookups. Callers either call inflate, which builds the layout and hands its root
 * to bind, or call bind on a root inflated elsewhere. bind looks up each view by id in a fixed
 * sequence and throws with the resource name of the first id it cannot find. Otherwise it passes
 * every view to the constructor. The resulting object only stores references and holds no state of
 * its own.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.garvenex.android.R;
import com.garvenex.widget.CircularSeekBar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each field is final
 * and set once by the constructor; when built by bind, each one refers to a view in the tree under
 * rootView.
 */
public final class EventDetailsBinding implements ViewBinding {
  /**
   * Top of the view tree, which getRoot returns. bind fills it by casting the view it was given,
   * so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references and draws nothing,
   * yet bind still fails if it is absent.
   */
  @NonNull
  public final Barrier barrierEmptyImg;

  @NonNull
  public final MaterialButton btnAttending;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final MaterialButton btnInterested;

  /**
   * Typed as a plain Button, unlike the two MaterialButton fields, so only Button members are
   * reachable through it without a cast.
   */
  @NonNull
  public final Button btnQueueDetailsUpgrade;

  @NonNull
  public final ImageView btnQueueTicketDots;

  @NonNull
  public final ImageView btnQueueTicketFreeze;

  @NonNull
  public final ImageView btnShare;

  /**
   * Widget from com.garvenex.widget. The view under this id must be that class or a subclass,
   * since the lookup result is cast to it.
   */
  @NonNull
  public final CircularSeekBar circularSeekBarLineDetails;

  /**
   * NestedScrollView may hold only one direct child, so further content has to go inside that
   * child.
   */
  @NonNull
  public final NestedScrollView contentScrollview;

  /**
   * SwipeRefreshLayout reports pull gestures to a listener and shows its own spinner while
   * refreshing; this class sets no listener.
   */
  @NonNull
  public final SwipeRefreshLayout eventDetailsRefreshLayout;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both, so a property
   * changed through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Visibility set on a ConstraintLayout Group is applied to every view it references, so toggling
   * it shows or hides them together.
   */
  @NonNull
  public final Group groupEventNoLongerAvailable;

  /**
   * A Guideline is an invisible anchor; moving it, for example through its layout params, moves
   * every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineQrEnd;

  @NonNull
  public final Guideline guidelineQrStart;

  @NonNull
  public final ImageView imgBtnComment;

  @NonNull
  public final ImageView imgVwCircleBorder;

  @NonNull
  public final ImageView imgVwEmptyImage;

  @NonNull
  public final ImageView imgVwEvents;

  @NonNull
  public final ImageView imgVwNoLongerEvent;

  @NonNull
  public final ImageView imgVwQrCode;

  @NonNull
  public final ConstraintLayout layEventGeneralContainer;

  @NonNull
  public final TextView lblCost;

  @NonNull
  public final TextView lblEntryTicket;

  @NonNull
  public final TextView lblEventHours;

  @NonNull
  public final TextView lblEventOrganizer;

  @NonNull
  public final TextView lblEventUrl;

  @NonNull
  public final TextView lblLineTicketHeading;

  @NonNull
  public final TextView lblRecentlyServedTicketHeading;

  /**
   * Found by an id from com.facebook.R rather than the app's own R, so the layout's view must
   * carry that id value for bind to find it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar qrCodeProgressBar;

  @NonNull
  public final RecyclerView rvEventIndicatorList;

  /**
   * An ImageView, found under R.id.txt.
   */
  @NonNull
  public final ImageView txtImage;

  @NonNull
  public final TextView txtEventDescription;

  @NonNull
  public final TextView txtEventTitle;

  @NonNull
  public final TextView txtHostMessage;

  @NonNull
  public final TextView txtNumberInLine;

  @NonNull
  public final TextView txtQueueTicketOption;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketPartySize;

  @NonNull
  public final TextView txtVwAttendanceHasBeenConfirmed;

  @NonNull
  public final TextView txtVwCancelAttendance;

  @NonNull
  public final TextView txtVwComments;

  @NonNull
  public final TextView txtVwConfirmAttendanceOnUrl;

  @NonNull
  public final TextView txtVwCost;

  @NonNull
  public final TextView txtVwEndHour;

  @NonNull
  public final TextView txtVwEventHasAlreadyEnded;

  @NonNull
  public final TextView txtVwEventOrganizer;

  @NonNull
  public final TextView txtVwEventUrl;

  @NonNull
  public final TextView txtVwNoLongerEventMsg;

  @NonNull
  public final TextView txtVwNoLongerEventTitle;

  @NonNull
  public final TextView txtVwSeeAllAttendees;

  @NonNull
  public final TextView txtVwStartHour;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vwBtnEditClickableArea;

  @NonNull
  public final View vwBtnShareClickableArea;

  @NonNull
  public final View vwCancelAttendanceClickableArea;

  @NonNull
  public final View vwCommentsClickableArea;

  @NonNull
  public final View vwImgBottom;

  @NonNull
  public final View vwOrganizerClickableArea;

  /**
   * ViewPager shows pages from an adapter that the caller sets; none is set here.
   */
  @NonNull
  public final ViewPager vwPagerEventImg;

  @NonNull
  public final View vwSeeAllAttendeesClickableArea;

  /**
   * Stores each argument as given. Many parameters share a type, such as the TextViews, so the
   * argument order in bind must match this list exactly. A swap would still compile but would put
   * the wrong view in a field.
   */
  public EventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEmptyImg, @NonNull MaterialButton btnAttending,
      @NonNull ImageView btnBack, @NonNull ImageView btnEdit,
      @NonNull MaterialButton btnInterested, @NonNull Button btnQueueDetailsUpgrade,
      @NonNull ImageView btnQueueTicketDots, @NonNull ImageView btnQueueTicketFreeze,
      @NonNull ImageView btnShare, @NonNull CircularSeekBar circularSeekBarLineDetails,
      @NonNull NestedScrollView contentScrollview,
      @NonNull SwipeRefreshLayout eventDetailsRefreshLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull Group groupEventNoLongerAvailable,
      @NonNull Guideline guidelineQrEnd, @NonNull Guideline guidelineQrStart,
      @NonNull ImageView imgBtnComment, @NonNull ImageView imgVwCircleBorder,
      @NonNull ImageView imgVwEmptyImage, @NonNull ImageView imgVwEvents,
      @NonNull ImageView imgVwNoLongerEvent, @NonNull ImageView imgVwQrCode,
      @NonNull ConstraintLayout layEventGeneralContainer, @NonNull TextView lblCost,
      @NonNull TextView lblEntryTicket, @NonNull TextView lblEventHours,
      @NonNull TextView lblEventOrganizer, @NonNull TextView lblEventUrl,
      @NonNull TextView lblLineTicketHeading, @NonNull TextView lblRecentlyServedTicketHeading,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar qrCodeProgressBar,
      @NonNull RecyclerView rvEventIndicatorList, @NonNull ImageView txtImage,
      @NonNull TextView txtEventDescription, @NonNull TextView txtEventTitle,
      @NonNull TextView txtHostMessage, @NonNull TextView txtNumberInLine,
      @NonNull TextView txtQueueTicketOption, @NonNull TextView txtTicketNo,
      @NonNull TextView txtTicketPartySize, @NonNull TextView txtVwAttendanceHasBeenConfirmed,
      @NonNull TextView txtVwCancelAttendance, @NonNull TextView txtVwComments,
      @NonNull TextView txtVwConfirmAttendanceOnUrl, @NonNull TextView txtVwCost,
      @NonNull TextView txtVwEndHour, @NonNull TextView txtVwEventHasAlreadyEnded,
      @NonNull TextView txtVwEventOrganizer, @NonNull TextView txtVwEventUrl,
      @NonNull TextView txtVwNoLongerEventMsg, @NonNull TextView txtVwNoLongerEventTitle,
      @NonNull TextView txtVwSeeAllAttendees, @NonNull TextView txtVwStartHour,
      @NonNull View vwBtnEditClickableArea, @NonNull View vwBtnShareClickableArea,
      @NonNull View vwCancelAttendanceClickableArea, @NonNull View vwCommentsClickableArea,
      @NonNull View vwImgBottom, @NonNull View vwOrganizerClickableArea,
      @NonNull ViewPager vwPagerEventImg, @NonNull View vwSeeAllAttendeesClickableArea) {
    this.rootView = rootView;
    this.barrierEmptyImg = barrierEmptyImg;
    this.btnAttending = btnAttending;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnInterested = btnInterested;
    this.btnQueueDetailsUpgrade = btnQueueDetailsUpgrade;
    this.btnQueueTicketDots = btnQueueTicketDots;
    this.btnQueueTicketFreeze = btnQueueTicketFreeze;
    this.btnShare = btnShare;
    this.circularSeekBarLineDetails = circularSeekBarLineDetails;
    this.contentScrollview = contentScrollview;
    this.eventDetailsRefreshLayout = eventDetailsRefreshLayout;
    this.rootLayout = rootLayout;
    this.groupEventNoLongerAvailable = groupEventNoLongerAvailable;
    this.guidelineQrEnd = guidelineQrEnd;
    this.guidelineQrStart = guidelineQrStart;
    this.imgBtnComment = imgBtnComment;
    this.imgVwCircleBorder = imgVwCircleBorder;
    this.imgVwEmptyImage = imgVwEmptyImage;
    this.imgVwEvents = imgVwEvents;
    this.imgVwNoLongerEvent = imgVwNoLongerEvent;
    this.imgVwQrCode = imgVwQrCode;
    this.layEventGeneralContainer = layEventGeneralContainer;
    this.lblCost = lblCost;
    this.lblEntryTicket = lblEntryTicket;
    this.lblEventHours = lblEventHours;
    this.lblEventOrganizer = lblEventOrganizer;
    this.lblEventUrl = lblEventUrl;
    this.lblLineTicketHeading = lblLineTicketHeading;
    this.lblRecentlyServedTicketHeading = lblRecentlyServedTicketHeading;
    this.progressBar = progressBar;
    this.qrCodeProgressBar = qrCodeProgressBar;
    this.rvEventIndicatorList = rvEventIndicatorList;
    this.txtImage = txtImage;
    this.txtEventDescription = txtEventDescription;
    this.txtEventTitle = txtEventTitle;
    this.txtHostMessage = txtHostMessage;
    this.txtNumberInLine = txtNumberInLine;
    this.txtQueueTicketOption = txtQueueTicketOption;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketPartySize = txtTicketPartySize;
    this.txtVwAttendanceHasBeenConfirmed = txtVwAttendanceHasBeenConfirmed;
    this.txtVwCancelAttendance = txtVwCancelAttendance;
    this.txtVwComments = txtVwComments;
    this.txtVwConfirmAttendanceOnUrl = txtVwConfirmAttendanceOnUrl;
    this.txtVwCost = txtVwCost;
    this.txtVwEndHour = txtVwEndHour;
    this.txtVwEventHasAlreadyEnded = txtVwEventHasAlreadyEnded;
    this.txtVwEventOrganizer = txtVwEventOrganizer;
    this.txtVwEventUrl = txtVwEventUrl;
    this.txtVwNoLongerEventMsg = txtVwNoLongerEventMsg;
    this.txtVwNoLongerEventTitle = txtVwNoLongerEventTitle;
    this.txtVwSeeAllAttendees = txtVwSeeAllAttendees;
    this.txtVwStartHour = txtVwStartHour;
    this.vwBtnEditClickableArea = vwBtnEditClickableArea;
    this.vwBtnShareClickableArea = vwBtnShareClickableArea;
    this.vwCancelAttendanceClickableArea = vwCancelAttendanceClickableArea;
    this.vwCommentsClickableArea = vwCommentsClickableArea;
    this.vwImgBottom = vwImgBottom;
    this.vwOrganizerClickableArea = vwOrganizerClickableArea;
    this.vwPagerEventImg = vwPagerEventImg;
    this.vwSeeAllAttendeesClickableArea = vwSeeAllAttendeesClickableArea;
  }

  /**
   * Returns the same instance on every call; when built by bind, rootLayout holds this same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static EventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * without a check.
   */
  @NonNull
  public static EventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a non-null parent makes the inflater use the parent only to build
    // LayoutParams for the root. Attaching happens separately below, so bind always gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a complete binding or throws from bind. If bind throws, a root already added
    // to parent stays attached.
    return bind(root);
  }

  /**
   * Looks up every view under rootView by id and builds the binding. Each lookup result is cast to
   * its declared type, so a view of the wrong class throws ClassCastException instead of the
   * missing-view error. The view passed in must itself be a ConstraintLayout, since it is cast for
   * both rootView and rootLayout.
   */
  @NonNull
  public static EventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view breaks out and is reported by name.
    int id;
    // The block's last statement returns, so control can leave it early only through a break. The
    // code after the block therefore runs only for a missing view, with id still holding the one
    // that failed.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported. For example, if
      // btn_back and lbl_cost were both missing, the error names btn_back and lbl_cost is never
      // tried.
      id = R.id.barrier_empty_img;
      // findViewById returns null when no view in the tree, rootView included, has this id; that
      // null is what sends control out of the block.
      Barrier barrierEmptyImg = rootView.findViewById(id);
      if (barrierEmptyImg == null) {
        break missingId;
      }

      id = R.id.btn_attending;
      MaterialButton btnAttending = rootView.findViewById(id);
      if (btnAttending == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_interested;
      MaterialButton btnInterested = rootView.findViewById(id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.btn_queue_details_upgrade;
      Button btnQueueDetailsUpgrade = rootView.findViewById(id);
      if (btnQueueDetailsUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_queue_ticket_dots;
      ImageView btnQueueTicketDots = rootView.findViewById(id);
      if (btnQueueTicketDots == null) {
        break missingId;
      }

      id = R.id.btn_queue_ticket_freeze;
      ImageView btnQueueTicketFreeze = rootView.findViewById(id);
      if (btnQueueTicketFreeze == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.circular_seek_bar_line_details;
      CircularSeekBar circularSeekBarLineDetails = rootView.findViewById(id);
      if (circularSeekBarLineDetails == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = rootView.findViewById(id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.event_details_refresh_layout;
      SwipeRefreshLayout eventDetailsRefreshLayout = rootView.findViewById(id);
      if (eventDetailsRefreshLayout == null) {
        break missingId;
      }

      // The root is taken from the argument instead of being looked up by id. If it is not a
      // ConstraintLayout, this cast throws ClassCastException and none of the later lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.group_event_no_longer_available;
      Group groupEventNoLongerAvailable = rootView.findViewById(id);
      if (groupEventNoLongerAvailable == null) {
        break missingId;
      }

      id = R.id.guideline_qr_end;
      Guideline guidelineQrEnd = rootView.findViewById(id);
      if (guidelineQrEnd == null) {
        break missingId;
      }

      id = R.id.guideline_qr_start;
      Guideline guidelineQrStart = rootView.findViewById(id);
      if (guidelineQrStart == null) {
        break missingId;
      }

      id = R.id.img_btn_comment;
      ImageView imgBtnComment = rootView.findViewById(id);
      if (imgBtnComment == null) {
        break missingId;
      }

      id = R.id.img_vw_circle_border;
      ImageView imgVwCircleBorder = rootView.findViewById(id);
      if (imgVwCircleBorder == null) {
        break missingId;
      }

      id = R.id.img_vw_empty_image;
      ImageView imgVwEmptyImage = rootView.findViewById(id);
      if (imgVwEmptyImage == null) {
        break missingId;
      }

      id = R.id.img_vw_events;
      ImageView imgVwEvents = rootView.findViewById(id);
      if (imgVwEvents == null) {
        break missingId;
      }

      id = R.id.img_vw_no_longer_event;
      ImageView imgVwNoLongerEvent = rootView.findViewById(id);
      if (imgVwNoLongerEvent == null) {
        break missingId;
      }

      id = R.id.img_vw_qr_code;
      ImageView imgVwQrCode = rootView.findViewById(id);
      if (imgVwQrCode == null) {
        break missingId;
      }

      id = R.id.lay_event_general_container;
      ConstraintLayout layEventGeneralContainer = rootView.findViewById(id);
      if (layEventGeneralContainer == null) {
        break missingId;
      }

      id = R.id.lbl_cost;
      TextView lblCost = rootView.findViewById(id);
      if (lblCost == null) {
        break missingId;
      }

      id = R.id.lbl_entry_ticket;
      TextView lblEntryTicket = rootView.findViewById(id);
      if (lblEntryTicket == null) {
        break missingId;
      }

      id = R.id.lbl_event_hours;
      TextView lblEventHours = rootView.findViewById(id);
      if (lblEventHours == null) {
        break missingId;
      }

      id = R.id.lbl_event_organizer;
      TextView lblEventOrganizer = rootView.findViewById(id);
      if (lblEventOrganizer == null) {
        break missingId;
      }

      id = R.id.lbl_event_url;
      TextView lblEventUrl = rootView.findViewById(id);
      if (lblEventUrl == null) {
        break missingId;
      }

      id = R.id.lbl_line_ticket_heading;
      TextView lblLineTicketHeading = rootView.findViewById(id);
      if (lblLineTicketHeading == null) {
        break missingId;
      }

      id = R.id.lbl_recently_served_ticket_heading;
      TextView lblRecentlyServedTicketHeading = rootView.findViewById(id);
      if (lblRecentlyServedTicketHeading == null) {
        break missingId;
      }

      // This is the only lookup whose id does not come from the app's own R; it fails like the
      // others if no view in the layout carries this value.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qr_code_progress_bar;
      ProgressBar qrCodeProgressBar = rootView.findViewById(id);
      if (qrCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_event_indicator_list;
      RecyclerView rvEventIndicatorList = rootView.findViewById(id);
      if (rvEventIndicatorList == null) {
        break missingId;
      }

      // R.id.txt names an ImageView here; assigning the result to a TextView would fail the cast
      // at run time.
      id = R.id.txt;
      ImageView txtImage = rootView.findViewById(id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txt_event_description;
      TextView txtEventDescription = rootView.findViewById(id);
      if (txtEventDescription == null) {
        break missingId;
      }

      id = R.id.txt_event_title;
      TextView txtEventTitle = rootView.findViewById(id);
      if (txtEventTitle == null) {
        break missingId;
      }

      id = R.id.txt_host_message;
      TextView txtHostMessage = rootView.findViewById(id);
      if (txtHostMessage == null) {
        break missingId;
      }

      id = R.id.txt_number_in_line;
      TextView txtNumberInLine = rootView.findViewById(id);
      if (txtNumberInLine == null) {
        break missingId;
      }

      id = R.id.txt_queue_ticket_option;
      TextView txtQueueTicketOption = rootView.findViewById(id);
      if (txtQueueTicketOption == null) {
        break missingId;
      }

      id = R.id.txt_ticket_no;
      TextView txtTicketNo = rootView.findViewById(id);
      if (txtTicketNo == null) {
        break missingId;
      }

      id = R.id.txt_ticket_party_size;
      TextView txtTicketPartySize = rootView.findViewById(id);
      if (txtTicketPartySize == null) {
        break missingId;
      }

      id = R.id.txt_vw_attendance_has_been_confirmed;
      TextView txtVwAttendanceHasBeenConfirmed = rootView.findViewById(id);
      if (txtVwAttendanceHasBeenConfirmed == null) {
        break missingId;
      }

      id = R.id.txt_vw_cancel_attendance;
      TextView txtVwCancelAttendance = rootView.findViewById(id);
      if (txtVwCancelAttendance == null) {
        break missingId;
      }

      id = R.id.txt_vw_comments;
      TextView txtVwComments = rootView.findViewById(id);
      if (txtVwComments == null) {
        break missingId;
      }

      id = R.id.txt_vw_confirm_attendance_on_url;
      TextView txtVwConfirmAttendanceOnUrl = rootView.findViewById(id);
      if (txtVwConfirmAttendanceOnUrl == null) {
        break missingId;
      }

      id = R.id.txt_vw_cost;
      TextView txtVwCost = rootView.findViewById(id);
      if (txtVwCost == null) {
        break missingId;
      }

      id = R.id.txt_vw_end_hour;
      TextView txtVwEndHour = rootView.findViewById(id);
      if (txtVwEndHour == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_has_already_ended;
      TextView txtVwEventHasAlreadyEnded = rootView.findViewById(id);
      if (txtVwEventHasAlreadyEnded == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_organizer;
      TextView txtVwEventOrganizer = rootView.findViewById(id);
      if (txtVwEventOrganizer == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_url;
      TextView txtVwEventUrl = rootView.findViewById(id);
      if (txtVwEventUrl == null) {
        break missingId;
      }

      id = R.id.txt_vw_no_longer_event_msg;
      TextView txtVwNoLongerEventMsg = rootView.findViewById(id);
      if (txtVwNoLongerEventMsg == null) {
        break missingId;
      }

      id = R.id.txt_vw_no_longer_event_title;
      TextView txtVwNoLongerEventTitle = rootView.findViewById(id);
      if (txtVwNoLongerEventTitle == null) {
        break missingId;
      }

      id = R.id.txt_vw_see_all_attendees;
      TextView txtVwSeeAllAttendees = rootView.findViewById(id);
      if (txtVwSeeAllAttendees == null) {
        break missingId;
      }

      id = R.id.txt_vw_start_hour;
      TextView txtVwStartHour = rootView.findViewById(id);
      if (txtVwStartHour == null) {
        break missingId;
      }

      id = R.id.vw_btn_edit_clickable_area;
      View vwBtnEditClickableArea = rootView.findViewById(id);
      if (vwBtnEditClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_btn_share_clickable_area;
      View vwBtnShareClickableArea = rootView.findViewById(id);
      if (vwBtnShareClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_cancel_attendance_clickable_area;
      View vwCancelAttendanceClickableArea = rootView.findViewById(id);
      if (vwCancelAttendanceClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_comments_clickable_area;
      View vwCommentsClickableArea = rootView.findViewById(id);
      if (vwCommentsClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_img_bottom;
      View vwImgBottom = rootView.findViewById(id);
      if (vwImgBottom == null) {
        break missingId;
      }

      id = R.id.vw_organizer_clickable_area;
      View vwOrganizerClickableArea = rootView.findViewById(id);
      if (vwOrganizerClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_pager_event_img;
      ViewPager vwPagerEventImg = rootView.findViewById(id);
      if (vwPagerEventImg == null) {
        break missingId;
      }

      id = R.id.vw_see_all_attendees_clickable_area;
      View vwSeeAllAttendeesClickableArea = rootView.findViewById(id);
      if (vwSeeAllAttendeesClickableArea == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and rootLayout holds the earlier cast of
      // the same view, so both fields end up pointing to one object.
      return new EventDetailsBinding((ConstraintLayout) rootView, barrierEmptyImg, btnAttending,
          btnBack, btnEdit, btnInterested, btnQueueDetailsUpgrade, btnQueueTicketDots,
          btnQueueTicketFreeze, btnShare, circularSeekBarLineDetails, contentScrollview,
          eventDetailsRefreshLayout, rootLayout, groupEventNoLongerAvailable, guidelineQrEnd,
          guidelineQrStart, imgBtnComment, imgVwCircleBorder, imgVwEmptyImage, imgVwEvents,
          imgVwNoLongerEvent, imgVwQrCode, layEventGeneralContainer, lblCost, lblEntryTicket,
          lblEventHours, lblEventOrganizer, lblEventUrl, lblLineTicketHeading,
          lblRecentlyServedTicketHeading, progressBar, qrCodeProgressBar, rvEventIndicatorList,
          txtImage, txtEventDescription, txtEventTitle, txtHostMessage, txtNumberInLine,
          txtQueueTicketOption, txtTicketNo, txtTicketPartySize, txtVwAttendanceHasBeenConfirmed,
          txtVwCancelAttendance, txtVwComments, txtVwConfirmAttendanceOnUrl, txtVwCost, txtVwEndHour,
          txtVwEventHasAlreadyEnded, txtVwEventOrganizer, txtVwEventUrl, txtVwNoLongerEventMsg,
          txtVwNoLongerEventTitle, txtVwSeeAllAttendees, txtVwStartHour, vwBtnEditClickableArea,
          vwBtnShareClickableArea, vwCancelAttendanceClickableArea, vwCommentsClickableArea,
          vwImgBottom, vwOrganizerClickableArea, vwPagerEventImg, vwSeeAllAttendeesClickableArea);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that name; for example, the message
    // ends in id/btn_share when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
