package unnamed;

/**
 * A screen that can show and hide loading and close itself, on top of the loading and error
 * contracts.
 */
public interface ActivityView extends LoadingView, ErrorView {
    void hideLoading();

    void showLoading();

    void finish();
}
