package unnamed;

/** The list of people following the user: the first page, the next page, release. */
public interface FollowersPresenterContract {

    void loadFollowers();

    void loadMoreFollowers();

    void onDestroy();
}
