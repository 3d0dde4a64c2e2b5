/*
 * Contract a conference screen implements so that a caller can drive it. It covers invite and
 * contact lists, single-entry add, update and remove, progress and empty states, and errors and
 * status codes. It also shows a resolvable Play services error, closes the screen and reports
 * connectivity.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

public interface ConferenceView extends LoadingView, ContactView, ConnectionView {


    void showInvite(Person callGroup, List<Person> contacts, PeopleAtPlacesQueryParams params);

    void onError(String msg);

    void showContact(ContactEntry entry);

    void updateContact(ContactEntry entry);

    void showContacts(List<ContactEntry> contacts);

    @Override
    void showMessage(@NonNull String message);

    void refreshList();

    void removeContact(ContactEntry item);

    void showProgress();

    void showEmptyState();

    void finishScreen();

    void showResolution(ResolvableApiException apiException);

    void showStatusCode(int status);

    boolean isConnected();
}
