package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.fragments.PhotoAlbumFragment;

/**
 * The album screen's first page: the user's own albums (rows of type 293), loaded page by page
 * through the presenter's main list. While it is in front it tells the album screen, which shows
 * its filter button then.
 */
public class PhotoAlbumListFragment extends PhotoAlbumFragment {

    public PhotoAlbumFolderCallbacks callbacks;

    public static PhotoAlbumListFragment newInstance() {
        return new PhotoAlbumListFragment();
    }

    public void setCallbacks(PhotoAlbumFolderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callbacks != null) {
            callbacks.onResumeFragment();
        }
    }

    @Override
    public void onPause() {
        if (callbacks != null) {
            callbacks.onPauseFragment();
        }
        super.onPause();
    }

    @Override
    public int getSelectedPosition() {
        return 293;
    }

    /** The presenter's main list reports to this page. */
    @Override
    public void onBackPressed() {
        presenter.setOnRefresh(this);
    }

    @Override
    public void refresh() {
        presenter.clearList();
    }

    @Override
    public void loadContent() {
        refresh();
    }

    /** The next page once the list is scrolled to its end. */
    @Override
    public void restoreScroll(int dy, LinearLayoutManager layoutManager, int itemCount) {
        presenter.scrollTo(itemCount, layoutManager, dy);
    }

    /** A delete confirmed in the album's dialog. */
    @Override
    public void onItemSelected(PhotoAlbum photoItem) {
        presenter.onPlaceShared(photoItem);
    }

    /**
     * The rows the presenter hands back to this list are albums it deleted (v1/albums/delete) and
     * failed uploads the user discarded: both leave the list.
     */
    @Override
    public void replaceItem(PhotoAlbum photoItem) {
        removeItem(photoItem);
    }

    /** True while the list is filtered (the album screen marks its filter button so). */
    @Override
    public boolean isLoadingEnabled() {
        return presenter != null && SearchUtils.hasFilters(presenter.getFilterState(), presenter.getUserId(),
                presenter.getLastPlaceId(), presenter.getUsers());
    }

    @Override
    public String getTitle() {
        return GarveNexApplication.getInstance().getString(R.string.lbl_photo_album_my_albums);
    }
}
