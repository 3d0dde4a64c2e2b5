/*
 * Plugs the following list into FollowListPager. loadFollowing restarts from page 1. loadMore asks
 * for the next page, which the pager skips while a request is pending or after an empty page.
 */
package unnamed;

import java.util.List;

import retrofit2.Call;

/** The people the user follows (GET v1/users/followpeople/mefollowed), paged by FollowListPager. */
public class FollowingPresenterImpl extends FollowListPager<FollowingView> implements FollowingPresenter {

    public FollowingPresenterImpl(FollowingView view) {
        super(view);
    }

    @Override
    public void loadFollowing() {
        reload();
    }

    @Override
    public void loadMore() {
        loadNext();
    }

    @Override
    Call<FollowListResponse> request(UserApi api, int page) {
        // Uses the same page size of 20 as the followers list, so the two lists page alike.
        return api.getFollowedUsers(PAGE_SIZE, page);
    }

    @Override
    void showPage(FollowingView view, List<JobItem> rows, boolean first) {
        if (first) {
            view.onUsersReloaded(rows);
        } else {
            view.onUsersLoaded(rows);
        }
    }

    @Override
    void showError(FollowingView view, String message) {
        view.showError(message);
    }
}
