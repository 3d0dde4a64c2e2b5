/*
 * Declares the screen-side contract for a nearby-places list: setting and clearing the list,
 * reading back filter, search, user and paging state, callbacks for clicks, likes, sharing,
 * updates and removal of a place, scrolling helpers, and several ways to launch Intents, some with
 * a request code for a result.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public interface NearbyPlacesView extends BaseView2 {
    void setPlace(ScreenDTO screenDTO);

    void clearList();

    AlbumFilter getFilterState();

    /**
     * A second AlbumFilter kept apart from getFilterState, so the user's filter and the
     * place-search filter can be read separately.
     */
    AlbumFilter getPlaceSearchState();

    Long getUserId();

    String getSearchQuery();

    Long getLastPlaceId();

    ArrayList<Person> getUsers();

    void markItemSelected(PhotoAlbum placeDTO);

    ContentSearchParams getPlaceAdapter();

    ContentSearchParams getUserAdapter();

    void onPlaceSelected(PhotoAlbum photoItem);

    void onUserPlaceLiked(PhotoAlbum photoItem);

    void onPlaceUpdated(PhotoAlbum photoItem);

    void onPlaceRemoved(PhotoAlbum photoItem);

    void onItemLongClick(PhotoAlbum photoItem);

    void onPlaceClicked(PhotoAlbum photoItem);

    void onPlaceLiked(PhotoAlbum photoItem);

    void onPlaceLongClicked(PhotoAlbum photoItem);

    void setOnRefresh(ItemsContract.Listener listener);

    void addLocationListener(ItemsContract.Listener listener);

    void showFilter(FiestaDto screenDTO);

    void showPlaceMessage(PhotoAlbum photoItem, String message);

    void refreshList();

    void launchIntent(Intent intent);

    void openIntent(Intent intent);

    void setVisibility(int visibility);

    /**
     * Both result-starting calls and the plain Intent launchers below exist side by side; the
     * contract does not fix which one a caller uses, so each implementation must handle every one
     * of them.
     */
    void startForResult(Intent intent, int requestCode);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);

    void startIntent(Intent openHotspot);

    void sendIntent(Intent intent);

    void scrollTo(int position, LinearLayoutManager llm, int offset);

    /** Posts the list's state (a value with code 520) on the event bus. */
    void scrollToPosition(int position);

    void restoreScrollPosition(int position, LinearLayoutManager llm, int offset);

    /** Starts the album list presenter (event bus, progress). */
    void initialize();

    void hideProgress();

    void onPlaceShared(PhotoAlbum item);
}
