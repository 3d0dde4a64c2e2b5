/*
 * Declares three hooks, start, stop and release, with no behaviour of their own.
 */
package unnamed;

public interface Lifecycle {
    void start();

    void stop();

    void release();
}
