/*
 * Callbacks for toggling loading state, showing a message and dismissing.
 */
package unnamed;

public interface LoadingCallbacks {
    void dismiss();

    void showMessage(String msg);

    void setLoading(boolean state);
}
