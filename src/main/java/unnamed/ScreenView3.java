package unnamed;

import android.content.Intent;

/**
 * View contract for this screen. It adds list, loading, dialog and navigation calls to
 * BaseView and ErrorView.
 */
public interface ScreenView3 extends BaseView, ErrorView {

    /**
     * Empties the user's typed input on the screen.
     */
    void clearInput();

    /**
     * Shows connectivity indicator
     */
    void showNoConnection();

    /**
     * Shows a counter value
     */
    void showCounter(Integer level);

    /**
     * Shows the user's picture, avatar and background
     */
    void showUserInfo(ProfilePicture profilePicture, ImageRequest avatar, ImageRequest background);

    /**
     * Shows loading screen state
     */
    void showLoading();

    /**
     * Hides loading screen state
     */
    void hideLoading();

    /**
     * Shows empty state
     */
    void showEmptyState();

    /**
     * Shows default content state
     */
    void showContent();

    /**
     * Displays a snackbar
     */
    void showSnackbar();

    /**
     * Refreshes content list
     */
    void refreshList();

    /**
     * Finishes screen
     */
    void finishScreen();

    /**
     * Hides keyboard
     */
    void hideKeyboard();

    /**
     * The caller passes an already built Intent, and the view is only asked to launch it. This
     * keeps the code that builds the Intent free of the steps needed to start it.
     */
    void launchIntent(Intent intent);

    /**
     * Sets refreshing state to the view
     *
     * @param state refresh enabled
     */
    void setRefreshing(boolean state);

    /**
     * Enables or disables buttons
     *
     * @param enabled1 first enabled state
     * @param enabled2 second enabled state
     */
    void setButtonsEnabled(boolean enabled1, boolean enabled2);

    /**
     * Sets blocked state to the view
     *
     * @param state block state
     */
    void setBlocked(boolean state);

    /**
     * Shows dialog with text message
     *
     * @param title       dialog title
     * @param body        dialog message
     * @param btnYesTitle positive button title
     * @param btnNoTitle  negative button title
     */
    void showDialog(String title, String body, String btnYesTitle, String btnNoTitle);

    /**
     * Sets filter button state
     *
     * @param selected1 first selected state
     * @param selected2 second selected state
     */
    void setFilterState(boolean selected1, boolean selected2);

    /**
     * Returns to the previous screen
     */
    void navigateBack();

    /**
     * Displays an error message
     */
    void showError(String message, int flags);

    /**
     * Scrolls to the given position
     *
     * @param position      target position
     * @param typeOffsetTop offset from the top
     */
    void scrollToPosition(int position, int typeOffsetTop);
}
