/*
 * View contract that adds likes display, progress hiding, start and owner lookup.
 */
package unnamed;

public interface ContentLikesContract extends FriendPresenterContract {

	void showItems(ContentLike items);

	void hideProgress();

	void start();

	String getContentOwner();
}
