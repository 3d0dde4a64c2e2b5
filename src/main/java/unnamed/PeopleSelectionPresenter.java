package unnamed;

/**
 * The people picker's presenter when the screen shares an item from another app
 * (SimpleDataSharePeopleSelectionActivity): the item's kind and text arrive with
 * onMediaStateChanged, and Done sends the item to the picked people (PeopleSelectionPresenterImpl).
 */
public interface PeopleSelectionPresenter extends SharePresenter {

    void onMediaStateChanged(SharedItemArgs args);
}
