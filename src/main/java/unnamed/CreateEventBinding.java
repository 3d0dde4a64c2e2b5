/*
 * Holds typed references to the views of R.layout.activity_create_event, so callers use fields
 * instead of repeated lookups. Callers either call inflate, which inflates that layout and hands
 * the result to bind, or call bind on a view they inflated themselves. bind looks up each required
 * id in a fixed order. It either returns an instance whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. The instance keeps no other state,
 * and getRoot returns the outer ConstraintLayout, which the layout must have as its root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexAutocompleteTextView;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.GarveNexSwitchCompat;

/**
 * Implements ViewBinding so code written for any binding can reach the layout's root through
 * getRoot; every field is final and is set once by the constructor.
 */
public final class CreateEventBinding implements ViewBinding {
  /**
   * The layout's outermost view, the very object bind receives and casts; getRoot returns it, and
   * it is a different view from rootView1.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id and only checks that it
   * exists; the same holds for the other View-typed fields.
   */
  @NonNull
  public final View addEventTypesClickableArea;

  @NonNull
  public final AppCompatImageButton btnAddEventImage;

  @NonNull
  public final TextView btnAddEventTypes;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ChipGroup chipGroupTags;

  @NonNull
  public final GarvenexEditText edTxtEventDescription;

  @NonNull
  public final EditText edTxtEventTitle;

  @NonNull
  public final EditText edTxtEventUrl;

  @NonNull
  public final AutoCompleteTextView edTxtTags;

  @NonNull
  public final EditText etEventPrice;

  @NonNull
  public final ImageView imgDateEnd;

  @NonNull
  public final ImageView imgDateStart;

  @NonNull
  public final ImageView imgEventImages;

  @NonNull
  public final ImageView imgVwCancelClickableArea;

  @NonNull
  public final ImageView imgVwCancelUrl;

  @NonNull
  public final ImageView imgVwCancelVenue;

  @NonNull
  public final ImageView imgVwUrlClickableArea;

  @NonNull
  public final ImageView ivClockEnd;

  @NonNull
  public final ImageView ivClockStart;

  @NonNull
  public final TextView lblEventPriceCurrency;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relLayFooter;

  /**
   * A ScrollView found by id somewhere below the root; unlike rootView it is not what getRoot
   * returns, so do not mix the two up when adding or scrolling views.
   */
  @NonNull
  public final ScrollView rootView1;

  @NonNull
  public final RecyclerView rvEventTypeSelected;

  @NonNull
  public final GarveNexSwitchCompat switchUsersCanConfirmAttendance;

  @NonNull
  public final AppCompatTextView txtEventAddPhotoLabel;

  @NonNull
  public final TextView txtEventTitlePrice;

  @NonNull
  public final TextView txtNoEditPer;

  @NonNull
  public final TextView txtTimeOfEnd;

  @NonNull
  public final TextView txtTimeOfStart;

  @NonNull
  public final TextView txtUsersCanConfirmAttendance;

  @NonNull
  public final TextView txtVwDateEnd;

  @NonNull
  public final TextView txtVwDateStart;

  @NonNull
  public final TextView txtVwEndEvent;

  @NonNull
  public final TextView txtVwEventDate;

  @NonNull
  public final TextView txtVwEventDescription;

  @NonNull
  public final TextView txtVwEventTitle;

  @NonNull
  public final TextView txtVwEventUrl;

  @NonNull
  public final TextView txtVwEventVenue;

  @NonNull
  public final TextView txtVwStartEvent;

  @NonNull
  public final TextView txtVwTags;

  @NonNull
  public final TextView txtVwTypeOfEvent;

  @NonNull
  public final TextView txtVwTypeOfTicket;

  @NonNull
  public final TextView txtVwTypeOfTicketSelection;

  @NonNull
  public final TextView txtVwVenueAddress;

  @NonNull
  public final GarvenexAutocompleteTextView txtVwVenueInputAddLoc;

  @NonNull
  public final TextView txtVwVenueSuite;

  @NonNull
  public final View usersCanConfirmAttendanceSeparator;

  @NonNull
  public final View vwAddPhotoClickableArea;

  @NonNull
  public final View vwDummyCreateEvents;

  /**
   * Never looked up by id: bind stores the cast root here, so when built by bind this field and
   * rootView refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vwParentCreateEvents;

  @NonNull
  public final Toolbar vwToolbarCreateEvents;

  public CreateEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addEventTypesClickableArea, @NonNull AppCompatImageButton btnAddEventImage,
      @NonNull TextView btnAddEventTypes, @NonNull Button btnCancel, @NonNull ImageButton btnDelete,
      @NonNull Button btnDone, @NonNull ChipGroup chipGroupTags,
      @NonNull GarvenexEditText edTxtEventDescription, @NonNull EditText edTxtEventTitle,
      @NonNull EditText edTxtEventUrl, @NonNull AutoCompleteTextView edTxtTags,
      @NonNull EditText etEventPrice, @NonNull ImageView imgDateEnd,
      @NonNull ImageView imgDateStart, @NonNull ImageView imgEventImages,
      @NonNull ImageView imgVwCancelClickableArea, @NonNull ImageView imgVwCancelUrl,
      @NonNull ImageView imgVwCancelVenue, @NonNull ImageView imgVwUrlClickableArea,
      @NonNull ImageView ivClockEnd, @NonNull ImageView ivClockStart,
      @NonNull TextView lblEventPriceCurrency, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout relLayFooter, @NonNull ScrollView rootView1,
      @NonNull RecyclerView rvEventTypeSelected,
      @NonNull GarveNexSwitchCompat switchUsersCanConfirmAttendance,
      @NonNull AppCompatTextView txtEventAddPhotoLabel, @NonNull TextView txtEventTitlePrice,
      @NonNull TextView txtNoEditPer, @NonNull TextView txtTimeOfEnd,
      @NonNull TextView txtTimeOfStart, @NonNull TextView txtUsersCanConfirmAttendance,
      @NonNull TextView txtVwDateEnd, @NonNull TextView txtVwDateStart,
      @NonNull TextView txtVwEndEvent, @NonNull TextView txtVwEventDate,
      @NonNull TextView txtVwEventDescription, @NonNull TextView txtVwEventTitle,
      @NonNull TextView txtVwEventUrl, @NonNull TextView txtVwEventVenue,
      @NonNull TextView txtVwStartEvent, @NonNull TextView txtVwTags,
      @NonNull TextView txtVwTypeOfEvent, @NonNull TextView txtVwTypeOfTicket,
      @NonNull TextView txtVwTypeOfTicketSelection, @NonNull TextView txtVwVenueAddress,
      @NonNull GarvenexAutocompleteTextView txtVwVenueInputAddLoc,
      @NonNull TextView txtVwVenueSuite, @NonNull View usersCanConfirmAttendanceSeparator,
      @NonNull View vwAddPhotoClickableArea, @NonNull View vwDummyCreateEvents,
      @NonNull ConstraintLayout vwParentCreateEvents, @NonNull Toolbar vwToolbarCreateEvents) {
    // Assignments mirror the parameter order one to one; since most parameters share the type
    // TextView, reordering the signature without updating the call in bind would still compile but
    // silently swap views.
    this.rootView = rootView;
    this.addEventTypesClickableArea = addEventTypesClickableArea;
    this.btnAddEventImage = btnAddEventImage;
    this.btnAddEventTypes = btnAddEventTypes;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.chipGroupTags = chipGroupTags;
    this.edTxtEventDescription = edTxtEventDescription;
    this.edTxtEventTitle = edTxtEventTitle;
    this.edTxtEventUrl = edTxtEventUrl;
    this.edTxtTags = edTxtTags;
    this.etEventPrice = etEventPrice;
    this.imgDateEnd = imgDateEnd;
    this.imgDateStart = imgDateStart;
    this.imgEventImages = imgEventImages;
    this.imgVwCancelClickableArea = imgVwCancelClickableArea;
    this.imgVwCancelUrl = imgVwCancelUrl;
    this.imgVwCancelVenue = imgVwCancelVenue;
    this.imgVwUrlClickableArea = imgVwUrlClickableArea;
    this.ivClockEnd = ivClockEnd;
    this.ivClockStart = ivClockStart;
    this.lblEventPriceCurrency = lblEventPriceCurrency;
    this.progressBar = progressBar;
    this.relLayFooter = relLayFooter;
    this.rootView1 = rootView1;
    this.rvEventTypeSelected = rvEventTypeSelected;
    this.switchUsersCanConfirmAttendance = switchUsersCanConfirmAttendance;
    this.txtEventAddPhotoLabel = txtEventAddPhotoLabel;
    this.txtEventTitlePrice = txtEventTitlePrice;
    this.txtNoEditPer = txtNoEditPer;
    this.txtTimeOfEnd = txtTimeOfEnd;
    this.txtTimeOfStart = txtTimeOfStart;
    this.txtUsersCanConfirmAttendance = txtUsersCanConfirmAttendance;
    this.txtVwDateEnd = txtVwDateEnd;
    this.txtVwDateStart = txtVwDateStart;
    this.txtVwEndEvent = txtVwEndEvent;
    this.txtVwEventDate = txtVwEventDate;
    this.txtVwEventDescription = txtVwEventDescription;
    this.txtVwEventTitle = txtVwEventTitle;
    this.txtVwEventUrl = txtVwEventUrl;
    this.txtVwEventVenue = txtVwEventVenue;
    this.txtVwStartEvent = txtVwStartEvent;
    this.txtVwTags = txtVwTags;
    this.txtVwTypeOfEvent = txtVwTypeOfEvent;
    this.txtVwTypeOfTicket = txtVwTypeOfTicket;
    this.txtVwTypeOfTicketSelection = txtVwTypeOfTicketSelection;
    this.txtVwVenueAddress = txtVwVenueAddress;
    this.txtVwVenueInputAddLoc = txtVwVenueInputAddLoc;
    this.txtVwVenueSuite = txtVwVenueSuite;
    this.usersCanConfirmAttendanceSeparator = usersCanConfirmAttendanceSeparator;
    this.vwAddPhotoClickableArea = vwAddPhotoClickableArea;
    this.vwDummyCreateEvents = vwDummyCreateEvents;
    this.vwParentCreateEvents = vwParentCreateEvents;
    this.vwToolbarCreateEvents = vwToolbarCreateEvents;
  }

  /**
   * Satisfies ViewBinding with a narrower return type than View, so callers get the
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no layout params from a parent
   * and the view is attached nowhere, leaving the caller to add it, for example through
   * setContentView.
   */
  @NonNull
  public static CreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static CreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below: a non-null parent still supplies layout
    // params for the root, and bind works on the inflated root rather than on the parent, which
    // the inflater returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws even though the new view is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and builds the binding, throwing if any is absent;
   * rootView must itself be a ConstraintLayout or the cast near the end throws a
   * ClassCastException.
   */
  @NonNull
  public static CreateEventBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, which turns the id into
    // an error; reaching the return at its end means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent view
      // is reported; if both btn_cancel and btn_done are missing, the message names btn_cancel.
      id = R.id.add_event_types_clickable_area;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id, which the check below turns into a break.
      View addEventTypesClickableArea = rootView.findViewById(id);
      if (addEventTypesClickableArea == null) {
        break missingId;
      }

      id = R.id.btn_add_event_image;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // with the right id but an incompatible class throws a ClassCastException here instead of
      // the missing-view error.
      AppCompatImageButton btnAddEventImage = rootView.findViewById(id);
      if (btnAddEventImage == null) {
        break missingId;
      }

      id = R.id.btn_add_event_types;
      TextView btnAddEventTypes = rootView.findViewById(id);
      if (btnAddEventTypes == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chip_group_tags;
      ChipGroup chipGroupTags = rootView.findViewById(id);
      if (chipGroupTags == null) {
        break missingId;
      }

      id = R.id.ed_txt_event_description;
      GarvenexEditText edTxtEventDescription = rootView.findViewById(id);
      if (edTxtEventDescription == null) {
        break missingId;
      }

      id = R.id.ed_txt_event_title;
      EditText edTxtEventTitle = rootView.findViewById(id);
      if (edTxtEventTitle == null) {
        break missingId;
      }

      id = R.id.ed_txt_event_url;
      EditText edTxtEventUrl = rootView.findViewById(id);
      if (edTxtEventUrl == null) {
        break missingId;
      }

      id = R.id.ed_txt_tags;
      AutoCompleteTextView edTxtTags = rootView.findViewById(id);
      if (edTxtTags == null) {
        break missingId;
      }

      id = R.id.et_event_price;
      EditText etEventPrice = rootView.findViewById(id);
      if (etEventPrice == null) {
        break missingId;
      }

      id = R.id.img_date_end;
      ImageView imgDateEnd = rootView.findViewById(id);
      if (imgDateEnd == null) {
        break missingId;
      }

      id = R.id.img_date_start;
      ImageView imgDateStart = rootView.findViewById(id);
      if (imgDateStart == null) {
        break missingId;
      }

      id = R.id.img_event_images;
      ImageView imgEventImages = rootView.findViewById(id);
      if (imgEventImages == null) {
        break missingId;
      }

      id = R.id.img_vw_cancel_clickable_area;
      ImageView imgVwCancelClickableArea = rootView.findViewById(id);
      if (imgVwCancelClickableArea == null) {
        break missingId;
      }

      id = R.id.img_vw_cancel_url;
      ImageView imgVwCancelUrl = rootView.findViewById(id);
      if (imgVwCancelUrl == null) {
        break missingId;
      }

      id = R.id.img_vw_cancel_venue;
      ImageView imgVwCancelVenue = rootView.findViewById(id);
      if (imgVwCancelVenue == null) {
        break missingId;
      }

      id = R.id.img_vw_url_clickable_area;
      ImageView imgVwUrlClickableArea = rootView.findViewById(id);
      if (imgVwUrlClickableArea == null) {
        break missingId;
      }

      id = R.id.iv_clock_end;
      ImageView ivClockEnd = rootView.findViewById(id);
      if (ivClockEnd == null) {
        break missingId;
      }

      id = R.id.iv_clock_start;
      ImageView ivClockStart = rootView.findViewById(id);
      if (ivClockStart == null) {
        break missingId;
      }

      id = R.id.lbl_event_price_currency;
      TextView lblEventPriceCurrency = rootView.findViewById(id);
      if (lblEventPriceCurrency == null) {
        break missingId;
      }

      // This id comes from another package's resource class rather than the R imported above, so
      // the layout's progress bar must carry an id with that same value for the lookup to find it.
      id = com.facebook.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_lay_footer;
      LinearLayout relLayFooter = rootView.findViewById(id);
      if (relLayFooter == null) {
        break missingId;
      }

      // Looks up the id root_view, which names a ScrollView inside the layout, not the rootView
      // argument; the result is kept as rootView1.
      id = R.id.root_view;
      ScrollView rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rv_event_type_selected;
      RecyclerView rvEventTypeSelected = rootView.findViewById(id);
      if (rvEventTypeSelected == null) {
        break missingId;
      }

      id = R.id.switch_users_can_confirm_attendance;
      GarveNexSwitchCompat switchUsersCanConfirmAttendance = rootView.findViewById(id);
      if (switchUsersCanConfirmAttendance == null) {
        break missingId;
      }

      id = R.id.txt_event_add_photo_label;
      AppCompatTextView txtEventAddPhotoLabel = rootView.findViewById(id);
      if (txtEventAddPhotoLabel == null) {
        break missingId;
      }

      id = R.id.txt_event_title_price;
      TextView txtEventTitlePrice = rootView.findViewById(id);
      if (txtEventTitlePrice == null) {
        break missingId;
      }

      id = R.id.txt_no_edit_per;
      TextView txtNoEditPer = rootView.findViewById(id);
      if (txtNoEditPer == null) {
        break missingId;
      }

      id = R.id.txt_time_of_end;
      TextView txtTimeOfEnd = rootView.findViewById(id);
      if (txtTimeOfEnd == null) {
        break missingId;
      }

      id = R.id.txt_time_of_start;
      TextView txtTimeOfStart = rootView.findViewById(id);
      if (txtTimeOfStart == null) {
        break missingId;
      }

      id = R.id.txt_users_can_confirm_attendance;
      TextView txtUsersCanConfirmAttendance = rootView.findViewById(id);
      if (txtUsersCanConfirmAttendance == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_end;
      TextView txtVwDateEnd = rootView.findViewById(id);
      if (txtVwDateEnd == null) {
        break missingId;
      }

      id = R.id.txt_vw_date_start;
      TextView txtVwDateStart = rootView.findViewById(id);
      if (txtVwDateStart == null) {
        break missingId;
      }

      id = R.id.txt_vw_end_event;
      TextView txtVwEndEvent = rootView.findViewById(id);
      if (txtVwEndEvent == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_date;
      TextView txtVwEventDate = rootView.findViewById(id);
      if (txtVwEventDate == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_description;
      TextView txtVwEventDescription = rootView.findViewById(id);
      if (txtVwEventDescription == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_title;
      TextView txtVwEventTitle = rootView.findViewById(id);
      if (txtVwEventTitle == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_url;
      TextView txtVwEventUrl = rootView.findViewById(id);
      if (txtVwEventUrl == null) {
        break missingId;
      }

      id = R.id.txt_vw_event_venue;
      TextView txtVwEventVenue = rootView.findViewById(id);
      if (txtVwEventVenue == null) {
        break missingId;
      }

      id = R.id.txt_vw_start_event;
      TextView txtVwStartEvent = rootView.findViewById(id);
      if (txtVwStartEvent == null) {
        break missingId;
      }

      id = R.id.txt_vw_tags;
      TextView txtVwTags = rootView.findViewById(id);
      if (txtVwTags == null) {
        break missingId;
      }

      id = R.id.txt_vw_type_of_event;
      TextView txtVwTypeOfEvent = rootView.findViewById(id);
      if (txtVwTypeOfEvent == null) {
        break missingId;
      }

      id = R.id.txt_vw_type_of_ticket;
      TextView txtVwTypeOfTicket = rootView.findViewById(id);
      if (txtVwTypeOfTicket == null) {
        break missingId;
      }

      id = R.id.txt_vw_type_of_ticket_selection;
      TextView txtVwTypeOfTicketSelection = rootView.findViewById(id);
      if (txtVwTypeOfTicketSelection == null) {
        break missingId;
      }

      id = R.id.txt_vw_venue_address;
      TextView txtVwVenueAddress = rootView.findViewById(id);
      if (txtVwVenueAddress == null) {
        break missingId;
      }

      id = R.id.txt_vw_venue_input_add_loc;
      GarvenexAutocompleteTextView txtVwVenueInputAddLoc = rootView.findViewById(id);
      if (txtVwVenueInputAddLoc == null) {
        break missingId;
      }

      id = R.id.txt_vw_venue_suite;
      TextView txtVwVenueSuite = rootView.findViewById(id);
      if (txtVwVenueSuite == null) {
        break missingId;
      }

      id = R.id.users_can_confirm_attendance_separator;
      View usersCanConfirmAttendanceSeparator = rootView.findViewById(id);
      if (usersCanConfirmAttendanceSeparator == null) {
        break missingId;
      }

      id = R.id.vw_add_photo_clickable_area;
      View vwAddPhotoClickableArea = rootView.findViewById(id);
      if (vwAddPhotoClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_dummy_create_events;
      View vwDummyCreateEvents = rootView.findViewById(id);
      if (vwDummyCreateEvents == null) {
        break missingId;
      }

      // No lookup here: the parent view is the root itself, so this cast throws a
      // ClassCastException if the root is not a ConstraintLayout, and only after all earlier
      // lookups have succeeded.
      ConstraintLayout vwParentCreateEvents = (ConstraintLayout) rootView;

      // Still inside the labeled block, so a missing toolbar reports its own id even though the
      // cast above has already run.
      id = R.id.vw_toolbar_create_events;
      Toolbar vwToolbarCreateEvents = rootView.findViewById(id);
      if (vwToolbarCreateEvents == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as vwParentCreateEvents, and the arguments must
      // stay in the constructor's parameter order.
      return new CreateEventBinding((ConstraintLayout) rootView, addEventTypesClickableArea,
          btnAddEventImage, btnAddEventTypes, btnCancel, btnDelete, btnDone, chipGroupTags,
          edTxtEventDescription, edTxtEventTitle, edTxtEventUrl, edTxtTags, etEventPrice,
          imgDateEnd, imgDateStart, imgEventImages, imgVwCancelClickableArea, imgVwCancelUrl,
          imgVwCancelVenue, imgVwUrlClickableArea, ivClockEnd, ivClockStart, lblEventPriceCurrency,
          progressBar, relLayFooter, rootView1, rvEventTypeSelected, switchUsersCanConfirmAttendance,
          txtEventAddPhotoLabel, txtEventTitlePrice, txtNoEditPer, txtTimeOfEnd, txtTimeOfStart,
          txtUsersCanConfirmAttendance, txtVwDateEnd, txtVwDateStart, txtVwEndEvent, txtVwEventDate,
          txtVwEventDescription, txtVwEventTitle, txtVwEventUrl, txtVwEventVenue, txtVwStartEvent,
          txtVwTags, txtVwTypeOfEvent, txtVwTypeOfTicket, txtVwTypeOfTicketSelection,
          txtVwVenueAddress, txtVwVenueInputAddLoc, txtVwVenueSuite,
          usersCanConfirmAttendanceSeparator, vwAddPhotoClickableArea, vwDummyCreateEvents,
          vwParentCreateEvents, vwToolbarCreateEvents);
    }
    // Reached only through a break; id still holds the failed lookup, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so a missing done button yields the prefix text
    // followed by the package, a colon and id/btn_done.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
