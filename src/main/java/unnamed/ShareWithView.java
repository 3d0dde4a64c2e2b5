/*
 * Operations a share screen's view must support: selecting, deselecting, showing, marking and
 * removing contacts; loading and empty states; error messages given as an int; route summaries,
 * search results and share options; and launching intents.
 */
package unnamed;

import android.content.Intent;

import java.util.List;

public interface ShareWithView extends Task2, PresenterLifecycle {
   void deselectContact(Message2 contact);

   List<Message2> getSelectedContacts();

   void hideKeyboard();

   void launchIntent(Intent intent, boolean finish);

   void markContactShared(Message2 contact);

   void onContactSelected(Message2 contact);

   void removeContact(Message2 contact);

   void selectContact(Message2 contact);

   void setLoading(boolean loading);

   void showContact(Message2 contact);

   void showEmptyState();

   void showErrorRes(int messageRes);

   void showRouteSummary(RouteSummary summary);

   void showSearchResults(Place3 place);

   void showShareOptions(ShareSettings settings);

   void startActivityForResult(Intent intent, boolean finish);

   void unselectContact(Message2 contact);
}
