package unnamed;

/**
 * Static entry points that only forward to RemoteDefaults and RemoteValues, so callers need no
 * instance.
 */
public final class RemoteConfigKt {
    public static final int getDefaultInt() {
        return RemoteDefaults.getDefaultInt();
    }

    public static final String getStringValue(String receiver) {
        return RemoteDefaults.getStringValue(receiver);
    }

    public static final boolean getBooleanValue(String receiver, boolean defaultValue) {
        return RemoteValues.getBooleanValue(receiver, defaultValue);
    }

    // Bridge for calls that leave out arguments; the mask marks which ones
    public static int getIntValueWithDefaults(String receiver, int defaultValue, int min, int max, int mask, Object marker) {
        // The mask and marker pass through unchanged, so RemoteValues decides which omitted
        // arguments take defaults.
        return RemoteValues.getIntValueWithDefaults(receiver, defaultValue, min, max, mask, marker);
    }

    // Bridge for calls that leave out arguments; the mask marks which ones
    public static long getLongValueWithDefaults(String receiver, long defaultValue, long min, long max, int mask, Object marker) {
        return RemoteValues.getLongValueWithDefaults(receiver, defaultValue, min, max, mask, marker);
    }

    /**
     * Passes the min and max bounds through unchanged, so any range check happens in RemoteValues.
     */
    public static final int getIntValue(String receiver, int defaultValue, int min, int max) {
        return RemoteValues.getIntValue(receiver, defaultValue, min, max);
    }

    public static final long getLongValue(String receiver, long defaultValue, long min, long max) {
        return RemoteValues.getLongValue(receiver, defaultValue, min, max);
    }
}
