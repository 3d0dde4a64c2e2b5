/*
 * Supplies a ViewPager with a fixed list of two PhotoAlbumFragment pages, a list page and a grid
 * page, built once in the constructor. Three page positions are read from integer resources when
 * the class is first loaded, and needsRefresh maps a position to that page's loading flag. Page
 * order is reversed under a right-to-left locale. No pager state is saved, since saveState returns
 * null.
 */
package unnamed;

import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PhotoAlbumFragment;

import java.util.ArrayList;
import java.util.List;

public class FiestaPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * These static fields are read through the application instance during class initialisation,
     * so that instance must exist before this class is first used.
     */
    public static final int myFiestasPosition = GarveNexApplication.getInstance().getResources().getInteger(R.integer.myfiestas_fragment_num);
    public static final int sharedWithMePosition = GarveNexApplication.getInstance().getResources().getInteger(R.integer.sharedwithme_fragment_num);
    public static final int chatMediaPosition = GarveNexApplication.getInstance().getResources().getInteger(R.integer.chatmedia_fragment_num);

    public List<PhotoAlbumFragment> fragments = new ArrayList<>();

    /**
     * Only the list fragment receives the folder callbacks; the grid fragment is created without
     * them.
     */
    public FiestaPagerAdapter(FragmentManager fm, PhotoAlbumFolderCallbacks callbacks) {
        super(fm);
        PhotoAlbumListFragment photoAlbulListFragment = PhotoAlbumListFragment.newInstance();
        photoAlbulListFragment.setCallbacks(callbacks);
        // Under a right-to-left locale index 0 is the grid and index 1 the list. The resource
        // positions stay the same, so the same position points at a different fragment there.
        if (GarveNexUtils.isRtlLocale()) {
            fragments.add(PhotoAlbumGridFragment.newInstance());
            fragments.add(photoAlbulListFragment);
        } else {
            fragments.add(photoAlbulListFragment);
            fragments.add(PhotoAlbumGridFragment.newInstance());
        }
    }

    /**
     * Only the resource-defined positions are checked; any other position returns false.
     * getItem(position) throws when a configured position is beyond the two fragments.
     */
    public boolean needsRefresh(int position) {
        boolean needsRefresh = false;
        if ((position) == myFiestasPosition) {
            needsRefresh = getItem(myFiestasPosition).isLoadingEnabled();
        } else if (position == sharedWithMePosition) {
            needsRefresh = getItem(sharedWithMePosition).isLoadingEnabled();
        } else if (position == chatMediaPosition) {
            needsRefresh = getItem(chatMediaPosition).isLoadingEnabled();
        }
        return needsRefresh;
    }

    @Override
    public PhotoAlbumFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The list is public and not final, so it may be replaced from outside; a null list counts
        // as zero pages.
        return (fragments != null) ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is upper-cased with the default locale.
        return fragments.get(position).getTitle().toUpperCase();
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives FragmentStatePagerAdapter no saved state to restore.
        return null;
    }
}
