package unnamed;

/**
 * View that can show one text message.
 */
public interface ToastView extends BaseView2 {
    void showMessage(String message);
}
