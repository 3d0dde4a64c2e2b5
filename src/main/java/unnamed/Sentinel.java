/*
 * Holds one shared Object whose identity alone serves as a marker.
 */
package unnamed;

public final class Sentinel {
    public static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }
}
