/*
 * Holds typed references to the views of the queue guest details layout, so callers reach them as
 * fields instead of repeated lookups. inflate builds the view tree and hands it to bind, which
 * finds each view by id. A missing required view aborts binding with that id's resource name.
 * Views marked @Nullable may be absent in some layout variants and are stored as null. Fields are
 * final and set once in the constructor, and getRoot returns the layout root the binding was built
 * from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.widget.FormattedPhoneField;

public final class QueueGuestDetailsBinding implements ViewBinding {
  /**
   * The top-level layout; getRoot returns it, and bind requires the inflated root itself to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The three footer buttons are all required: bind fails if any of them is absent.
   */
  @NonNull
  public final Button btnCancelQpGuestDetails;

  @NonNull
  public final Button btnClearQpGuestDetails;

  @NonNull
  public final Button btnDoneQpGuestDetails;

  /**
   * Card containers for the location, queue and add-people sections; each is required and must be
   * a CardView in the layout, or the cast in bind throws.
   */
  @NonNull
  public final CardView cardGuestLocation;

  @NonNull
  public final CardView cardGuestQueue;

  @NonNull
  public final CardView cardQpAddPeople;

  /**
   * Text inputs looked up as required views; the layout must declare each one as an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText edTxtSearchPeople;

  @NonNull
  public final EditText etxtQpGuestName;

  /**
   * A custom phone input type; bind casts the found view to it, so a plain EditText under this id
   * would throw ClassCastException.
   */
  @NonNull
  public final FormattedPhoneField etxtQpGuestPhone;

  @NonNull
  public final EditText etxtQpGuestUserInput;

  @Nullable
  public final ImageView imgClock;

  @Nullable
  public final ImageView imgDate;

  /**
   * Required icons; bind fails if any of these four ids is absent.
   */
  @NonNull
  public final ImageView imgQpGuestCheck;

  @NonNull
  public final ImageView imgQpGuestDropdown;

  @NonNull
  public final ImageView imgQpGuestFlag;

  @NonNull
  public final ImageView imgQpSearchPeople;

  /**
   * Typed as a plain View, so any widget class under this id satisfies the binding.
   */
  @NonNull
  public final View imgQpSearchPeopleArea;

  @NonNull
  public final TextView lblGuestAddPeople;

  @NonNull
  public final TextView lblGuestSelectLocation;

  @NonNull
  public final TextView lblGuestSelectQueue;

  /**
   * These date and time labels are optional, like the other date and time fields, and are null in
   * layouts without them.
   */
  @Nullable
  public final TextView lblLineDate;

  @Nullable
  public final TextView lblLineTime;

  /**
   * Labels for the guest form; all are required, so a layout must declare each of these ids as a
   * TextView.
   */
  @NonNull
  public final TextView lblQpGuestDetails;

  @NonNull
  public final TextView lblQpGuestName;

  @NonNull
  public final TextView lblQpGuestOptionGroup;

  @NonNull
  public final TextView lblQpGuestPartySize;

  @NonNull
  public final TextView lblQpGuestPhone;

  @NonNull
  public final TextView lblQpGuestUserInput;

  @NonNull
  public final CardView llFooterQpGuestDetails;

  /**
   * A ConstraintLayout Group, which toggles the visibility of the views it references together;
   * bind requires it.
   */
  @NonNull
  public final Group noBranchWithRegularQueuesGroup;

  /**
   * Required pull-to-refresh container from the AndroidX SwipeRefreshLayout library.
   */
  @NonNull
  public final SwipeRefreshLayout qpGuestRefreshLayout;

  /**
   * Both RecyclerViews are required views; the binding only holds them and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rcQpGuestPeople;

  /**
   * When built through bind, this is the same object as root, because bind assigns the root view
   * itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootNotification;

  @NonNull
  public final RecyclerView rvGuestQueue;

  /**
   * An AppCompat Toolbar, not the framework one; the layout must use the androidx type under this
   * id.
   */
  @NonNull
  public final Toolbar toolbarQueueGuestDetails;

  /**
   * Optional date and time entry fields, null when the layout lacks them.
   */
  @Nullable
  public final EditText txtLineDateSelection;

  @Nullable
  public final EditText txtLineTimeSelection;

  /**
   * Message texts for the location, people and queue sections, all required.
   */
  @NonNull
  public final TextView txtLocationMessage;

  @NonNull
  public final TextView txtPeopleMessage;

  /**
   * Remaining required text views; each cast in bind expects a TextView or a subclass of it.
   */
  @NonNull
  public final TextView txtQpAddGuest;

  @NonNull
  public final TextView txtQpGuestAreaCode;

  @NonNull
  public final TextView txtQpGuestLocation;

  @NonNull
  public final TextView txtQpGuestOptionGroup;

  @NonNull
  public final TextView txtQpGuestPartySize;

  @NonNull
  public final TextView txtQueueMessage;

  /**
   * These two optional text views and the two optional clickable areas below are stored as found,
   * possibly null.
   */
  @Nullable
  public final TextView txtVwDateUserInput;

  @Nullable
  public final TextView txtVwTimeUserInput;

  @Nullable
  public final View vwDateUserInputClickableArea;

  /**
   * Required plain View; bind accepts any widget class for this id.
   */
  @NonNull
  public final View vwQpGuestEditFalse;

  @Nullable
  public final View vwTimeUserInputClickableArea;

  public QueueGuestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelQpGuestDetails, @NonNull Button btnClearQpGuestDetails,
      @NonNull Button btnDoneQpGuestDetails, @NonNull CardView cardGuestLocation,
      @NonNull CardView cardGuestQueue, @NonNull CardView cardQpAddPeople,
      @NonNull EditText edTxtSearchPeople, @NonNull EditText etxtQpGuestName,
      @NonNull FormattedPhoneField etxtQpGuestPhone, @NonNull EditText etxtQpGuestUserInput,
      @Nullable ImageView imgClock, @Nullable ImageView imgDate,
      @NonNull ImageView imgQpGuestCheck, @NonNull ImageView imgQpGuestDropdown,
      @NonNull ImageView imgQpGuestFlag, @NonNull ImageView imgQpSearchPeople,
      @NonNull View imgQpSearchPeopleArea, @NonNull TextView lblGuestAddPeople,
      @NonNull TextView lblGuestSelectLocation, @NonNull TextView lblGuestSelectQueue,
      @Nullable TextView lblLineDate, @Nullable TextView lblLineTime,
      @NonNull TextView lblQpGuestDetails, @NonNull TextView lblQpGuestName,
      @NonNull TextView lblQpGuestOptionGroup, @NonNull TextView lblQpGuestPartySize,
      @NonNull TextView lblQpGuestPhone, @NonNull TextView lblQpGuestUserInput,
      @NonNull CardView llFooterQpGuestDetails, @NonNull Group noBranchWithRegularQueuesGroup,
      @NonNull SwipeRefreshLayout qpGuestRefreshLayout, @NonNull RecyclerView rcQpGuestPeople,
      @NonNull ConstraintLayout rootNotification, @NonNull RecyclerView rvGuestQueue,
      @NonNull Toolbar toolbarQueueGuestDetails, @Nullable EditText txtLineDateSelection,
      @Nullable EditText txtLineTimeSelection, @NonNull TextView txtLocationMessage,
      @NonNull TextView txtPeopleMessage, @NonNull TextView txtQpAddGuest,
      @NonNull TextView txtQpGuestAreaCode, @NonNull TextView txtQpGuestLocation,
      @NonNull TextView txtQpGuestOptionGroup, @NonNull TextView txtQpGuestPartySize,
      @NonNull TextView txtQueueMessage, @Nullable TextView txtVwDateUserInput,
      @Nullable TextView txtVwTimeUserInput, @Nullable View vwDateUserInputClickableArea,
      @NonNull View vwQpGuestEditFalse, @Nullable View vwTimeUserInputClickableArea) {
    this.root = rootView;
    this.btnCancelQpGuestDetails = btnCancelQpGuestDetails;
    this.btnClearQpGuestDetails = btnClearQpGuestDetails;
    this.btnDoneQpGuestDetails = btnDoneQpGuestDetails;
    this.cardGuestLocation = cardGuestLocation;
    this.cardGuestQueue = cardGuestQueue;
    this.cardQpAddPeople = cardQpAddPeople;
    this.edTxtSearchPeople = edTxtSearchPeople;
    this.etxtQpGuestName = etxtQpGuestName;
    this.etxtQpGuestPhone = etxtQpGuestPhone;
    this.etxtQpGuestUserInput = etxtQpGuestUserInput;
    this.imgClock = imgClock;
    this.imgDate = imgDate;
    this.imgQpGuestCheck = imgQpGuestCheck;
    this.imgQpGuestDropdown = imgQpGuestDropdown;
    this.imgQpGuestFlag = imgQpGuestFlag;
    this.imgQpSearchPeople = imgQpSearchPeople;
    this.imgQpSearchPeopleArea = imgQpSearchPeopleArea;
    this.lblGuestAddPeople = lblGuestAddPeople;
    this.lblGuestSelectLocation = lblGuestSelectLocation;
    this.lblGuestSelectQueue = lblGuestSelectQueue;
    this.lblLineDate = lblLineDate;
    this.lblLineTime = lblLineTime;
    this.lblQpGuestDetails = lblQpGuestDetails;
    this.lblQpGuestName = lblQpGuestName;
    this.lblQpGuestOptionGroup = lblQpGuestOptionGroup;
    this.lblQpGuestPartySize = lblQpGuestPartySize;
    this.lblQpGuestPhone = lblQpGuestPhone;
    this.lblQpGuestUserInput = lblQpGuestUserInput;
    this.llFooterQpGuestDetails = llFooterQpGuestDetails;
    this.noBranchWithRegularQueuesGroup = noBranchWithRegularQueuesGroup;
    this.qpGuestRefreshLayout = qpGuestRefreshLayout;
    this.rcQpGuestPeople = rcQpGuestPeople;
    this.rootNotification = rootNotification;
    this.rvGuestQueue = rvGuestQueue;
    this.toolbarQueueGuestDetails = toolbarQueueGuestDetails;
    this.txtLineDateSelection = txtLineDateSelection;
    this.txtLineTimeSelection = txtLineTimeSelection;
    this.txtLocationMessage = txtLocationMessage;
    this.txtPeopleMessage = txtPeopleMessage;
    this.txtQpAddGuest = txtQpAddGuest;
    this.txtQpGuestAreaCode = txtQpGuestAreaCode;
    this.txtQpGuestLocation = txtQpGuestLocation;
    this.txtQpGuestOptionGroup = txtQpGuestOptionGroup;
    this.txtQpGuestPartySize = txtQpGuestPartySize;
    this.txtQueueMessage = txtQueueMessage;
    this.txtVwDateUserInput = txtVwDateUserInput;
    this.txtVwTimeUserInput = txtVwTimeUserInput;
    this.vwDateUserInputClickableArea = vwDateUserInputClickableArea;
    this.vwQpGuestEditFalse = vwQpGuestEditFalse;
    this.vwTimeUserInputClickableArea = vwTimeUserInputClickableArea;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating without a parent, so the result is detached and its root layout
   * parameters are not resolved from a parent.
   */
  @NonNull
  public static QueueGuestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is then added to it directly.
   */
  @NonNull
  public static QueueGuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself; passing parent still lets its layout parameters be generated.
    View root = inflater.inflate(R.layout.activity_queue_guest_details, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout rather than
      // at the parent.
      parent.addView(root);
    }
    // bind then resolves every child view from the inflated tree.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree; rootView must be a ConstraintLayout, and
   * every required id must be present and of the declared type, or this throws.
   */
  @NonNull
  public static QueueGuestDetailsBinding bind(@NonNull View rootView) {
    // Views that may be absent from some layout variants are looked up without a null check.
    int id;
    // id holds the last required id looked up. Any break out of this labeled block reaches the
    // throw below with that id, while a complete pass returns from inside the block.
    missingId: {
      // The id is assigned before each required lookup so that it names the view that failed.
      id = R.id.btn_cancel_qp_guest_details;
      Button btnCancelQpGuestDetails = (Button) rootView.findViewById(id);
      // The first missing required view stops binding; views after it are not looked up.
      if (btnCancelQpGuestDetails == null) {
        break missingId;
      }

      id = R.id.btn_clear_qp_guest_details;
      Button btnClearQpGuestDetails = (Button) rootView.findViewById(id);
      if (btnClearQpGuestDetails == null) {
        break missingId;
      }

      id = R.id.btn_done_qp_guest_details;
      Button btnDoneQpGuestDetails = (Button) rootView.findViewById(id);
      if (btnDoneQpGuestDetails == null) {
        break missingId;
      }

      id = R.id.card_guest_location;
      CardView cardGuestLocation = (CardView) rootView.findViewById(id);
      if (cardGuestLocation == null) {
        break missingId;
      }

      id = R.id.card_guest_queue;
      CardView cardGuestQueue = (CardView) rootView.findViewById(id);
      if (cardGuestQueue == null) {
        break missingId;
      }

      id = R.id.card_qp_add_people;
      CardView cardQpAddPeople = (CardView) rootView.findViewById(id);
      if (cardQpAddPeople == null) {
        break missingId;
      }

      id = R.id.ed_txt_search_people;
      EditText edTxtSearchPeople = (EditText) rootView.findViewById(id);
      if (edTxtSearchPeople == null) {
        break missingId;
      }

      id = R.id.etxt_qp_guest_name;
      EditText etxtQpGuestName = (EditText) rootView.findViewById(id);
      if (etxtQpGuestName == null) {
        break missingId;
      }

      id = R.id.etxt_qp_guest_phone;
      FormattedPhoneField etxtQpGuestPhone = (FormattedPhoneField) rootView.findViewById(id);
      if (etxtQpGuestPhone == null) {
        break missingId;
      }

      id = R.id.etxt_qp_guest_user_input;
      EditText etxtQpGuestUserInput = (EditText) rootView.findViewById(id);
      if (etxtQpGuestUserInput == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave id unchanged, so they can never be
      // reported as missing.
      ImageView imgClock = (ImageView) rootView.findViewById(R.id.img_clock);

      ImageView imgDate = (ImageView) rootView.findViewById(R.id.img_date);

      id = R.id.img_qp_guest_check;
      ImageView imgQpGuestCheck = (ImageView) rootView.findViewById(id);
      if (imgQpGuestCheck == null) {
        break missingId;
      }

      id = R.id.img_qp_guest_dropdown;
      ImageView imgQpGuestDropdown = (ImageView) rootView.findViewById(id);
      if (imgQpGuestDropdown == null) {
        break missingId;
      }

      id = R.id.img_qp_guest_flag;
      ImageView imgQpGuestFlag = (ImageView) rootView.findViewById(id);
      if (imgQpGuestFlag == null) {
        break missingId;
      }

      id = R.id.img_qp_search_people;
      ImageView imgQpSearchPeople = (ImageView) rootView.findViewById(id);
      if (imgQpSearchPeople == null) {
        break missingId;
      }

      id = R.id.img_qp_search_people_area;
      // No cast here: any View type is accepted.
      View imgQpSearchPeopleArea = rootView.findViewById(id);
      if (imgQpSearchPeopleArea == null) {
        break missingId;
      }

      id = R.id.lbl_guest_add_people;
      TextView lblGuestAddPeople = (TextView) rootView.findViewById(id);
      if (lblGuestAddPeople == null) {
        break missingId;
      }

      id = R.id.lbl_guest_select_location;
      TextView lblGuestSelectLocation = (TextView) rootView.findViewById(id);
      if (lblGuestSelectLocation == null) {
        break missingId;
      }

      id = R.id.lbl_guest_select_queue;
      TextView lblGuestSelectQueue = (TextView) rootView.findViewById(id);
      if (lblGuestSelectQueue == null) {
        break missingId;
      }

      TextView lblLineDate = (TextView) rootView.findViewById(R.id.lbl_line_date);

      TextView lblLineTime = (TextView) rootView.findViewById(R.id.lbl_line_time);

      id = R.id.lbl_qp_guest_details;
      TextView lblQpGuestDetails = (TextView) rootView.findViewById(id);
      if (lblQpGuestDetails == null) {
        break missingId;
      }

      id = R.id.lbl_qp_guest_name;
      TextView lblQpGuestName = (TextView) rootView.findViewById(id);
      if (lblQpGuestName == null) {
        break missingId;
      }

      id = R.id.lbl_qp_guest_option_group;
      TextView lblQpGuestOptionGroup = (TextView) rootView.findViewById(id);
      if (lblQpGuestOptionGroup == null) {
        break missingId;
      }

      id = R.id.lbl_qp_guest_party_size;
      TextView lblQpGuestPartySize = (TextView) rootView.findViewById(id);
      if (lblQpGuestPartySize == null) {
        break missingId;
      }

      id = R.id.lbl_qp_guest_phone;
      TextView lblQpGuestPhone = (TextView) rootView.findViewById(id);
      if (lblQpGuestPhone == null) {
        break missingId;
      }

      id = R.id.lbl_qp_guest_user_input;
      TextView lblQpGuestUserInput = (TextView) rootView.findViewById(id);
      if (lblQpGuestUserInput == null) {
        break missingId;
      }

      id = R.id.ll_footer_qp_guest_details;
      CardView llFooterQpGuestDetails = (CardView) rootView.findViewById(id);
      if (llFooterQpGuestDetails == null) {
        break missingId;
      }

      id = R.id.no_branch_with_regular_queues_group;
      // Group is a ConstraintLayout helper that sits in the hierarchy like other views, so
      // findViewById finds it.
      Group noBranchWithRegularQueuesGroup = (Group) rootView.findViewById(id);
      if (noBranchWithRegularQueuesGroup == null) {
        break missingId;
      }

      id = R.id.qp_guest_refresh_layout;
      SwipeRefreshLayout qpGuestRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (qpGuestRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rc_qp_guest_people;
      RecyclerView rcQpGuestPeople = (RecyclerView) rootView.findViewById(id);
      if (rcQpGuestPeople == null) {
        break missingId;
      }

      // No lookup: the root itself is reused, so this can never be missing; it fails only if
      // rootView is not a ConstraintLayout.
      ConstraintLayout rootNotification = (ConstraintLayout) rootView;

      id = R.id.rv_guest_queue;
      RecyclerView rvGuestQueue = (RecyclerView) rootView.findViewById(id);
      if (rvGuestQueue == null) {
        break missingId;
      }

      id = R.id.toolbar_queue_guest_details;
      Toolbar toolbarQueueGuestDetails = (Toolbar) rootView.findViewById(id);
      if (toolbarQueueGuestDetails == null) {
        break missingId;
      }

      // Null here simply means this layout variant has no date or time selection field.
      EditText txtLineDateSelection = (EditText) rootView.findViewById(R.id.txt_line_date_selection);

      EditText txtLineTimeSelection = (EditText) rootView.findViewById(R.id.txt_line_time_selection);

      id = R.id.txt_location_message;
      TextView txtLocationMessage = (TextView) rootView.findViewById(id);
      if (txtLocationMessage == null) {
        break missingId;
      }

      id = R.id.txt_people_message;
      TextView txtPeopleMessage = (TextView) rootView.findViewById(id);
      if (txtPeopleMessage == null) {
        break missingId;
      }

      id = R.id.txt_qp_add_guest;
      TextView txtQpAddGuest = (TextView) rootView.findViewById(id);
      if (txtQpAddGuest == null) {
        break missingId;
      }

      id = R.id.txt_qp_guest_area_code;
      TextView txtQpGuestAreaCode = (TextView) rootView.findViewById(id);
      if (txtQpGuestAreaCode == null) {
        break missingId;
      }

      id = R.id.txt_qp_guest_location;
      TextView txtQpGuestLocation = (TextView) rootView.findViewById(id);
      if (txtQpGuestLocation == null) {
        break missingId;
      }

      id = R.id.txt_qp_guest_option_group;
      TextView txtQpGuestOptionGroup = (TextView) rootView.findViewById(id);
      if (txtQpGuestOptionGroup == null) {
        break missingId;
      }

      id = R.id.txt_qp_guest_party_size;
      TextView txtQpGuestPartySize = (TextView) rootView.findViewById(id);
      if (txtQpGuestPartySize == null) {
        break missingId;
      }

      id = R.id.txt_queue_message;
      TextView txtQueueMessage = (TextView) rootView.findViewById(id);
      if (txtQueueMessage == null) {
        break missingId;
      }

      TextView txtVwDateUserInput = (TextView) rootView.findViewById(R.id.txt_vw_date_user_input);

      TextView txtVwTimeUserInput = (TextView) rootView.findViewById(R.id.txt_vw_time_user_input);

      View vwDateUserInputClickableArea = rootView.findViewById(R.id.vw_date_user_input_clickable_area);

      id = R.id.vw_qp_guest_edit_false;
      // Like the other plain-View lookups, this needs no cast and only its presence is checked.
      View vwQpGuestEditFalse = rootView.findViewById(id);
      if (vwQpGuestEditFalse == null) {
        break missingId;
      }

      View vwTimeUserInputClickableArea = rootView.findViewById(R.id.vw_time_user_input_clickable_area);

      // Reached only when every required view was found; optional ones may still be null.
      return new QueueGuestDetailsBinding((ConstraintLayout) rootView, btnCancelQpGuestDetails,
          btnClearQpGuestDetails, btnDoneQpGuestDetails, cardGuestLocation, cardGuestQueue,
          cardQpAddPeople, edTxtSearchPeople, etxtQpGuestName, etxtQpGuestPhone,
          etxtQpGuestUserInput, imgClock, imgDate, imgQpGuestCheck, imgQpGuestDropdown,
          imgQpGuestFlag, imgQpSearchPeople, imgQpSearchPeopleArea, lblGuestAddPeople,
          lblGuestSelectLocation, lblGuestSelectQueue, lblLineDate, lblLineTime, lblQpGuestDetails,
          lblQpGuestName, lblQpGuestOptionGroup, lblQpGuestPartySize, lblQpGuestPhone,
          lblQpGuestUserInput, llFooterQpGuestDetails, noBranchWithRegularQueuesGroup,
          qpGuestRefreshLayout, rcQpGuestPeople, rootNotification, rvGuestQueue,
          toolbarQueueGuestDetails, txtLineDateSelection, txtLineTimeSelection, txtLocationMessage,
          txtPeopleMessage, txtQpAddGuest, txtQpGuestAreaCode, txtQpGuestLocation,
          txtQpGuestOptionGroup, txtQpGuestPartySize, txtQueueMessage, txtVwDateUserInput,
          txtVwTimeUserInput, vwDateUserInputClickableArea, vwQpGuestEditFalse,
          vwTimeUserInputClickableArea);
    }
    // Only reached by a break; getResourceName turns the numeric id into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no binding ever exists with a required view set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
