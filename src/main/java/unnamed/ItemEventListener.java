/*
 * Callbacks for actions on ContactEntry rows, with nested contracts for drag and click handling.
 */
package unnamed;

public interface ItemEventListener {

    void onReset();

    void onItemSelected(ContactEntry feedItem);

    void onItemOpened(ContactEntry feedItem);

    void onItemLiked(ContactEntry feedItem);

    void onItemShared(ContactEntry feedItem);

    /**
     * Carries the row position and a volume value along with the item.
     */
    void onItemProgressChanged(ContactEntry feedItem, int position, int volume);
    void onItemRemoved(ContactEntry feedItem);
    void onItemUpdated(ContactEntry feedItem);



    /**
     * Mixes drag-lifecycle calls with the tap, remove and accept actions of pending rows.
     */
    interface ItemDragListener {
        void onDragStarted(ContactEntry item);

        void onDragMoved(ContactEntry item);

        void onDragEnded(ContactEntry item);

        /** A tap on a pending contact row (ContactPendingViewHolder). */
        void onItemClick(ContactEntry item);

        /** The row's remove (reject) button. */
        void onRemoveClick(ContactEntry item);

        /** The row's accept button. */
        void onAcceptClick(ContactEntry item);
    }

    /**
     * Single-method callback for a plain row click.
     */
    interface ItemClickListener {
        void onItemClicked(ContactEntry item);
    }
}
