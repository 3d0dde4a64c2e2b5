/*
 * Callbacks a UI implements for load start, retry, error, cancel and dismiss events.
 */
package unnamed;

public interface UiCallbacks {
    void onLoadStarted();

    void onRetry();

    void showError(String message);

    void onCancel();

    void onDismiss();
}
