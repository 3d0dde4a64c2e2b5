package unnamed;

/**
 * A view that can show a message string and can be dismissed.
 */
public interface MessageView2 extends BaseView2 {
    void showMessage(String message);
    void dismiss();
}
