/*
 * Single-method callback notified on dismissal.
 */
package unnamed;

public interface Listener {
    void onDismiss();
}
