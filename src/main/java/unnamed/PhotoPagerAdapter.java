package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of one post of the home photos-at-places carousel: a PlaceVideoFragment for a video and
 * a PlacePhotoFragment for any other content. Pages are child fragments of the fragment that shows
 * the carousel.
 */
public final class PhotoPagerAdapter extends FragmentStateAdapter {
    public final Fragment fragment;
    public final List<PhotoAtPlaceVM> items;
    public final HomeAdapter.HomePhotosAtPlacesListener listener;

    public PhotoPagerAdapter(@NonNull Fragment fragment, @NonNull List<PhotoAtPlaceVM> items, HomeAdapter.HomePhotosAtPlacesListener listener) {
        super(fragment);
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }

    public final List<PhotoAtPlaceVM> getItems() {
        return items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        PhotoAtPlaceVM item = items.get(position);
        if ("video".equals(item.getContentType())) {
            return PlaceVideoFragment.Companion.newInstance(item);
        }
        return PlacePhotoFragment.newInstance(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The page's fragment once the pager has made it, else null. FragmentStateAdapter adds each page
     * to the child fragment manager under the tag "f" + its item id.
     */
    public final Fragment getFragmentAt(int position) {
        return fragment.getChildFragmentManager().findFragmentByTag("f" + getItemId(position));
    }
}
