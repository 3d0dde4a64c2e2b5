/*
 * View callbacks for joining, selecting and removing places, showing messages or a network dialog,
 * and reading or resetting the join state.
 */
package unnamed;

public interface JoinView extends FriendPresenterContract {

    void showMessage(String msg);
    void onPlaceJoined(Comment place);
    int getJoinState();
    void resetState();
    void showNetworkDialog(MapItemState state);
    void onPlaceSelected(Comment place);
    void onPlaceRemoved(Comment place);
}
