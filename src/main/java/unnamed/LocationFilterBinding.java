/*
 * Binds the views of the location selection filter layout: the inflate methods inflate that layout
 * and pass its root to bind, which looks up the swipe-refresh layout, the location list and the
 * toolbar by ID. If one is absent, bind throws a NullPointerException naming the resource of the
 * first missing ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class LocationFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Not a separate child: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final Toolbar toolbar;

  public LocationFilterBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final ConstraintLayout contentLayout, @NonNull final RecyclerView locationList,
      @NonNull final Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.locationList = locationList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LocationFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LocationFilterBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so root, not the parent, is what
    // bind receives.
    final View root = inflater.inflate(R.layout.activity_location_selection_filter, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterBinding bind(@NonNull final View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the view that
    // wasn't found, which the exception then names.
    missingId:
    {
      id = R.id.refresh_lay_location_filter;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_lay_location_filter);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_location_filter;
      RecyclerView locationList = rootView.findViewById(R.id.rv_location_filter);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.vw_toolbar_selection_location_filter;
      Toolbar toolbar = rootView.findViewById(R.id.vw_toolbar_selection_location_filter);
      if (toolbar == null) {
        break missingId;
      }

      return new LocationFilterBinding((ConstraintLayout) rootView, refreshLayout, contentLayout,
          locationList, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
