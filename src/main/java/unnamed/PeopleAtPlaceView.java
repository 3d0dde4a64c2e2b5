/*
 * Declares view callbacks for loading state, an initial and a further list of contacts, and error
 * messages.
 */
package unnamed;

import java.util.List;

public interface PeopleAtPlaceView extends BaseView {

    void showLoading();

    void hideLoading();

    void showContacts(List<ContactEntry> responseItemContact);

    void showMoreContacts(List<ContactEntry> responseItemContact);

    void onError(String errorMsg);
}
