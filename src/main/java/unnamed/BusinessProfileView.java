package unnamed;

import java.util.List;

/**
 * The business profile screen (BPGeneralActivity) as its presenter (BusinessProfilePresenter)
 * drives it: the selected profile's header and notice, the drawer's menus and profile list, the
 * pending locations' selection mode and the screens it opens.
 */
public interface BusinessProfileView {
    void showBpInfo(String bpName, String bpRepresentative, String status);

    void onHeaderVisibilityChanged(boolean isVisible);

    void onLogoLoaded(ImageRequest request);

    void showNotice(int colorRes, String message, String title, String reason);

    void onNoticeHidden();

    void onMenuItemsChanged(List<SelectionState> toolsItems, List<SelectionState> settingsItems);

    /** Runs the menu item's action (its position) and opens the drawer. */
    void onViewModelOpened(SelectionState item);

    void updateProfiles(List<BpItemViewModel> items);

    void setActivePendingVisible(boolean visible);

    void setDrawerLocked(boolean locked);

    void openDrawer();

    void showOptionsGroup();

    void hideOptionsGroup();

    /** Shows the drawer's loading view. */
    void onDrawerLoadingHidden();

    void hideDrawerLoading();

    void showMessage(String message);

    void openWebView(String url);

    void updateSelectedCount(int count);

    void updateItemTotal(int count);

    void resetSelectionMode();

    void openSteps(BusinessProfile bp);

    void openSelection(List<BusinessProfile> profiles);

    /** No profile matches the one asked for: the access denied page. */
    void onFragmentDisplayed();

    void onPaymentResult(MaterializeResponse response, BusinessProfile bp);

    void onRepresentativeRequested(BusinessProfile bp);

    void onCreateBpRequested();

    void finish();
}
