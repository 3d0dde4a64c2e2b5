/*
 * View contract with a single call that shows a message string.
 */
package unnamed;

public interface MessageView extends BaseView2 {
    void showMessage(String message);
}
