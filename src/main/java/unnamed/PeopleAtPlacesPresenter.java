/*
 * The calls the people-at-places tab makes on its presenter: lifecycle hooks, switching between
 * the nearby and global tabs, location refresh, page loading with retry and load-more, the filter
 * read back from an Intent, and the actions a person's row triggers.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * What the people-at-places tab asks of its presenter (NearbyPeoplePresenter): the nearby/global
 * tab and the filter, paging, and the actions on a person's row.
 */
public interface PeopleAtPlacesPresenter {

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

    void onTabChanged(int position);

    void showNearbyTab();

    void showGlobalTab();

    void refreshNearbyLocation();

    void loadWithLocation();

    void loadPage();

    void onRetry();

    void onLoadMore(int totalItemsCount, LinearLayoutManager layoutManager, int itemCount);

    String getFilterKey();

    boolean hasActiveFilter();

    void applyFilterFromIntent(Intent data);

    void openPersonDetails(ContactEntry contactEntry);

    void openPhotoGallery(ContactEntry tapped, List<ContactEntry> members, int toolbarColor, int statusBarColor);

    void onLikeToggled(ContactEntry contactEntry);

    void onFollowClicked(ContactEntry contactEntry);

    void onFriendRequestClicked(ContactEntry contactEntry);

    void sendRelationshipEvent(ContactEntry contactEntry);

    void onInvisibleToggled(ContactEntry contactEntry);

    /**
     * position picks the chosen option among those the view offered through showSnoozeOptions.
     */
    void onSnoozeOptionSelected(ContactEntry contactEntry, int position);
}
