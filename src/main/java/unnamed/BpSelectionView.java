package unnamed;

/**
 * The business-profile picker as its presenter sees it: the chosen profile handed back, the list
 * redrawn, a message by string id; errors and the loading spinner through ErrorView/LoadingView.
 */
public interface BpSelectionView extends ErrorView, LoadingView {
    void onItemSelected(SessionItem item);

    void notifyDataChanged();

    void showString(int stringRes);
}
