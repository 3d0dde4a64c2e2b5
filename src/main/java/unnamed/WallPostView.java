/*
 * The view contract a presenter drives for a wall of posts. It shows and updates posts, comments,
 * details and progress, and carries per-post actions such as hide, report, share and like.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public interface WallPostView extends Task2, PresenterLifecycle {
	void showProgress(int progPer);

	UserMatchResult getPresenter();

	void showPosts(List<Message2> posts);

	void showMessage(String msg);

	void restoreState(Parcelable state);

	void showPost(Message2 post);

	void showDetails(ItemChangeSet set);

	void showComments(RouteSummary comments);

	void removePost(Message2 post);

	void updatePost(Message2 post);
	void hidePost(Message2 post);

	void reportPost(Message2 post);

	void sharePost(Message2 post);

	void showRouteSummary(RouteSummary routeSummary);
	void likePost(Message2 post);

}
