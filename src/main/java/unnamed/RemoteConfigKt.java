/*
 * Static helpers that read JVM system properties through the SystemPropsKt helpers in
 * kotlinx.coroutines, either as a string, a boolean with a default, or a number limited to a
 * minimum and a maximum.
 */
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class RemoteConfigKt {
    public static final int getDefaultInt() {
        // Returns the processor count, not a property value.
        return SystemPropsKt.getAVAILABLE_PROCESSORS();
    }

    public static final String getStringValue(String receiver) {
        return SystemPropsKt.systemProp(receiver);
    }

    public static final boolean getBooleanValue(String receiver, boolean defaultValue) {
        return SystemPropsKt.systemProp(receiver, defaultValue);
    }

    // Bridge for calls that leave out arguments; the mask marks which ones
    public static int getIntValueWithDefaults(String receiver, int defaultValue, int min, int max, int mask, Object marker) {
        // Bit 4 of the mask replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE; for
        // example, mask 12 with min 5 and max 10 checks against the range 1 to Integer.MAX_VALUE.
        // The other bits are not checked, so defaultValue is always passed as given.
        return SystemPropsKt.systemProp(receiver, defaultValue, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    // Bridge for calls that leave out arguments; the mask marks which ones
    public static long getLongValueWithDefaults(String receiver, long defaultValue, long min, long max, int mask, Object marker) {
        return SystemPropsKt.systemProp(receiver, defaultValue, (mask & 4) != 0 ? 1L : min, (mask & 8) != 0 ? Long.MAX_VALUE : max);
    }

    public static final int getIntValue(String receiver, int defaultValue, int min, int max) {
        return SystemPropsKt.systemProp(receiver, defaultValue, min, max);
    }

    public static final long getLongValue(String receiver, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(receiver, defaultValue, min, max);
    }
}
