/*
 * Binds the views of the all-events list layout into one object of final fields. Callers either
 * use one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up six views by ID in a fixed order and builds the binding only
 * when all of them are found. The first missing view stops the lookups and raises an exception
 * that names its resource, and the root itself must be a ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class AllEventsListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddEvent;

  @NonNull
  public final ImageView imgEmptyEvents;

  @NonNull
  public final RecyclerView recVwAllEvents;

  @NonNull
  public final ProgressBar recVwAllPromotionsProgress;

  @NonNull
  public final SwipeRefreshLayout refreshSwipeLay;

  @NonNull
  public final TextView txtVwEmptyEvents;

  public AllEventsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddEvent, @NonNull ImageView imgEmptyEvents,
      @NonNull RecyclerView recVwAllEvents, @NonNull ProgressBar recVwAllPromotionsProgress,
      @NonNull SwipeRefreshLayout refreshSwipeLay, @NonNull TextView txtVwEmptyEvents) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.imgEmptyEvents = imgEmptyEvents;
    this.recVwAllEvents = recVwAllEvents;
    this.recVwAllPromotionsProgress = recVwAllPromotionsProgress;
    this.refreshSwipeLay = refreshSwipeLay;
    this.txtVwEmptyEvents = txtVwEmptyEvents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent and bind receives the right view; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_all_events_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllEventsListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception below with break,
    // skipping the remaining lookups; only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.btn_add_event;
      ImageButton btnAddEvent = rootView.findViewById(id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.img_empty_events;
      ImageView imgEmptyEvents = rootView.findViewById(id);
      if (imgEmptyEvents == null) {
        break missingId;
      }

      id = R.id.rec_vw_all_events;
      RecyclerView recVwAllEvents = rootView.findViewById(id);
      if (recVwAllEvents == null) {
        break missingId;
      }

      id = R.id.rec_vw_all_promotions_progress;
      ProgressBar recVwAllPromotionsProgress = rootView.findViewById(id);
      if (recVwAllPromotionsProgress == null) {
        break missingId;
      }

      id = R.id.refresh_swipe_lay;
      SwipeRefreshLayout refreshSwipeLay = rootView.findViewById(id);
      if (refreshSwipeLay == null) {
        break missingId;
      }

      id = R.id.txt_vw_empty_events;
      TextView txtVwEmptyEvents = rootView.findViewById(id);
      if (txtVwEmptyEvents == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new AllEventsListBinding((ConstraintLayout) rootView, btnAddEvent, imgEmptyEvents,
          recVwAllEvents, recVwAllPromotionsProgress, refreshSwipeLay, txtVwEmptyEvents);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if
    // txt_vw_empty_events is absent, the first five lookups pass and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
