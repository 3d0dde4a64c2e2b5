package unnamed;

/**
 * Told by a list adapter whether its list is now empty (after items are set or removed), so the
 * screen can show or hide its empty state.
 */
public interface ListCallback {

    void onEmptyStateChanged(boolean isEmpty);
}
