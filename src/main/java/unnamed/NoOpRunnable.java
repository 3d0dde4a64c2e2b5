/*
 * A Runnable whose run method returns at once with no effect.
 */
package unnamed;

public class NoOpRunnable implements Runnable {
    @Override public void run() {
        // Do nothing
    }
}
