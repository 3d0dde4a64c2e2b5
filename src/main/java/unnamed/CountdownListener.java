/*
 * Callbacks a countdown uses for each tick, finish, stop and cancel.
 */
package unnamed;

public interface CountdownListener {
    void onCancel();

    void onFinish(long millis);

    void onStop();

    void onTick(long millis);
}
