package unnamed;

/**
 * View contract for showing a title, details, confirmation or empty state.
 */
public interface ListenerHost extends BaseView2 {
    void showTitle(String title);

    void showDetails(ProgressListener listener);

    void showConfirmation(ProgressListener listener);

    void showEmpty(String message);
}
