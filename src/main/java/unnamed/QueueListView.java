/*
 * Screen callbacks for showing BlockedUser applicants, their count and details, and loading,
 * retry, error, refresh and clear states.
 */
package unnamed;

import java.util.List;

public interface QueueListView {
    void hideLoading();

    void hideProgress();

    void onError(String message);

    void onRefresh();

    void showApplicant(BlockedUser applicant);

    void showApplicants(List<BlockedUser> applicants);

    void showCount(int count);

    void showLoading();

    void showRetry();

    void clearList();

    void showApplicantDetails(BlockedUser applicant);
}
