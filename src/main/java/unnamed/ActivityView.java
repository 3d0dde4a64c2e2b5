/*
 * Screen contract joining LoadingView and ErrorView with loading, message, blocking-overlay and
 * finish calls for a presenter to drive.
 */
package unnamed;

public interface ActivityView extends LoadingView, ErrorView {
    void hideLoading();

    void showLoading();

    void finish();

    void showMessage(String message);

    void showBlockingOverlay();

    void hideBlockingOverlay();

    /** ErrorView's message is the screen's showMessage. */
    @Override
    default void onStringSelected(String value) {
        showMessage(value);
    }
}
