/*
 * Callback contract that reports each change to a booking: creation, update, deletion, archiving,
 * restoring and moving.
 */
package unnamed;

public interface EventListener {
    void onCreated(Booking booking);

    void onUpdated(Booking booking);

    void onDeleted(Booking booking);

    void onArchived(Booking booking);

    void onRestored(Booking booking);

    void onMoved(Booking booking);
}
