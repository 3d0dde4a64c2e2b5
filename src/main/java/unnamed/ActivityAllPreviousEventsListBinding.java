/*
 * Holds the three child views of activity_all_previous_events_list together with its
 * ConstraintLayout root. A binding comes either from inflating the layout or from binding a view
 * that is already inflated. Binding looks up each view by id once and fails at once if any of them
 * is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for activity_all_previous_events_list (AllPreviousEventsListActivity): the events
 * list, its pull-to-refresh and the next-page progress bar.
 */
public final class ActivityAllPreviousEventsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RecyclerView recyclerView;
  public final ProgressBar recVwAllPromotionsProgress;
  public final SwipeRefreshLayout swipeRefresh;

  public ActivityAllPreviousEventsListBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      ProgressBar recVwAllPromotionsProgress, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recVwAllPromotionsProgress = recVwAllPromotionsProgress;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAllPreviousEventsListBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not resolved until something
    // adds the view to a parent.
    return bind(inflater.inflate(R.layout.activity_all_previous_events_list, null, false));
  }

  public static ActivityAllPreviousEventsListBinding bind(View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    ProgressBar progress = rootView.findViewById(R.id.rec_vw_all_promotions_progress);
    SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
    // All three lookups run before this check, so the message cannot say which of the ids was
    // missing.
    if (recyclerView == null || progress == null || swipeRefresh == null) {
      throw new NullPointerException("Missing required view in activity_all_previous_events_list");
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityAllPreviousEventsListBinding((ConstraintLayout) rootView, recyclerView, progress, swipeRefresh);
  }
}
