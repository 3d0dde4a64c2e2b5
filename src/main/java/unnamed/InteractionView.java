/*
 * A view contract for loading, error, status, message, content and empty states.
 */
package unnamed;

public interface InteractionView extends LoadingView, ErrorView {
    void showStatus(String status, boolean enabled);

    void showMessage(String message);

    void refreshView();

    void closeView();

    void showContent();

    void showEmpty();
}
