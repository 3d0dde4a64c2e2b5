package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PhotoAlbumFragment;

/**
 * The album screen's second page: the albums shared with the user (rows of type 393, each with
 * the friend who shared it), loaded page by page through the presenter's shared list.
 */
public class PhotoAlbumGridFragment extends PhotoAlbumFragment {

    public static PhotoAlbumGridFragment newInstance() {
        return new PhotoAlbumGridFragment();
    }

    @Override
    public int getSelectedPosition() {
        return 393;
    }

    /** The presenter's shared list reports to this page. */
    @Override
    public void onBackPressed() {
        presenter.addLocationListener(this);
    }

    @Override
    public void refresh() {
        presenter.refreshList();
    }

    @Override
    public void loadContent() {
        refresh();
    }

    /** The next page once the list is scrolled to its end. */
    @Override
    public void restoreScroll(int dy, LinearLayoutManager layoutManager, int itemCount) {
        presenter.restoreScrollPosition(itemCount, layoutManager, dy);
    }

    /** A removal confirmed in the album's dialog: the user leaves the shared album. */
    @Override
    public void onItemSelected(PhotoAlbum photoItem) {
        presenter.onPlaceLiked(photoItem);
    }

    /** True while the list is filtered (the album screen marks its filter button so). */
    @Override
    public boolean isLoadingEnabled() {
        return presenter != null && SearchUtils.hasFilters(presenter.getPlaceSearchState(), presenter.getUserId(),
                presenter.getLastPlaceId(), presenter.getUsers());
    }

    @Override
    public String getTitle() {
        return GarveNexApplication.getInstance().getString(R.string.lbl_photo_album_shared_with_me);
    }
}
