/*
 * Provides a deprecated static method that ignores both arguments and does nothing.
 */
package unnamed;

public final class LegacyHelper2 {
    @Deprecated
    public static void noOp(LegacyReceiver receiver, LegacyOption option) {}
}
