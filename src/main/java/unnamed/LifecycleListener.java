/*
 * Receives start and stop notifications through two separate callbacks.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
