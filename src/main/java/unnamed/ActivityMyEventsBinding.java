/*
 * Inflates the my-events layout and returns its root together with a toolbar, a tab strip and a
 * pager found beneath it; none of the lookups is checked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_my_events: the toolbar, the tabs and the pager of the user's events.
 */
public final class ActivityMyEventsBinding implements ViewBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityMyEventsBinding(View rootView, Toolbar toolbar, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMyEventsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_my_events, null, false);
        // The field names differ from the ids: toolbar comes from vw_my_events_header, tabLayout
        // from tabs_user_places and viewPager from vw_pager_user_places. A missing id leaves its
        // field null. A view of another class throws ClassCastException when the generic
        // findViewById result is assigned to the constructor's parameter type.
        return new ActivityMyEventsBinding(root, root.findViewById(R.id.vw_my_events_header),
                root.findViewById(R.id.tabs_user_places), root.findViewById(R.id.vw_pager_user_places));
    }
}
