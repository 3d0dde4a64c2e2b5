package unnamed;

import java.util.List;

/**
 * The list of people the user follows as its presenter drives it: the first page (replacing the
 * rows), further pages (appended), loading and errors.
 */
public interface FollowingView extends LoadingView {

    void onUsersReloaded(List<JobItem> items);

    void onUsersLoaded(List<JobItem> items);

    void showError(String errorMessage);
}
