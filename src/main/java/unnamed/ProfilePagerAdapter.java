package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvenex.v2.ui.fragments.UserProfileInfoContactsFragment;
import com.garvenex.v2.ui.fragments.UserProfileInfoInfoFragment;
import com.garvenex.v2.ui.fragments.UserProfileInfoPhotosFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile screen's three tabs: the user's photos, their info and their sign-in contacts
 * (e-mails and phones). The pages exist once bindUser has given them the user; until then the
 * pager is empty.
 */
public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public static final int TAB_PHOTOS = 0;
    public static final int TAB_INFO = 1;
    public static final int TAB_SIGNIN = 2;

    private final List<Fragment> fragments = new ArrayList<>();

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Builds the three pages for the user; includeAll lets the photos and info pages edit (the
     * signed-in user's own profile).
     */
    public void bindUser(Person user, boolean includeAll) {
        fragments.clear();
        fragments.add(UserProfileInfoPhotosFragment.newInstance(user, includeAll));
        fragments.add(UserProfileInfoInfoFragment.newInstance(user, includeAll));
        fragments.add(UserProfileInfoContactsFragment.newInstance(user));
        notifyDataSetChanged();
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
