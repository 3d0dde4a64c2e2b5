package unnamed;

/**
 * A screen that shows a loading state while its presenter works.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
