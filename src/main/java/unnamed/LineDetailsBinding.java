/*
 * Holds typed references to the views of the line-details layout that it names by id, so callers
 * can read them as fields instead of looking each one up. inflate builds the view tree from
 * R.layout.fragment_lines_at_place_details and hands the root to bind. bind looks up each id in
 * turn and passes all the views to the constructor in a single call. Binding is all-or-nothing:
 * the first id that is not found aborts it with a NullPointerException naming that id, so an
 * instance built by bind has every field non-null. The instance holds no state beyond these final
 * references.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.widget.CircularSeekBar;

/**
 * Implements ViewBinding, whose contract is just getRoot; every other view is reached through the
 * public final fields, which are assigned once in the constructor and never reassigned.
 */
public final class LineDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind obtains it by casting the view it is given to ConstraintLayout,
   * so a root of another class fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing. It sits at the edge of the views it references, and
   * other views in the layout can constrain to it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as the framework Button, so the cast in bind also accepts any subclass of Button that
   * carries this id.
   */
  @NonNull
  public final Button btnAddMe;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageView btnDots;

  @NonNull
  public final Button btnQueueDetailsUpgrade;

  @NonNull
  public final ImageView btnQueueTicketDots;

  @NonNull
  public final ImageView btnQueueTicketFreeze;

  @NonNull
  public final ImageView btnShare;

  /**
   * A custom widget type. bind only checks that a view with this id exists and casts it to this
   * class; it does no other set-up.
   */
  @NonNull
  public final CircularSeekBar circularSeekBarLineDetails;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final EditText etxtQSocialUserInput;

  @NonNull
  public final EditText etxtUserInput;

  /**
   * The same object as rootView. bind passes the one cast root for both parameters, so a change
   * made through either field affects the same view.
   */
  @NonNull
  public final ConstraintLayout fragmentLinesAtPlaceDetails;

  /**
   * A ConstraintLayout Group has no area of its own. Setting its visibility applies to every view
   * it references by id, whatever their nesting, so code that shows or hides those views one by
   * one can be overridden when the group changes.
   */
  @NonNull
  public final Group groupEtaGreaterThanZero;

  /**
   * A second visibility Group that works the same way. Its members are chosen by referenced ids,
   * not by being its children.
   */
  @NonNull
  public final Group groupQueueNoLongerAvailable;

  @NonNull
  public final ImageView imbVwArrow;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final ImageView imgQueueMinSocialPartySize;

  @NonNull
  public final ImageView imgQueueSocialAddPartySize;

  @NonNull
  public final ImageView imgVwCircleBorder;

  @NonNull
  public final ImageView imgVwNoLongerQueue;

  @NonNull
  public final ImageView imgVwNoLongerQueueClock;

  @NonNull
  public final ImageView imgVwQueueRemaining;

  /**
   * Found by id inside the tree, unlike the root ConstraintLayout, which bind obtains by casting
   * instead.
   */
  @NonNull
  public final ConstraintLayout layLineGeneralContainer;

  @NonNull
  public final TextView lblLineDate;

  @NonNull
  public final TextView lblLineTicketHeading;

  @NonNull
  public final TextView lblLineTime;

  @NonNull
  public final TextView lblQSocialOptionGroup;

  @NonNull
  public final TextView lblQSocialUserInput;

  @NonNull
  public final TextView lblQueueSocialCounter;

  @NonNull
  public final TextView lblQueueSocialPartySize;

  @NonNull
  public final TextView lblRecentlyServedTicketHeading;

  @NonNull
  public final SwipeRefreshLayout lineDetailsRefreshLayout;

  /**
   * Looked up with an id from a library's R class rather than the app's own, so it binds only if
   * the progress bar in the layout carries that id value.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared and bound as an ImageView despite its prefix. Callers must treat it as an image view,
   * and TextView methods such as setText are not available on it.
   */
  @NonNull
  public final ImageView txt;

  @NonNull
  public final TextView txtHostMessage;

  /**
   * Typed EditText, although it shares the txt prefix with the TextView fields around it. bind
   * casts it to EditText, so the view with this id in the layout must be one.
   */
  @NonNull
  public final EditText txtLineDateSelection;

  @NonNull
  public final TextView txtLineDescription;

  @NonNull
  public final EditText txtLineTimeSelection;

  @NonNull
  public final TextView txtLineTitle;

  @NonNull
  public final TextView txtNumberInLine;

  /**
   * Also an EditText under the txt prefix, with the same cast requirement as txtLineDateSelection.
   */
  @NonNull
  public final EditText txtQSocialOptionGroup;

  @NonNull
  public final TextView txtQueueMaxedOut;

  @NonNull
  public final TextView txtQueueSocialCounterNumber;

  @NonNull
  public final TextView txtQueueSocialPartySize;

  @NonNull
  public final TextView txtQueueTicketOption;

  @NonNull
  public final TextView txtTicketNo;

  @NonNull
  public final TextView txtTicketPartySize;

  @NonNull
  public final TextView txtUserInput;

  @NonNull
  public final TextView txtVmQueueRemainingTime;

  @NonNull
  public final TextView txtVwDateUserInput;

  @NonNull
  public final TextView txtVwNoLongerQueueMsg;

  @NonNull
  public final TextView txtVwNoLongerQueueTitle;

  @NonNull
  public final TextView txtVwSeeAllAttendees;

  @NonNull
  public final TextView txtVwTimeUserInput;

  /**
   * The clickable-area fields are typed only as View. bind applies no narrower cast to them, so a
   * view of any class with these ids satisfies them.
   */
  @NonNull
  public final View vwBtnDotsClickableArea;

  @NonNull
  public final View vwBtnShareClickableArea;

  @NonNull
  public final View vwDateUserInputClickableArea;

  /**
   * The dummy views are also plain View. Only their presence is checked by bind; nothing here
   * reads or sets them.
   */
  @NonNull
  public final View vwDummy;

  @NonNull
  public final View vwDummyRemainingEnd;

  @NonNull
  public final View vwDummyRemainingStart;

  @NonNull
  public final View vwSeeAllAttendeesClickableArea;

  @NonNull
  public final View vwTimeUserInputClickableArea;

  public LineDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnAddMe, @NonNull ImageView btnBack, @NonNull Button btnCheckIn,
      @NonNull ImageView btnDots, @NonNull Button btnQueueDetailsUpgrade,
      @NonNull ImageView btnQueueTicketDots, @NonNull ImageView btnQueueTicketFreeze,
      @NonNull ImageView btnShare, @NonNull CircularSeekBar circularSeekBarLineDetails,
      @NonNull NestedScrollView contentScrollview, @NonNull EditText etxtQSocialUserInput,
      @NonNull EditText etxtUserInput, @NonNull ConstraintLayout fragmentLinesAtPlaceDetails,
      @NonNull Group groupEtaGreaterThanZero, @NonNull Group groupQueueNoLongerAvailable,
      @NonNull ImageView imbVwArrow, @NonNull ImageView imgClock, @NonNull ImageView imgDate,
      @NonNull ImageView imgPerson, @NonNull ImageView imgQueueMinSocialPartySize,
      @NonNull ImageView imgQueueSocialAddPartySize, @NonNull ImageView imgVwCircleBorder,
      @NonNull ImageView imgVwNoLongerQueue, @NonNull ImageView imgVwNoLongerQueueClock,
      @NonNull ImageView imgVwQueueRemaining, @NonNull ConstraintLayout layLineGeneralContainer,
      @NonNull TextView lblLineDate, @NonNull TextView lblLineTicketHeading,
      @NonNull TextView lblLineTime, @NonNull TextView lblQSocialOptionGroup,
      @NonNull TextView lblQSocialUserInput, @NonNull TextView lblQueueSocialCounter,
      @NonNull TextView lblQueueSocialPartySize,
      @NonNull TextView lblRecentlyServedTicketHeading,
      @NonNull SwipeRefreshLayout lineDetailsRefreshLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView txt, @NonNull TextView txtHostMessage,
      @NonNull EditText txtLineDateSelection, @NonNull TextView txtLineDescription,
      @NonNull EditText txtLineTimeSelection, @NonNull TextView txtLineTitle,
      @NonNull TextView txtNumberInLine, @NonNull EditText txtQSocialOptionGroup,
      @NonNull TextView txtQueueMaxedOut, @NonNull TextView txtQueueSocialCounterNumber,
      @NonNull TextView txtQueueSocialPartySize, @NonNull TextView txtQueueTicketOption,
      @NonNull TextView txtTicketNo, @NonNull TextView txtTicketPartySize,
      @NonNull TextView txtUserInput, @NonNull TextView txtVmQueueRemainingTime,
      @NonNull TextView txtVwDateUserInput, @NonNull TextView txtVwNoLongerQueueMsg,
      @NonNull TextView txtVwNoLongerQueueTitle, @NonNull TextView txtVwSeeAllAttendees,
      @NonNull TextView txtVwTimeUserInput, @NonNull View vwBtnDotsClickableArea,
      @NonNull View vwBtnShareClickableArea, @NonNull View vwDateUserInputClickableArea,
      @NonNull View vwDummy, @NonNull View vwDummyRemainingEnd,
      @NonNull View vwDummyRemainingStart, @NonNull View vwSeeAllAttendeesClickableArea,
      @NonNull View vwTimeUserInputClickableArea) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAddMe = btnAddMe;
    this.btnBack = btnBack;
    this.btnCheckIn = btnCheckIn;
    this.btnDots = btnDots;
    this.btnQueueDetailsUpgrade = btnQueueDetailsUpgrade;
    this.btnQueueTicketDots = btnQueueTicketDots;
    this.btnQueueTicketFreeze = btnQueueTicketFreeze;
    this.btnShare = btnShare;
    this.circularSeekBarLineDetails = circularSeekBarLineDetails;
    this.contentScrollview = contentScrollview;
    this.etxtQSocialUserInput = etxtQSocialUserInput;
    this.etxtUserInput = etxtUserInput;
    this.fragmentLinesAtPlaceDetails = fragmentLinesAtPlaceDetails;
    this.groupEtaGreaterThanZero = groupEtaGreaterThanZero;
    this.groupQueueNoLongerAvailable = groupQueueNoLongerAvailable;
    this.imbVwArrow = imbVwArrow;
    this.imgClock = imgClock;
    this.imgDate = imgDate;
    this.imgPerson = imgPerson;
    this.imgQueueMinSocialPartySize = imgQueueMinSocialPartySize;
    this.imgQueueSocialAddPartySize = imgQueueSocialAddPartySize;
    this.imgVwCircleBorder = imgVwCircleBorder;
    this.imgVwNoLongerQueue = imgVwNoLongerQueue;
    this.imgVwNoLongerQueueClock = imgVwNoLongerQueueClock;
    this.imgVwQueueRemaining = imgVwQueueRemaining;
    this.layLineGeneralContainer = layLineGeneralContainer;
    this.lblLineDate = lblLineDate;
    this.lblLineTicketHeading = lblLineTicketHeading;
    this.lblLineTime = lblLineTime;
    this.lblQSocialOptionGroup = lblQSocialOptionGroup;
    this.lblQSocialUserInput = lblQSocialUserInput;
    this.lblQueueSocialCounter = lblQueueSocialCounter;
    this.lblQueueSocialPartySize = lblQueueSocialPartySize;
    this.lblRecentlyServedTicketHeading = lblRecentlyServedTicketHeading;
    this.lineDetailsRefreshLayout = lineDetailsRefreshLayout;
    this.progressBar = progressBar;
    this.txt = txt;
    this.txtHostMessage = txtHostMessage;
    this.txtLineDateSelection = txtLineDateSelection;
    this.txtLineDescription = txtLineDescription;
    this.txtLineTimeSelection = txtLineTimeSelection;
    this.txtLineTitle = txtLineTitle;
    this.txtNumberInLine = txtNumberInLine;
    this.txtQSocialOptionGroup = txtQSocialOptionGroup;
    this.txtQueueMaxedOut = txtQueueMaxedOut;
    this.txtQueueSocialCounterNumber = txtQueueSocialCounterNumber;
    this.txtQueueSocialPartySize = txtQueueSocialPartySize;
    this.txtQueueTicketOption = txtQueueTicketOption;
    this.txtTicketNo = txtTicketNo;
    this.txtTicketPartySize = txtTicketPartySize;
    this.txtUserInput = txtUserInput;
    this.txtVmQueueRemainingTime = txtVmQueueRemainingTime;
    this.txtVwDateUserInput = txtVwDateUserInput;
    this.txtVwNoLongerQueueMsg = txtVwNoLongerQueueMsg;
    this.txtVwNoLongerQueueTitle = txtVwNoLongerQueueTitle;
    this.txtVwSeeAllAttendees = txtVwSeeAllAttendees;
    this.txtVwTimeUserInput = txtVwTimeUserInput;
    this.vwBtnDotsClickableArea = vwBtnDotsClickableArea;
    this.vwBtnShareClickableArea = vwBtnShareClickableArea;
    this.vwDateUserInputClickableArea = vwDateUserInputClickableArea;
    this.vwDummy = vwDummy;
    this.vwDummyRemainingEnd = vwDummyRemainingEnd;
    this.vwDummyRemainingStart = vwDummyRemainingStart;
    this.vwSeeAllAttendeesClickableArea = vwSeeAllAttendeesClickableArea;
    this.vwTimeUserInputClickableArea = vwTimeUserInputClickableArea;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that fragmentLinesAtPlaceDetails holds.
    return rootView;
  }

  /**
   * Inflates with no parent. With null passed, LayoutInflater does not turn the root tag's layout_
   * attributes into LayoutParams, so those attributes are not applied until the root is added to a
   * container that supplies its own.
   */
  @NonNull
  public static LineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it in one step. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static LineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand below. Passing parent still lets
    // LayoutInflater build LayoutParams from the root tag's layout_ attributes for that parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_lines_at_place_details, parent, false);
    // With attachToParent true and a null parent, this reaches addView on null and throws a
    // NullPointerException. The missing-view message is never produced in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the root is already in the parent when the
    // exception is thrown, and nothing here removes it.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids, not only one made by inflate.
   * findViewById also matches the view itself and scans the tree once per id, so with 67 lookups
   * the cost is about 67 tree walks.
   */
  @NonNull
  public static LineDetailsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, reported below.
    int id;
    // The labeled block works as a forward jump. Each failed check breaks to the code after the
    // block, while full success returns from inside it, so that code runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so at a break it already holds the id of the view
      // that was not found. The lookups run in field order, so only the first missing id is
      // reported even if later ones are missing too. This id is also taken from a library's R
      // class rather than the app's.
      id = com.stripe.android.R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add_me;
      // findViewById is generic, so this assignment casts. If the view with this id is of another
      // class, a ClassCastException escapes here instead of the missing-view exception below.
      Button btnAddMe = rootView.findViewById(id);
      if (btnAddMe == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      Button btnCheckIn = rootView.findViewById(id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_dots;
      ImageView btnDots = rootView.findViewById(id);
      if (btnDots == null) {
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

      id = R.id.etxt_q_social_user_input;
      EditText etxtQSocialUserInput = rootView.findViewById(id);
      if (etxtQSocialUserInput == null) {
        break missingId;
      }

      id = R.id.etxt_user_input;
      EditText etxtUserInput = rootView.findViewById(id);
      if (etxtUserInput == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast directly, so it can never be the reported missing
      // id, and a root that is not a ConstraintLayout throws a ClassCastException at this point.
      ConstraintLayout fragmentLinesAtPlaceDetails = (ConstraintLayout) rootView;

      // A Group is itself a view in the tree, so findViewById finds it like any other child, and
      // its absence is reported the same way.
      id = R.id.group_eta_greater_than_zero;
      Group groupEtaGreaterThanZero = rootView.findViewById(id);
      if (groupEtaGreaterThanZero == null) {
        break missingId;
      }

      id = R.id.group_queue_no_longer_available;
      Group groupQueueNoLongerAvailable = rootView.findViewById(id);
      if (groupQueueNoLongerAvailable == null) {
        break missingId;
      }

      id = R.id.imb_vw_arrow;
      ImageView imbVwArrow = rootView.findViewById(id);
      if (imbVwArrow == null) {
        break missingId;
      }

      id = R.id.img_clock;
      ImageView imgClock = rootView.findViewById(id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_date;
      ImageView imgDate = rootView.findViewById(id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = rootView.findViewById(id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.img_queue_min_social_party_size;
      ImageView imgQueueMinSocialPartySize = rootView.findViewById(id);
      if (imgQueueMinSocialPartySize == null) {
        break missingId;
      }

      id = R.id.img_queue_social_add_party_size;
      ImageView imgQueueSocialAddPartySize = rootView.findViewById(id);
      if (imgQueueSocialAddPartySize == null) {
        break missingId;
      }

      id = R.id.img_vw_circle_border;
      ImageView imgVwCircleBorder = rootView.findViewById(id);
      if (imgVwCircleBorder == null) {
        break missingId;
      }

      id = R.id.img_vw_no_longer_queue;
      ImageView imgVwNoLongerQueue = rootView.findViewById(id);
      if (imgVwNoLongerQueue == null) {
        break missingId;
      }

      id = R.id.img_vw_no_longer_queue_clock;
      ImageView imgVwNoLongerQueueClock = rootView.findViewById(id);
      if (imgVwNoLongerQueueClock == null) {
        break missingId;
      }

      id = R.id.img_vw_queue_remaining;
      ImageView imgVwQueueRemaining = rootView.findViewById(id);
      if (imgVwQueueRemaining == null) {
        break missingId;
      }

      // Found by id inside the tree, although it has the same type as the root.
      id = R.id.lay_line_general_container;
      ConstraintLayout layLineGeneralContainer = rootView.findViewById(id);
      if (layLineGeneralContainer == null) {
        break missingId;
      }

      id = R.id.lbl_line_date;
      TextView lblLineDate = rootView.findViewById(id);
      if (lblLineDate == null) {
        break missingId;
      }

      id = R.id.lbl_line_ticket_heading;
      TextView lblLineTicketHeading = rootView.findViewById(id);
      if (lblLineTicketHeading == null) {
        break missingId;
      }

      id = R.id.lbl_line_time;
      TextView lblLineTime = rootView.findViewById(id);
      if (lblLineTime == null) {
        break missingId;
      }

      id = R.id.lbl_q_social_option_group;
      TextView lblQSocialOptionGroup = rootView.findViewById(id);
      if (lblQSocialOptionGroup == null) {
        break missingId;
      }

      id = R.id.lbl_q_social_user_input;
      TextView lblQSocialUserInput = rootView.findViewById(id);
      if (lblQSocialUserInput == null) {
        break missingId;
      }

      id = R.id.lbl_queue_social_counter;
      TextView lblQueueSocialCounter = rootView.findViewById(id);
      if (lblQueueSocialCounter == null) {
        break missingId;
      }

      id = R.id.lbl_queue_social_party_size;
      TextView lblQueueSocialPartySize = rootView.findViewById(id);
      if (lblQueueSocialPartySize == null) {
        break missingId;
      }

      id = R.id.lbl_recently_served_ticket_heading;
      TextView lblRecentlyServedTicketHeading = rootView.findViewById(id);
      if (lblRecentlyServedTicketHeading == null) {
        break missingId;
      }

      // A SwipeRefreshLayout found by id. The pull-to-refresh behaviour itself is wired up outside
      // this binding.
      id = R.id.line_details_refresh_layout;
      SwipeRefreshLayout lineDetailsRefreshLayout = rootView.findViewById(id);
      if (lineDetailsRefreshLayout == null) {
        break missingId;
      }

      // Uses the library's R class again. If the layout's progress bar has an id from the app's
      // own resources, this lookup returns null and bind throws.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast to ImageView to match the field. A TextView with this id would fail with a
      // ClassCastException here rather than reach the constructor.
      id = R.id.txt;
      ImageView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_host_message;
      TextView txtHostMessage = rootView.findViewById(id);
      if (txtHostMessage == null) {
        break missingId;
      }

      // Cast to EditText. A plain TextView under this id fails the cast, even though the field
      // name begins with txt.
      id = R.id.txt_line_date_selection;
      EditText txtLineDateSelection = rootView.findViewById(id);
      if (txtLineDateSelection == null) {
        break missingId;
      }

      id = R.id.txt_line_description;
      TextView txtLineDescription = rootView.findViewById(id);
      if (txtLineDescription == null) {
        break missingId;
      }

      id = R.id.txt_line_time_selection;
      EditText txtLineTimeSelection = rootView.findViewById(id);
      if (txtLineTimeSelection == null) {
        break missingId;
      }

      id = R.id.txt_line_title;
      TextView txtLineTitle = rootView.findViewById(id);
      if (txtLineTitle == null) {
        break missingId;
      }

      id = R.id.txt_number_in_line;
      TextView txtNumberInLine = rootView.findViewById(id);
      if (txtNumberInLine == null) {
        break missingId;
      }

      id = R.id.txt_q_social_option_group;
      EditText txtQSocialOptionGroup = rootView.findViewById(id);
      if (txtQSocialOptionGroup == null) {
        break missingId;
      }

      id = R.id.txt_queue_maxed_out;
      TextView txtQueueMaxedOut = rootView.findViewById(id);
      if (txtQueueMaxedOut == null) {
        break missingId;
      }

      id = R.id.txt_queue_social_counter_number;
      TextView txtQueueSocialCounterNumber = rootView.findViewById(id);
      if (txtQueueSocialCounterNumber == null) {
        break missingId;
      }

      id = R.id.txt_queue_social_party_size;
      TextView txtQueueSocialPartySize = rootView.findViewById(id);
      if (txtQueueSocialPartySize == null) {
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

      id = R.id.txt_user_input;
      TextView txtUserInput = rootView.findViewById(id);
      if (txtUserInput == null) {
        break missingId;
      }

      id = R.id.txt_vm_queue_remaining_time;
      TextView txtVmQueueRemainingTime = rootView.findViewById(id);
      if (txtVmQueueRemainingTime == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_user_input;
      TextView txtVwDateUserInput = rootView.findViewById(id);
      if (txtVwDateUserInput == null) {
        break missingId;
      }

      id = R.id.txt_vw_no_longer_queue_msg;
      TextView txtVwNoLongerQueueMsg = rootView.findViewById(id);
      if (txtVwNoLongerQueueMsg == null) {
        break missingId;
      }

      id = R.id.txt_vw_no_longer_queue_title;
      TextView txtVwNoLongerQueueTitle = rootView.findViewById(id);
      if (txtVwNoLongerQueueTitle == null) {
        break missingId;
      }

      id = R.id.txt_vw_see_all_attendees;
      TextView txtVwSeeAllAttendees = rootView.findViewById(id);
      if (txtVwSeeAllAttendees == null) {
        break missingId;
      }

      id = R.id.txt_vw_time_user_input;
      TextView txtVwTimeUserInput = rootView.findViewById(id);
      if (txtVwTimeUserInput == null) {
        break missingId;
      }

      id = R.id.vw_btn_dots_clickable_area;
      View vwBtnDotsClickableArea = rootView.findViewById(id);
      if (vwBtnDotsClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_btn_share_clickable_area;
      View vwBtnShareClickableArea = rootView.findViewById(id);
      if (vwBtnShareClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_date_user_input_clickable_area;
      View vwDateUserInputClickableArea = rootView.findViewById(id);
      if (vwDateUserInputClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_dummy;
      View vwDummy = rootView.findViewById(id);
      if (vwDummy == null) {
        break missingId;
      }

      id = R.id.vw_dummy_remaining_end;
      View vwDummyRemainingEnd = rootView.findViewById(id);
      if (vwDummyRemainingEnd == null) {
        break missingId;
      }

      id = R.id.vw_dummy_remaining_start;
      View vwDummyRemainingStart = rootView.findViewById(id);
      if (vwDummyRemainingStart == null) {
        break missingId;
      }

      id = R.id.vw_see_all_attendees_clickable_area;
      View vwSeeAllAttendeesClickableArea = rootView.findViewById(id);
      if (vwSeeAllAttendeesClickableArea == null) {
        break missingId;
      }

      // This is the last check. Passing it means every required view was found.
      id = R.id.vw_time_user_input_clickable_area;
      View vwTimeUserInputClickableArea = rootView.findViewById(id);
      if (vwTimeUserInputClickableArea == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again and passed first, and
      // the same cast root is passed again as fragmentLinesAtPlaceDetails.
      return new LineDetailsBinding((ConstraintLayout) rootView, barrier, btnAddMe, btnBack,
          btnCheckIn, btnDots, btnQueueDetailsUpgrade, btnQueueTicketDots, btnQueueTicketFreeze,
          btnShare, circularSeekBarLineDetails, contentScrollview, etxtQSocialUserInput,
          etxtUserInput, fragmentLinesAtPlaceDetails, groupEtaGreaterThanZero,
          groupQueueNoLongerAvailable, imbVwArrow, imgClock, imgDate, imgPerson,
          imgQueueMinSocialPartySize, imgQueueSocialAddPartySize, imgVwCircleBorder,
          imgVwNoLongerQueue, imgVwNoLongerQueueClock, imgVwQueueRemaining, layLineGeneralContainer,
          lblLineDate, lblLineTicketHeading, lblLineTime, lblQSocialOptionGroup,
          lblQSocialUserInput, lblQueueSocialCounter, lblQueueSocialPartySize,
          lblRecentlyServedTicketHeading, lineDetailsRefreshLayout, progressBar, txt,
          txtHostMessage, txtLineDateSelection, txtLineDescription, txtLineTimeSelection,
          txtLineTitle, txtNumberInLine, txtQSocialOptionGroup, txtQueueMaxedOut,
          txtQueueSocialCounterNumber, txtQueueSocialPartySize, txtQueueTicketOption, txtTicketNo,
          txtTicketPartySize, txtUserInput, txtVmQueueRemainingTime, txtVwDateUserInput,
          txtVwNoLongerQueueMsg, txtVwNoLongerQueueTitle, txtVwSeeAllAttendees, txtVwTimeUserInput,
          vwBtnDotsClickableArea, vwBtnShareClickableArea, vwDateUserInputClickableArea, vwDummy,
          vwDummyRemainingEnd, vwDummyRemainingStart, vwSeeAllAttendeesClickableArea,
          vwTimeUserInputClickableArea);
    }
    // Turns the numeric id into its full resource name, package:id/entry. For example, with
    // btn_share absent the message ends in :id/btn_share after the package name. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing in the signature warns callers. A layout edit that
    // removes or retypes any of these ids surfaces only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
