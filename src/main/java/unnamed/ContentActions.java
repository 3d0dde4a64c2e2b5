package unnamed;

import android.content.Intent;

/**
 * What the content details screen asks of its presenter (ReactionPresenter): the content shown,
 * its comment and reaction lists, like, mute, share and delete.
 */
public interface ContentActions {

    void register();

    void bindContent(ContentItem content);

    ContentItem getContent();

    void loadMoreComments();

    void loadMoreReactions();

    /** Reloads the list last asked for. */
    void onActionClicked();

    /** Loads the next page of the list last asked for. */
    void onActionRetry();

    void likeContent();

    void onOpenUrl();

    void onOpenWebUrl();

    boolean isMuted();

    void muteContent(ContentItem content);

    void unmuteContent(ContentItem content);

    void shareWithUsers(Intent data);

    void deleteContent(Intent data, int addContentCode);

    void onStart();

    void onStop();

    void onDestroy();
}
