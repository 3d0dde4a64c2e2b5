/*
 * Adds an error-message display method to the BaseView2 contract.
 */
package unnamed;

public interface DeletePlaceView extends BaseView2 {
    void showError(String message);
}
