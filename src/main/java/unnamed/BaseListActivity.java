package unnamed;

import java.util.List;

/**
 * Base of a screen that lists rows of type T page by page (the likes of one content:
 * ContentLikesActivity): what its presenter (ContentLikesPresenter) calls on it; ListCallback
 * tells it whether the list is empty.
 */
public abstract class BaseListActivity<T> extends BaseActivity implements ListCallback {

    /** The first page's rows, added to the (empty) list. */
    public abstract void showLikes(List<T> rows);

    /** The whole list once a further page has come: the rows shown so far and the new ones. */
    public abstract void showMoreLikes(List<T> rows);

    public abstract List<T> getItems();

    public abstract int getLikeCount();

    public abstract void hideProgress();

    /** The content whose rows are listed (the screen's start extra). */
    public abstract ContentItem getContentItem();

    public abstract void onRefreshStarted();

    public abstract void onRefreshEnded();

    public abstract void onError(String message);

    /** The signed-in user now follows the row's person. */
    public abstract void onFollowChanged(T row);

    public abstract void onLikeUpdated(T row);

    /** The user id of the listed content's owner. */
    public abstract void setOwnerId(String ownerId);
}
