package unnamed;

/**
 * View that shows a loading state, then the page items from one DTO.
 */
public interface OptionsView extends Task2, PresenterLifecycle {

    /**
     * Displays the loading indicator.
     */
    void showLoading();

    /**
     * Hides the loading indicator.
     */
    void hideLoading();

    /**
     * Displays the page items.
     */
    void showItems(ShareHolderDTO dto);
}
