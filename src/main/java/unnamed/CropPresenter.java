package unnamed;

/**
 * The crop screen's presenter: it holds the picture being cropped and turns it.
 */
public interface CropPresenter {
    void start();

    void rotateImage();

    ChatMedia getMedia();

    void onDestroy();
}
