/*
 * Holds typed references to the views of the all-promotions list layout: a root ConstraintLayout,
 * a RecyclerView, its ProgressBar and a SwipeRefreshLayout. The inflate methods create the layout
 * and pass its root to bind. bind looks up each child by ID and either builds the binding or
 * throws with the name of the first ID it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class AllPromotionsListBinding implements ViewBinding {
  /** Root view. */
  public final ConstraintLayout rootView;

  /** Shows all the promotions. */
  public final RecyclerView promotionsList;

  /** Progress bar for the promotions list. */
  public final ProgressBar progressBar;

  /** Layout that supports "pull to refresh" action. */
  public final SwipeRefreshLayout refreshLayout;

  public AllPromotionsListBinding(
      ConstraintLayout rootView,
      RecyclerView promotionsList,
      ProgressBar progressBar,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.promotionsList = promotionsList;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AllPromotionsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllPromotionsListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and then added by hand below, so its layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.activity_all_promotions_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllPromotionsListBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the ID of the view that was missing.
    missingId:
    {
      id = R.id.rec_vw_all_promotions;
      RecyclerView promotionsList = rootView.findViewById(id);
      if (promotionsList == null) {
        break missingId;
      }

      id = R.id.rec_vw_all_promotions_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_swipe_lay;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the given root view itself to be a ConstraintLayout.
      return new AllPromotionsListBinding(
          (ConstraintLayout) rootView, promotionsList, progressBar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
