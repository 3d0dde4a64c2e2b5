package unnamed;

/**
 * The content details screen as ReactionPresenter drives it: the content itself (image, text,
 * video, pdf or link), its like and comment counts, loading and the empty states of its comment
 * and reaction lists.
 */
public interface ReactionView {

    void showLoading();

    void hideLoading();

    /** Which list is loading: the reactions, the comments. */
    void updateLoadingState(boolean reactions, boolean comments);

    void updateCounts(int likes, int comments, boolean alreadyLiked);

    void refreshContent();

    void showImage(String url);

    void showPdf();

    void playVideo();

    void showTextContent(String text);

    void displayText(String text);

    void openUrl(String url);

    void openWebUrl(String url);

    void showNoComments();

    void showNoReactions();

    void showShareSuccess();

    void onError(String message);

    /** How the screen shows the author of a comment or reaction. */
    UserItem getFriendRelation(Person person);
}
