package unnamed;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

/**
 * The people-at-places tab as its presenter (NearbyPeoplePresenter) drives it: the rows, the
 * refresh and load-more indicators, the location states, the snooze choice and the screens a row
 * leads to.
 */
public interface PeopleAtPlacesView {

    void showPeople(List<ContactEntry> people);

    List<ContactEntry> getDisplayedContacts();

    void showContact(ContactEntry contactEntry);

    void updateContact(ContactEntry contactEntry);

    void refreshList();

    void showLoading();

    void hideLoading();

    void showLoadingMore();

    void hideLoadingMore();

    /** Starts the refresh indicator. */
    void finishScreen();

    boolean isConnected();

    void showMessage(String message);

    void onError(String message);

    void showStatusCode(int visibility);

    /** Brings the permission notice up to date, then reloads with a new location fix. */
    void showProgress();

    void onLocationUnavailable();

    void resolveLocationSettings(ResolvableApiException exception);

    void resetDistanceFilter();

    void showSnoozeOptions(ContactEntry contactEntry);

    void openUserProfile(Person person, List<Person> people, PeopleAtPlacesQueryParams queryParams);

    void askNotificationPermission();

    void showNotificationPermissionRequest();

    void onViewReady();
}
