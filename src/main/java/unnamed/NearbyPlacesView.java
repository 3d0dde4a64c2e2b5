package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * View contract for the nearby places screen. Several methods differ only by name, such as the
 * start and launch intent ones, so each must be implemented separately.
 */
public interface NearbyPlacesView extends BaseView2 {
    void setPlace(ScreenDTO screenDTO);

    void clearList();

    AlbumFilter getFilterState();

    AlbumFilter getPlaceSearchState();

    Long getUserId();

    String getSearchQuery();

    Long getLastPlaceId();

    ArrayList<Person> getUsers();

    void onPlaceSelectedAlt(PhotoItem placeDTO);

    ContentSearchParams getPlaceAdapter();

    ContentSearchParams getUserAdapter();

    void onPlaceSelected(PhotoItem photoItem);

    void onUserPlaceLiked(PhotoItem photoItem);

    void onPlaceUpdated(PhotoItem photoItem);

    void onPlaceRemoved(PhotoItem photoItem);

    void onItemLongClick(PhotoItem photoItem);

    void onPlaceClicked(PhotoItem photoItem);

    void onPlaceLiked(PhotoItem photoItem);

    void onPlaceLongClicked(PhotoItem photoItem);

    void setOnRefresh(ItemsContract.Listener listener);

    void addLocationListener(ItemsContract.Listener listener);

    void showFilter(FiestaDto screenDTO);

    void showPlaceMessage(PhotoItem photoItem, String message);

    void refreshList();

    void launchIntent(Intent intent);

    void openIntent(Intent intent);

    void setVisibility(int visibility);

    void startForResult(Intent intent, int requestCode);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);

    void startIntent(Intent openHotspot);

    void sendIntent(Intent intent);

    void scrollTo(int position, LinearLayoutManager llm, int offset);

    void scrollToPosition(int position);

    /**
     * Takes the same arguments as scrollTo.
     */
    void restoreScrollPosition(int position, LinearLayoutManager llm, int offset);
}
