package unnamed;

/**
 * The contact rows' events on the contacts screen (PeopleAdapter.setContactsListener): a tap on a
 * row and on its avatar go to the screen's ContactsListener, the row's menus (block, unblock,
 * unfriend, add as friend, follow) go on to the list's own row actions (the ItemEventListener the
 * adapter was made with).
 */
public class ContactsDelegate implements ItemEventListener {

    /** What the contacts screen does with a row. */
    public interface ContactsListener {

        void showUserDetails(ContactEntry item);

        void showItemOptions(ContactEntry item);

        void onItemSelected(ContactEntry item);

        void onItemSelectStart(ContactEntry item);

        /** The empty list's message was tapped: load again. */
        void onRetry();

        void onRefresh();
    }

    public final ContactsListener listener;
    public final ItemEventListener rowActions;

    public ContactsDelegate(ContactsListener listener, ItemEventListener rowActions) {
        this.listener = listener;
        this.rowActions = rowActions;
    }

    @Override
    public void onReset() {
        if (rowActions != null) {
            rowActions.onReset();
        }
    }

    @Override
    public void onItemSelected(ContactEntry item) {
        listener.onItemSelected(item);
    }

    /** The avatar: the person's details (the colours are the screen's, see showUserDetails). */
    @Override
    public void onItemProgressChanged(ContactEntry item, int toolbarColor, int statusBarColor) {
        listener.showUserDetails(item);
    }

    @Override
    public void onItemOpened(ContactEntry item) {
        if (rowActions != null) {
            rowActions.onItemOpened(item);
        }
    }

    @Override
    public void onItemLiked(ContactEntry item) {
        if (rowActions != null) {
            rowActions.onItemLiked(item);
        }
    }

    @Override
    public void onItemShared(ContactEntry item) {
        if (rowActions != null) {
            rowActions.onItemShared(item);
        }
    }

    @Override
    public void onItemRemoved(ContactEntry item) {
        if (rowActions != null) {
            rowActions.onItemRemoved(item);
        }
    }

    @Override
    public void onItemUpdated(ContactEntry item) {
        if (rowActions != null) {
            rowActions.onItemUpdated(item);
        }
    }
}
