package unnamed;

import java.util.List;

/**
 * A like list screen as its presenter drives it: progress, the first page (replacing the rows),
 * further pages (appended) and errors.
 */
public interface LikesView extends LoadingView {

    void showItems(List<JobItem> items);

    void appendItems(List<JobItem> items);

    void showError(String message);
}
