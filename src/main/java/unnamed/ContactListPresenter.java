/*
 * Turns a list of ChatUser into QueueDetails2 rows and hands them to a ReadStatusView through
 * showReaders whenever notifyView runs. onDestroy detaches the view, so later notifyView calls do
 * nothing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContactListPresenter implements PresenterLifecycle {
    public ReadStatusView view;
    public final List<ChatUser> items;

    @Override
    public void notifyView() {
        Collection<ChatUser> itemsCollection = this.items;
        boolean isEmpty = itemsCollection == null || itemsCollection.isEmpty();
        // Nothing is shown when the list is null or empty or when the view has been detached.
        if (!isEmpty && this.view != null) {
            Iterable<ChatUser> users = this.items;
            // Presized to the list's size, or to 10 if the iterable were not a Collection.
            ArrayList<QueueDetails2> details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
            for (ChatUser user : users) {
                QueueDetails2 detail = new QueueDetails2();
                detail.setId(user.id);
                detail.setName(user.name);
                // Fields are copied as stored: lastname goes into the label and picture goes into
                // the status.
                detail.setLabel(user.lastname);
                detail.setStatus(user.picture);
                detail.setTimestamp(user.lastSeenTimestamp);
                details.add(detail);
            }

            ReadStatusView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showReaders(details);
        }
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @SuppressWarnings("unchecked")
    public ContactListPresenter(ReadStatusView view, List<? extends ChatUser> items) {
        this.view = view;
        // The cast stores the caller's list itself, so later changes to that list show up at the
        // next notifyView.
        this.items = (List<ChatUser>) items;
    }
}
