package unnamed;

import java.util.List;

/**
 * The view of the first commit's PeopleListPresenter (a list of users as JobItem rows, and the
 * mutual users): progress while a page loads, the first page, a further page, an error.
 */
public interface PeopleListView {

    void showProgress();

    void hideProgress();

    void showItems(List<JobItem> items);

    void appendItems(List<JobItem> items);

    void showError(String error);
}
