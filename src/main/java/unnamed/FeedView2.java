/*
 * View contract for a list screen of ContactEntry rows: callers add, remove, expand and refresh
 * rows, scroll and restore positions, and switch loading, empty, error and retry states. Intents
 * are handed to the view to start activities, services or results. Getters let the caller read
 * page state, the search query, selected items and loading status back from the view. The two
 * extended listener interfaces add their click callbacks to the same implementer.
 */
package unnamed;

import kotlin.Unit;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

public interface FeedView2 extends BaseView2, WallAdapter.PdfListener, CouponPromotionsAdapter.ItemClickListener {
    void addItem(ContactEntry item);

    void clearSelection();

    void setParticipantSelected(OrderItem user, boolean checked);

    /**
     * Returns the same NearbyRequest type that showPagePicker takes, so the current page state can
     * be read here and handed back there.
     */
    NearbyRequest getPageState();

    int indexOf(Place3 bill);

    void openBill(Place3 bill, ShareSettings intentExtras);

    void removeItem(ContactEntry item);

    void scrollToUser(LinearLayoutManager linearLayoutManager, int position, OrderItem user);

    void setRefreshing(boolean refreshing);

    void startBillActivity(Intent intent, Place3 nearbyPlace);

    /**
     * Returns Kotlin's Unit instead of void, so a Java implementer must return Unit.INSTANCE; the
     * wildcard lets callers pass a list of any Post subtype.
     */
    Unit loadContacts(List<? extends Post> storyAds);

    void showEmptyState();

    String getSearchQuery();

    void handleIntent(Intent intent);

    /**
     * Same shape as loadContacts: a Unit result and a list of any Post subtype.
     */
    Unit loadSuggestions(List<? extends Post> storyAds);

    List<Product> getSelectedItems();

    void openGroup(Product item);

    void setDividerVisible(boolean visible);

    void setFavoriteEnabled(boolean checked);

    void setItemChecked(Product item, boolean checked);

    void setUserFollowed(OrderItem user, boolean checked);

    void showDetails(ContactEntry billParticipant);

    void showMutualFriends(OrderItem user, List<OrderItem> mutualFriends);

    void reportUser(OrderItem user);

    void dismissDialog();

    void showBanner(FilterModel filterRequest);

    void hideBottomBar();

    void toggleFavorite(Product item);

    void selectItem(Product item);

    void showPagePicker(NearbyRequest pageState);

    void setTitle(String selectedPage);

    void showReview(ContactEntry billParticipant);

    void updateRow(boolean allReadyForNext, boolean allowNext, String itemText, Product item, int position);

    void setNotificationsEnabled(boolean enabled);

    void stopShimmer();

    void hideSwipeRefresh();

    void onBackPressed();

    void showFollowers(AdModel adRequest);

    void startService(Intent intent);

    void startActivity(Intent intent);

    void showGuide();

    void launchIntent(Intent intent);

    void blockUser(OrderItem user);

    void addPhotos(List<Uri> selectionImages);

    /**
     * Same signature as Activity.startActivityForResult, with the request code chosen by the
     * caller.
     */
    void startActivityForResult(Intent intent, int code);

    void openCamera();

    void restoreScrollPosition(int position, LinearLayoutManager linearLayoutManager, int postPatchScrollPosition);

    void openProfileDetails(OrderItem user);

    void hideKeyboard();

    void refreshList();

    void expandItem(ContactEntry billParticipant);

    void showUserDialog(OrderItem item, ChatMessage adProfile);

    boolean hasPendingChanges();

    void showNoConnection();

    void showRetry();

    void openUserChat(OrderItem user);

    void showBills(List<Place3> nearbyPlaces);

    void showLoading();

    void setHint(String searchHint);

    void setSearchTitle(String searchTitle);

    void setStatus(boolean loading, String selectedPageId);

    boolean isLoading();

    void hideItem(ContactEntry adModel);

    void onItemTapped(ContactEntry billParticipant);

    void onUserRemoved(OrderItem user);

    void shareImage(PlaceJob paymentModel, String placeImageUri);

    void setTabPosition(int position);

    void bindBill(WifiNetwork state, Place3 place);

    void setButtonsState(boolean isPagesGone, boolean isFeedGone);

    void showEmptyMessage();

    void scrollToPosition(int scrollPosition);

    void showMessage(String error);

    void updateHeader(PromoDto state);

    void showSearchBar();

    void launchGooglePay(PlaceJob paymentRequest);

    void updateUser(OrderItem user);

    void setPhotos(List<Uri> updatedImages);

    Place3 getSelectedBill();

    void showCategory(LegalEntity category);

    void showFilters(List<CameraContent> data, boolean append);

    void showLoadingFooter();

    String getNetwork();

    void finishScreen();

    void setVisible(boolean visible);

    void showError();

    void setLoadingState(boolean state);

    int getColumnCount();

    void setUserTitle(String title, OrderItem user);

    void onUserClicked(OrderItem user);

    void setLoadingMore(boolean loading);

    void setColumns(int columnCount);

    void showFilterSheet(FilterModel filterState);

    void resetPaging();

    void setSwipeEnabled(boolean swipeEnabled);

    void showDisclaimer();

    void bindHeader(HeaderState state);

    Place3 getCurrentBill();

    /**
     * Takes the entry together with its position, as updateRow does, so the row to change is named
     * directly.
     */
    void notifyItemChanged(ContactEntry billParticipantState, int position);

    int indexOfBill(Place3 currentIntentId);

    void showShare(ShareRequest paymentRequest);

    void setFilterState(boolean showBackArrow, boolean showFilters, boolean clearSearch);
}
