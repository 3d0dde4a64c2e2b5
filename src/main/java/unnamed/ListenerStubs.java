/*
 * register accepts a listener and ignores it; its body is empty.
 */
package unnamed;

public final class ListenerStubs {
    public static void register(ri1.f listener) {
        // Intentionally empty.
    }
}
