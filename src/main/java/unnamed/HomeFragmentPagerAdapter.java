/*
 * A pager adapter for the six home tabs. It builds all six fragments up front, in mirrored order
 * for right-to-left locales, and serves the same instances from getItem. As a side effect, getItem
 * also builds each tab's view holder and tags its view with the position. The adapter also listens
 * to the pager: scroll events move an indicator arrow under the tabs, and a page selection
 * highlights its tab, notifies a HomeTabListener, refreshes the page and locks swiping on position
 * 0. Tab icon clicks read that position tag back. currentFragment is set by the pager and decides
 * where activity results, filters and refreshes go.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.HomeFragment;
import com.garvenex.v2.ui.fragments.HomeMessengerFragment;
import com.garvenex.v2.ui.fragments.HomePeopleAtPlacesFragment;
import com.garvenex.v2.ui.fragments.HomeSettingsFragment;
import com.garvenex.v2.ui.fragments.NearbyPlacesFragment;
import com.garvenex.v2.widget.viewpagers.OptionalScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Tab indexes are read from integer resources once, when the class loads, so the application
     * instance must exist by then; they are compared against pager positions.
     */
    public static final int messengerFragmentNum =
            GarveNexApplication.getInstance().getResources().getInteger(R.integer.messenger_fragment_num);
    public static final int jobsFragmentNum =
            GarveNexApplication.getInstance().getResources().getInteger(R.integer.jobs_fragment_num);
    public static final int homeFragmentNum =
            GarveNexApplication.getInstance().getResources().getInteger(R.integer.home_fragment_num);
    public static final int peopleAtPlacesFragmentNum =
            GarveNexApplication.getInstance().getResources().getInteger(R.integer.people_at_places_fragment_num);
    public static final int nearbyFragmentNum =
            GarveNexApplication.getInstance().getResources().getInteger(R.integer.nearby_fragment_num);

    public static int settingsFragmentNum =
            GarveNexApplication.getInstance().getResources().getInteger(R.integer.settings_fragment_num);

    /**
     * Passed to each fragment's transformView to produce that fragment's tab view.
     */
    public final View homeSlider;

    /**
     * List index equals pager position; the order depends on the locale at construction time.
     */
    public List<HomeFragment> fragments;

    /** The tab the pager shows (its primary item). */
    public HomeFragment currentFragment;

    /**
     * Tab view holders keyed by position, filled lazily through getItem.
     */
    public SparseArray<HomeTabViewHolder> viewHolders = new SparseArray<>();

    public OptionalScrollViewPager viewPager;

    public Context context;
    public View indicatorArrow;

    /**
     * Screen width divided by six, the tab count; all indicator positions are multiples and halves
     * of it.
     */
    public float tabWidth;

    public HomeTabListener listener;

    /**
     * Uses the fragment's own type value, not the pager index; it is 0 until the pager has set a
     * primary item.
     */
    public int getCurrentPosition() {
        return currentFragment != null ? currentFragment.getFragmentType().value() : 0;
    }

    public final float getIndicatorOffset() {
        // Centre of the first tab minus half the arrow. For example, with tabWidth 180 and an
        // arrow 40 wide, this gives 90 - 20 = 70. The arrow width is halved in integer arithmetic,
        // so a width of 41 also subtracts 20.
        return tabWidth / 2 - indicatorArrow.getWidth() / 2;
    }

    public HomeFragmentPagerAdapter(BaseActivity activity) {
        super(activity.getSupportFragmentManager());

        homeSlider  = activity.findViewById(R.id.homeSlider);
        tabWidth = new ScreenDTO(ComponentProvider.getScreenWidth(activity),
                GarveNexUtils.getStatusBarHeight(activity)).getWidth() / 6F;

        indicatorArrow = activity.findViewById(R.id.indicatorArrow);
        indicatorArrow.setX(getIndicatorOffset()); // place indicator arrow below the first tab

        viewPager = activity.findViewById(R.id.homeViewPager);
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
        // A limit of 6 on each side keeps all six pages alive, so no tab fragment is destroyed
        // while paging.
        viewPager.setOffscreenPageLimit(6);

        fragments = new ArrayList<>();
        // In right-to-left locales the same six fragments are added in reverse, so position 0
        // holds the settings tab instead of the home tab.
        if(GarveNexUtils.isRtlLocale()) {
            fragments.add(HomeSettingsFragment.newInstance());
            fragments.add(HomeMessengerFragment.newInstance());
            fragments.add(HomeJobsFragment.newInstance());
            fragments.add(HomePeopleAtPlacesFragment.newInstance());
            fragments.add(NearbyPlacesFragment.newInstance());
            fragments.add(HomeTabFragment.newInstance());
        } else {
            fragments.add(HomeTabFragment.newInstance());
            fragments.add(NearbyPlacesFragment.newInstance());
            fragments.add(HomePeopleAtPlacesFragment.newInstance());
            fragments.add(HomeJobsFragment.newInstance());
            fragments.add(HomeMessengerFragment.newInstance());
            fragments.add(HomeSettingsFragment.newInstance());
        }

        // Used by the tab holders' activate and deactivate calls in the page callbacks.
        context = activity;
    }

    @Override
    public int getCount() {
        // Fixed at six; this must agree with the fragments list size, the divisor of tabWidth and
        // the last index (5) in updateIndicator.
        return 6;
    }

    @Override
    public Fragment getItem(int position) {
        // The prebuilt instance for the position is returned each time. Its tab view holder is
        // rebuilt and replaces any earlier holder for that position, and the position tag set here
        // is what onClick reads.
        HomeFragment fragment = fragments != null ? fragments.get(position) : null;
        if(fragment != null) {
            HomeTabViewHolder viewHolder = fragment.transformView(homeSlider);
            viewHolder.getView().setTag(position);
            viewHolders.put(position, viewHolder);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Tracks the page the pager treats as current; forwardActivityResult, applyFilter, onClick
        // and switchTab all act on this field.
        currentFragment = (HomeFragment) object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called continuously during a drag, so the arrow slides between tab centres instead of
        // jumping.
        updateIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // highlight active tab
        for(int i = 0; i < getCount(); i++) {
            // getHolder creates missing holders through getItem, so every tab can be highlighted
            // or dimmed even before its page was requested.
            HomeTabViewHolder viewHolder = getHolder(i);
            if(viewHolder != null) {
                if(i == position) {
                    viewHolder.activate(context);
                } else {
                    viewHolder.deactivate(context);
                }
            }
        }
        notifyTabSelected(position);
        // notifyTabDeselected is passed the same new position as notifyTabSelected here.
        notifyTabDeselected(position);
        refreshMessenger(position);
        showFragment(position); // note: this causes getItem(position) to be invoked
        // Swiping is turned off while position 0 is shown and back on for every other position.
        viewPager.setPagingEnabled(position != 0);
    }

    public final void notifyTabSelected(int position) {
        if(listener != null) {
            // A position is matched against the resource indexes in this order; one that matches
            // none triggers no callback, and if two indexes were equal only the earlier branch
            // would fire.
            if (position == nearbyFragmentNum) {
                listener.onNearbySelected();
            } else if (position == homeFragmentNum) {
                listener.onHomeSelected();
            } else if (position == jobsFragmentNum) {
                listener.onJobsSelected();
            } else if (position == messengerFragmentNum) {
                listener.onMessengerSelected();
            } else if (position == peopleAtPlacesFragmentNum) {
                listener.onPeopleAtPlacesSelected();
            } else if (position == settingsFragmentNum) {
                listener.onSettingsSelected();
            }
        }
    }

    public final void notifyTabDeselected(int position) {
        if(listener != null) {
            if (position == nearbyFragmentNum) {
                listener.onNearbyDeselected();
            } else if (position == homeFragmentNum) {
                listener.onHomeDeselected();
            } else if (position == jobsFragmentNum) {
                listener.onJobsDeselected();
            } else if (position == messengerFragmentNum) {
                listener.onMessengerDeselected();
            } else if (position == peopleAtPlacesFragmentNum) {
                listener.onPeopleAtPlacesDeselected();
            } else if (position == settingsFragmentNum) {
                listener.onSettingsDeselected();
            }
        }
    }

    /**
     * The arrow is placed between the centre of the current tab and the next one, according to how
     * far the drag has gone. Example: tabWidth 180, position 1 and offset 0.5 give from 270, to
     * 450 and x 360, and with an arrow 40 wide setX gets 340. At position 5 there is no next tab,
     * to stays 0, and the arrow sits at from only when the offset is 0.
     */
    public final void updateIndicator(int position, float positionOffset) {
        float from;
        float to = 0;
        int alignPosition = position;
        // calculate currentItem center
        from = alignPosition * tabWidth + tabWidth / 2;
        // calculate nextItem center
        int nextPosition = -1;
        if(position < 5) {
            nextPosition = position + 1;
        }
        if(nextPosition != -1) {
            to = nextPosition * tabWidth + tabWidth / 2;
        }
        // x position of arrow = xCurrent + positionOffset * (xNext - xCurrent)
        float xArrow = from + positionOffset * (to - from);
        // Shifted left by half its width so the arrow's centre, not its left edge, lands on x.
        indicatorArrow.setX(xArrow - indicatorArrow.getWidth() / 2);
    }

    public final void refreshMessenger(int position) {
        int messengerFragmentNum = HomeFragmentPagerAdapter.messengerFragmentNum;
        // Only the messenger position resumes its presenter; other pages are left alone.
        if(position == messengerFragmentNum) {
            // The index comes from a resource (flipped in values-ldrtl, as the list is); the type
            // check only guards the cast.
            if (fragments.get(messengerFragmentNum) instanceof HomeMessengerFragment) {
                ((HomeMessengerFragment) fragments.get(messengerFragmentNum)).resumePresenter();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    /**
     * getItem runs first so a holder exists for the position before it is activated.
     */
    public final void activateFragment(int position) {
        getItem(position);
        HomeTabViewHolder viewHolder = viewHolders.get(position);
        viewHolder.activate(context);
    }

    public void showFragment(int position) {
        // Goes through getItem, so the tab view holder for this position is rebuilt before the
        // page refreshes.
        Fragment fragment = getItem(position);
        if(fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).onRefresh();
        }
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only to the page currently shown and are dropped when none has
        // been set.
        if(currentFragment != null) {
            // forward to current fragment
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void applyFilter(ContentItem filter) {
        int position = getCurrentPosition();
        // The filter is applied only while the home index is the current position.
        if(position == homeFragmentNum) {
            // The index is a resource value that follows the locale's list order; the type check
            // only guards the cast.
            if (fragments.get(homeFragmentNum) instanceof HomeTabFragment) {
                ((HomeTabFragment) fragments.get(homeFragmentNum)).deleteContent(filter);
            }
        }
    }

    // called when one of the bottom tabs (icons) are clicked
    @Override
    public void onClick(View v) {
        // Requires the Integer tag that getItem put on the tab view; it is unboxed in the
        // comparisons below.
        Integer position = (Integer) v.getTag();
        // Selecting the tab and refreshing happen only when the clicked tab differs from the
        // current one, but the deselect notification is sent either way.
        if(currentFragment != null && currentFragment.getFragmentType().value() != position) {
            selectTab(position);
            currentFragment.onRefresh();
        }
        notifyTabDeselected(position);
    }

    public void switchTab(int position) {
        // The outgoing tab reloads its content before the switch, and the target tab reloads
        // afterwards. The target reloads even when it was already current.
        if(currentFragment != null && currentFragment.getFragmentType().value() != position) {
            refreshFragment(currentFragment.getFragmentType().value());
            selectTab(position);
            currentFragment.onRefresh();
        }
        notifyTabDeselected(position);
        refreshFragment(position);
    }

    public final void refreshFragment(int position) {
        // The position is a list index here; the null checks only skip work when the list or its
        // slot is null.
        if(fragments != null && fragments.get(position) != null) {
            fragments.get(position).loadContent();
        }
    }

    public void setTabWidth(int width) {
        // Replaces the computed sixth of the screen; indicator math uses the new width from the
        // next scroll on.
        this.tabWidth = width;
    }

    public void setListener(HomeTabListener listener) {
        this.listener = listener;
    }

    public void selectTab(int position) {
        // The change is animated; activateFragment then highlights the new tab's holder directly.
        viewPager.setCurrentItem(position, true);
        activateFragment(position);
    }

    public final HomeTabViewHolder getHolder(int position) {
        // Holders are created on demand by calling getItem, which stores them in viewHolders.
        HomeTabViewHolder holder = viewHolders.get(position);
        if(holder == null) {
            getItem(position);
            holder = viewHolders.get(position);
        }
        return holder;
    }

    public void resumeFragments() {
        if(fragments != null) {
            // Every fragment leaves its no-connection state; pauseFragments below does the
            // reverse.
            for (HomeFragment fragment : fragments) {
                fragment.hideNoConnection();
            }
        }
    }

    public void pauseFragments() {
        if(fragments != null) {
            for (HomeFragment fragment : fragments) {
                fragment.showNoConnection();
            }
        }
    }

    /**
     * One selected/deselected pair per tab, dispatched by the position checks in notifyTabSelected
     * and notifyTabDeselected.
     */
    public interface HomeTabListener {

        void onNearbySelected();
        void onHomeSelected();
        void onJobsSelected();
        void onMessengerSelected();
        void onPeopleAtPlacesSelected();
        void onSettingsSelected();

        void onNearbyDeselected();
        void onHomeDeselected();
        void onJobsDeselected();
        void onMessengerDeselected();
        void onPeopleAtPlacesDeselected();
        void onSettingsDeselected();
    }
}
