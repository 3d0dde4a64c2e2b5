/*
 * Two-tab pager for organized and attended events, both created with the same coordinates. In
 * right-to-left locales the tab order is reversed. Titles come from comparing the position with
 * the organized index read from resources, so that resource must match the fragment order for the
 * current locale.
 */
package unnamed;

import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class MyEventsPagerAdapter extends FragmentStatePagerAdapter {

  public static final Companion companion = new Companion();

  public final List<Fragment> fragments;

  public MyEventsPagerAdapter(FragmentManager fragmentManager, double longitude, double latitude) {
    // 1 is the androidx behavior flag under which only the current fragment is resumed.
    super(fragmentManager, 1);

    this.fragments = new ArrayList<>();

    if (!GarveNexUtils.isRtlLocale()) {
      this.fragments.add(OrganizedEventsFragment.companion.newInstance(longitude, latitude));
      this.fragments.add(AttendedEventsFragment.companion.newInstance(longitude, latitude));
    } else {
      this.fragments.add(AttendedEventsFragment.companion.newInstance(longitude, latitude));
      this.fragments.add(OrganizedEventsFragment.companion.newInstance(longitude, latitude));
    }
  }

  @Override
  public Fragment getItem(int position) {
    return this.fragments.get(position);
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (!this.fragments.isEmpty()) {
      // Any position other than the organized index is titled attended.
      return position == organizedFragmentNum ? ResourceUtils.getString(R.string.lbl_organized) : ResourceUtils.getString(R.string.lbl_attended);
    } else {
      return "";
    }
  }

  public static final int organizedFragmentNum;
  public static final int attendedFragmentNum;

  public static final class Companion {
    public Companion() {
    }
  }

  static {
    // Both indexes are read from resources once, when the class loads.
    organizedFragmentNum = ResourceUtils.getInteger(R.integer.my_events_organized_fragment_num);
    attendedFragmentNum = ResourceUtils.getInteger(R.integer.my_events_attended_fragment_num);
  }
}
