package unnamed;

import java.util.List;

/**
 * The list of people following the user as its presenter drives it: the first page (replacing the
 * rows), further pages (appended), loading and errors.
 */
public interface PeopleInteractionView extends LoadingView {

    void onItemsRefreshed(List<JobItem> items);

    void onMoreItemsLoaded(List<JobItem> items);

    void showError(String errorMessage);
}
