/*
 * Fills in FollowListPager's hooks for the followers list. The contract's two load calls map to
 * reload and loadNext, and pages come from getFollowers. Each page then goes to the view's refresh
 * or append call, depending on whether it is the first page.
 */
package unnamed;

import java.util.List;

import retrofit2.Call;

/**
 * The people following the user (GET v1/users/followpeople/followedme), paged like the following
 * list and shown with the same rows.
 */
public class FollowersPresenter extends FollowListPager<PeopleInteractionView> implements FollowersPresenterContract {

    public FollowersPresenter(PeopleInteractionView view) {
        super(view);
    }

    @Override
    public void loadFollowers() {
        reload();
    }

    @Override
    public void loadMoreFollowers() {
        loadNext();
    }

    @Override
    Call<FollowListResponse> request(UserApi api, int page) {
        // Asks for PAGE_SIZE (20) people at the pager's page number, which starts at 1 and rises
        // by one after each page that arrives.
        return api.getFollowers(PAGE_SIZE, page);
    }

    @Override
    void showPage(PeopleInteractionView view, List<JobItem> rows, boolean first) {
        if (first) {
            view.onItemsRefreshed(rows);
        } else {
            view.onMoreItemsLoaded(rows);
        }
    }

    @Override
    void showError(PeopleInteractionView view, String message) {
        view.showError(message);
    }
}
