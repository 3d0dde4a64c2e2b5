/*
 * Holds the views of the my-events layout: tabs, a header Toolbar and a ViewPager under a root
 * ConstraintLayout. inflate creates the layout and passes it to bind, which finds each child by id
 * in a fixed order and stops at the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;

public final class MyEventsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsUserPlaces;

  @NonNull
  public final Toolbar vwMyEventsHeader;

  @NonNull
  public final ViewPager vwPagerUserPlaces;

  public MyEventsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabsUserPlaces,
      @NonNull Toolbar vwMyEventsHeader, @NonNull ViewPager vwPagerUserPlaces) {
    this.rootView = rootView;
    this.tabsUserPlaces = tabsUserPlaces;
    this.vwMyEventsHeader = vwMyEventsHeader;
    this.vwPagerUserPlaces = vwPagerUserPlaces;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view afterwards; attachToParent true with a null parent
    // throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEventsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, with no Toolbar it holds R.id.vw_my_events_header.
    missingId: {
      id = R.id.tabs_user_places;
      TabLayout tabsUserPlaces = rootView.findViewById(id);
      if (tabsUserPlaces == null) {
        break missingId;
      }

      id = R.id.vw_my_events_header;
      Toolbar vwMyEventsHeader = rootView.findViewById(id);
      if (vwMyEventsHeader == null) {
        break missingId;
      }

      id = R.id.vw_pager_user_places;
      ViewPager vwPagerUserPlaces = rootView.findViewById(id);
      if (vwPagerUserPlaces == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that isn't a ConstraintLayout throws
      // ClassCastException.
      return new MyEventsBinding((ConstraintLayout) rootView, tabsUserPlaces, vwMyEventsHeader,
          vwPagerUserPlaces);
    }
    // The exception message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
