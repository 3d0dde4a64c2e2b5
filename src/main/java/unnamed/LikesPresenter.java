package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The like lists' presenter (people who liked me, people I liked): first page and further pages of
 * each list, and release when the screen goes.
 */
public interface LikesPresenter {

    void loadPeopleWhoLikedMe();

    void loadPeopleILiked();

    void loadMoreLikedMe(int totalItemCount, LinearLayoutManager layoutManager, int lastVisibleItem);

    void loadMoreILiked(int totalItemCount, LinearLayoutManager layoutManager, int lastVisibleItem);

    void onDestroy();
}
