/*
 * Gives typed access to the views of the activity_queue_participants layout. inflate creates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks each required
 * child up by id and wraps the two included loading views in LoadingViewBinding. It builds the
 * binding only when every lookup succeeds; a missing view stops construction with a
 * NullPointerException naming the first absent id, checked in declaration order.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class QueueParticipantsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddGuest;

  /**
   * A constraint-layout Group, which applies visibility changes to every view it references rather
   * than holding children itself.
   */
  @NonNull
  public final Group counterViewGroup;

  @NonNull
  public final ImageView imgAccessDenied;

  @NonNull
  public final ImageView imgStartQueueParticipantsLocation;

  /**
   * A nested binding over the included view found by loading_applicant, not the raw view;
   * loadingServing is built the same way from loading_serving.
   */
  @NonNull
  public final LoadingViewBinding loadingApplicant;

  @NonNull
  public final LoadingViewBinding loadingServing;

  @NonNull
  public final SwipeRefreshLayout queueParticipantsRefreshLayout;

  @NonNull
  public final RecyclerView rcQueueParticipantsParent;

  @NonNull
  public final Toolbar toolbarQueueParticipants;

  @NonNull
  public final TextView tvQueueParticipantsCounter;

  @NonNull
  public final TextView tvQueueParticipantsCounterNumber;

  @NonNull
  public final TextView txtContentAccessDenied;

  @NonNull
  public final TextView txtStartQueueParticipantLocation;

  @NonNull
  public final TextView txtTitleAccessDenied;

  @NonNull
  public final ConstraintLayout vwAccessDenied;

  @NonNull
  public final View vwCounter;

  @NonNull
  public final ConstraintLayout vwQueueParticipantsSelectLocation;

  /**
   * Typed as a plain View, so only generic View methods such as click listeners are available
   * without a cast.
   */
  @NonNull
  public final View vwQueueSelectLocationClickableArea;

  /**
   * Same object as rootView: bind passes the cast root for both parameters, so either field
   * reaches the whole layout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public QueueParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddGuest, @NonNull Group counterViewGroup,
      @NonNull ImageView imgAccessDenied, @NonNull ImageView imgStartQueueParticipantsLocation,
      @NonNull LoadingViewBinding loadingApplicant, @NonNull LoadingViewBinding loadingServing,
      @NonNull SwipeRefreshLayout queueParticipantsRefreshLayout,
      @NonNull RecyclerView rcQueueParticipantsParent, @NonNull Toolbar toolbarQueueParticipants,
      @NonNull TextView tvQueueParticipantsCounter,
      @NonNull TextView tvQueueParticipantsCounterNumber,
      @NonNull TextView txtContentAccessDenied, @NonNull TextView txtStartQueueParticipantLocation,
      @NonNull TextView txtTitleAccessDenied, @NonNull ConstraintLayout vwAccessDenied,
      @NonNull View vwCounter, @NonNull ConstraintLayout vwQueueParticipantsSelectLocation,
      @NonNull View vwQueueSelectLocationClickableArea,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.btnAddGuest = btnAddGuest;
    this.counterViewGroup = counterViewGroup;
    this.imgAccessDenied = imgAccessDenied;
    this.imgStartQueueParticipantsLocation = imgStartQueueParticipantsLocation;
    this.loadingApplicant = loadingApplicant;
    this.loadingServing = loadingServing;
    this.queueParticipantsRefreshLayout = queueParticipantsRefreshLayout;
    this.rcQueueParticipantsParent = rcQueueParticipantsParent;
    this.toolbarQueueParticipants = toolbarQueueParticipants;
    this.tvQueueParticipantsCounter = tvQueueParticipantsCounter;
    this.tvQueueParticipantsCounterNumber = tvQueueParticipantsCounterNumber;
    this.txtContentAccessDenied = txtContentAccessDenied;
    this.txtStartQueueParticipantLocation = txtStartQueueParticipantLocation;
    this.txtTitleAccessDenied = txtTitleAccessDenied;
    this.vwAccessDenied = vwAccessDenied;
    this.vwCounter = vwCounter;
    this.vwQueueParticipantsSelectLocation = vwQueueParticipantsSelectLocation;
    this.vwQueueSelectLocationClickableArea = vwQueueSelectLocationClickableArea;
    this.containerLayout = containerLayout;
  }

  /**
   * Returns ConstraintLayout rather than View, which the ViewBinding contract allows as a
   * covariant return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the inflated root rather than the
    // parent, while a non-null parent still supplies LayoutParams. Attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_queue_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueParticipantsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a check breaks out of the labeled block, this
    // value is what the error message reports.
    int id;
    // Each lookup breaks out of this block on the first null, skipping later lookups and the
    // constructor call. So the first missing view in this order is the one reported, even if
    // several are missing.
    missingId: {
      id = R.id.btn_qp_add_guest;
      ImageButton btnAddGuest = rootView.findViewById(id);
      if (btnAddGuest == null) {
        break missingId;
      }

      id = R.id.counter_view_group;
      Group counterViewGroup = rootView.findViewById(id);
      if (counterViewGroup == null) {
        break missingId;
      }

      id = R.id.img_access_denied;
      ImageView imgAccessDenied = rootView.findViewById(id);
      if (imgAccessDenied == null) {
        break missingId;
      }

      id = R.id.img_start_queue_participants_location;
      ImageView imgStartQueueParticipantsLocation = rootView.findViewById(id);
      if (imgStartQueueParticipantsLocation == null) {
        break missingId;
      }

      id = R.id.loading_applicant;
      // Looked up as a plain View and wrapped by LoadingViewBinding.bind only after the null check
      // passes. A missing include is therefore reported by this id rather than failing inside the
      // nested bind.
      View loadingApplicant = rootView.findViewById(id);
      if (loadingApplicant == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingApplicant = LoadingViewBinding.bind(loadingApplicant);

      id = R.id.loading_serving;
      View loadingServing = rootView.findViewById(id);
      if (loadingServing == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingServing = LoadingViewBinding.bind(loadingServing);

      id = R.id.queue_participants_refresh_layout;
      SwipeRefreshLayout queueParticipantsRefreshLayout = rootView.findViewById(id);
      if (queueParticipantsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rc_queue_participants_parent;
      RecyclerView rcQueueParticipantsParent = rootView.findViewById(id);
      if (rcQueueParticipantsParent == null) {
        break missingId;
      }

      id = R.id.toolbar_queue_participants;
      Toolbar toolbarQueueParticipants = rootView.findViewById(id);
      if (toolbarQueueParticipants == null) {
        break missingId;
      }

      id = R.id.tv_queue_participants_counter;
      TextView tvQueueParticipantsCounter = rootView.findViewById(id);
      if (tvQueueParticipantsCounter == null) {
        break missingId;
      }

      id = R.id.tv_queue_participants_counter_number;
      TextView tvQueueParticipantsCounterNumber = rootView.findViewById(id);
      if (tvQueueParticipantsCounterNumber == null) {
        break missingId;
      }

      id = R.id.txt_content_access_denied;
      TextView txtContentAccessDenied = rootView.findViewById(id);
      if (txtContentAccessDenied == null) {
        break missingId;
      }

      id = R.id.txt_start_queue_participant_location;
      TextView txtStartQueueParticipantLocation = rootView.findViewById(id);
      if (txtStartQueueParticipantLocation == null) {
        break missingId;
      }

      id = R.id.txt_title_access_denied;
      TextView txtTitleAccessDenied = rootView.findViewById(id);
      if (txtTitleAccessDenied == null) {
        break missingId;
      }

      id = R.id.vw_access_denied;
      ConstraintLayout vwAccessDenied = rootView.findViewById(id);
      if (vwAccessDenied == null) {
        break missingId;
      }

      id = R.id.vw_counter;
      View vwCounter = rootView.findViewById(id);
      if (vwCounter == null) {
        break missingId;
      }

      id = R.id.vw_queue_participants_select_location;
      ConstraintLayout vwQueueParticipantsSelectLocation = rootView.findViewById(id);
      if (vwQueueParticipantsSelectLocation == null) {
        break missingId;
      }

      id = R.id.vw_queue_select_location_clickable_area;
      View vwQueueSelectLocationClickableArea = rootView.findViewById(id);
      if (vwQueueSelectLocationClickableArea == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so it cannot be missing. A wrong root
      // type makes the cast throw ClassCastException rather than reach the missing-id path.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new QueueParticipantsBinding((ConstraintLayout) rootView, btnAddGuest,
          counterViewGroup, imgAccessDenied, imgStartQueueParticipantsLocation,
          binding_loadingApplicant, binding_loadingServing, queueParticipantsRefreshLayout,
          rcQueueParticipantsParent, toolbarQueueParticipants, tvQueueParticipantsCounter,
          tvQueueParticipantsCounterNumber, txtContentAccessDenied,
          txtStartQueueParticipantLocation, txtTitleAccessDenied, vwAccessDenied, vwCounter,
          vwQueueParticipantsSelectLocation, vwQueueSelectLocationClickableArea, containerLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/vw_counter, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
