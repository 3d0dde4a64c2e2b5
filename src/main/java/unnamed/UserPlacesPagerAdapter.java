package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PrivatePlacesFragment;
import com.garvenex.v2.ui.fragments.PublicPlacesFragment;
import com.garvenex.v2.ui.fragments.SavedPlacesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pages of "My places" (UserPlacesActivity): the saved places first (the "showSavedPlacesTab"
 * extra opens them), then the user's public places (the page the screen opens on otherwise) and
 * private places. All three are made at once and kept, so the screen can tell each whether it is
 * the one shown.
 */
public class UserPlacesPagerAdapter extends FragmentPagerAdapter {

    public static final int SAVED_PLACES_POSITION = 0;
    public static final int USER_PLACES_POSITION = 1;

    private static final int[] TITLES = {R.string.lbl_saved_places, R.string.lbl_public_places, R.string.lbl_private_places};

    private final List<BasePlaceFragment> fragments;

    public UserPlacesPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new ArrayList<>(Arrays.asList(SavedPlacesFragment.newInstance(),
                PublicPlacesFragment.newInstance(), PrivatePlacesFragment.newInstance()));
    }

    public List<BasePlaceFragment> getFragments() {
        return fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return GarveNexApplication.getInstance().getString(TITLES[position]);
    }
}
