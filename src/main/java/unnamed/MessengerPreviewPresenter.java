package unnamed;

/**
 * Fills the messenger preview's contents and changes them on the screen's menu actions.
 */
public interface MessengerPreviewPresenter {

    void start();

    void editContent(ContentViewModel contentViewModel);

    void deleteContent(ContentViewModel contentViewModel);

    void onDestroy();
}
