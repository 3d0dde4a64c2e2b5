/*
 * Calls a comment screen implements to show progress, errors, liked and loading state, an empty
 * state and a user.
 */
package unnamed;

public interface CommentView {

    void hideProgress();

    void onError(String message);

    void setLiked(boolean liked);

    void setLoading(boolean loading);

    void showEmptyState();

    void showProgress();

    void showUser(UserSettings user);

}
