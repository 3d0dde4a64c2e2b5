/*
 * Reports the end of an image load: success, or failure with a message.
 */
package unnamed;

public interface ImageLoadCallback {
    void onComplete();
    void onError(String error);
}
