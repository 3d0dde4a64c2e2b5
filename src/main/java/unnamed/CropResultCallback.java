/*
 * Callback that receives one ChatMedia value through onResult.
 */
package unnamed;

public interface CropResultCallback {
    void onResult(ChatMedia chatMedia);
}
