/*
 * View contract for editing a poll. Implementers show, add, remove and replace answer entries,
 * hold the current poll and report selected ids. They also report whether each item is allowed,
 * selectable or marked, and handle file sending, messages and intents.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public interface PollEditPresenter extends BaseView {
    void addContacts(List<PollAnswer> contactEntryList);

    void showContacts(List<PollAnswer> contactEntryList);

    void removeContacts(List<PollAnswer> contactEntryList);

    void showGroup(Poll poll);

    void updateContactItem(PollAnswer ContactEntry, int index, int option);

    void refreshList();

    Poll getCurrentGroup();

    void setCurrentGroup(Poll poll);

    ArrayList<String> getSelectedIds();

    void showSelectedContacts(List<PollAnswer> list);

    void replaceContact(List<PollAnswer> list, PollAnswer i);

    boolean isAllowed(PollData contact);

    boolean isSelectable(PollData contact);

    boolean isMarked(PollData contact);

    void sendFiles(List<Uri> uris);

    void showMessage(String message);

    void showError(String error);

    void launchForResult(Intent whiteboardIntent);

    /**
     * lengthShort is a varargs parameter, so callers may leave it out.
     */
    void showToast(String stringResource, boolean... lengthShort);

    void startIntent(Intent addonIntent);

    void launchIntent(Intent cameraIntent);
}
