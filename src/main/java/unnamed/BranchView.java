package unnamed;

import android.content.Context;
import android.location.Location;

import java.util.List;

/**
 * Screen contract for a branch or place detail view, covering details display, tag sections,
 * navigation, dialogs and loading state.
 */
public interface BranchView {
    void dismissDialog();

    void enableControls();

    void showAddress(String address);

    void showBranchName(String branchName);

    void showErrorMessage(String error);

    /**
     * Tags here are those of the place whose branches are to be listed.
     */
    void showBranchesForPlace(String placeId, List<Tag2> tags);

    void hideButtons();

    void hideEmptyView();

    void hideKeyboard();

    void showLoadMoreError(String error);

    void hidePreview();

    void hideRetry();

    void hideStatus();

    void hideTags();

    void showMapLink(String mapLink);

    /**
     * Confirmation and delete dialogs both take ConfirmationData, so one builder can serve either.
     */
    void showConfirmation(ConfirmationData data);

    void hideWarning();

    void showFilters(List<AutocompleteResult> filters);

    void navigateBack();

    void showPhone(String phone);

    void showTypeInfo(String type);

    void navigateToBranches();

    void navigateToEdition();

    void hideLoading();

    void showCategories(String title, List<Tag2> tags);

    void showWarningMessage(String warning);

    void showLoading();

    void navigateToSettings();

    void showDeleteDialog(ConfirmationData data);

    void showWebPage(String webUrl);

    /**
     * Gives the presenter a context for resources and system services.
     */
    Context getContext();

    void toastError(String error);

    void showLocation(Location location);

    void toastSuccess(String message);

    void showEmptyView();

    void showStatus(StatusData status);

    void showPlaceName(String name);

    void showServices(String title, List<Tag2> tags);

    void showAmenities(String title, List<Tag2> tags);

    void showUpdated();

    void showPaymentMethods(String title, List<Tag2> tags);

    void clearSelection();
}
