package unnamed;

import android.content.Context;
import android.location.Location;

import java.util.List;

/**
 * The profile's "my info" tab (UserProfileInfoInfoFragment) as MyInfoPresenter drives it: the
 * profile fields and their LinkedIn status, the tag suggestions of each tag field, the place
 * suggestions of the location fields, loading and refresh state, messages and dialogs. The names are
 * the tab's.
 */
public interface BranchView {

    Context getContext();

    void showPhone(String phone);

    void showFilters(List<AutocompleteResult> filters);

    void showLoadingMore();

    void hideLoadingMore();

    void showEmptyView();

    void hideEmptyView();

    void showRetry();

    void hideRetry();

    void showRefreshing();

    void showTitle(String title);

    void navigateBack();

    void showDeleteDialog(ConfirmationData data);

    void showConfirmation(ConfirmationData data);

    void showProgress();

    void hideProgress();

    void showErrorMessage(String error);

    void showToastMessage(String message);

    void showSuccessMessage(String message);

    void showDetailsFor(String type, List<Tag2> suggestions);

    void showLinkedPlaces(String type, List<Tag2> suggestions);

    void showBranchesForPlace(String type, List<Tag2> suggestions);

    void showPlacesFor(String type, List<Tag2> suggestions);

    void showBranchPlaces(String type, List<Tag2> suggestions);

    void clearSelection();

    void openSettings();

    void hideBirthdayStatus();

    void enableControls();

    void showSnackbar(String message);

    void showWarning(String message);

    void showPhoneDialer(String message);

    void showInfoLoading();

    void showDetails();

    void showEditScreen();

    void showAddress(String address);

    void showBranchName(String name);

    void showLocation(Location location);

    void showUpdated();

    void showMapLink(String mapLink);

    void showWebPage(String website);

    void hideKeyboard();

    void showStatus(LinkedInMeResponse data);
}
