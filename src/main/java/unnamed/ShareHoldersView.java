package unnamed;

/**
 * The shareholders list of a business profile (BPShareHoldersActivity) as ShareHoldersPresenterImpl
 * drives it. Calls may come from any thread; the screen posts them to the UI thread.
 */
public interface ShareHoldersView {
    /** "No owner holds more than 25%" was applied: the list is empty and adding is blocked. */
    void onNoOwnersMore25();

    void onListVisibilityChanged(boolean shouldShow);

    void onDataChanged();
}
