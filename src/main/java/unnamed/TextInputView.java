/*
 * View contract that adds one call to show a text message.
 */
package unnamed;

public interface TextInputView extends BaseView2 {
    void showMessage(String message);
}
