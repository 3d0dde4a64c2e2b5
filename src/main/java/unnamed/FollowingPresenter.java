package unnamed;

/** The list of people the user follows: the first page, and the next page when scrolled to the end. */
public interface FollowingPresenter {

    void loadFollowing();

    void loadMore();
}
