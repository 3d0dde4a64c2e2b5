package unnamed;

/**
 * Helpers for Wi-Fi networks.
 */
public final class WifiUtils {

    private WifiUtils() {
    }

    /**
     * MAC addresses are the same whatever their letter case and separators.
     */
    public static boolean isSameMacAddress(String first, String second) {
        return normalize(first).equals(normalize(second));
    }

    private static String normalize(String mac) {
        return mac.replaceAll("[^0-9A-Fa-f]", "").toLowerCase(java.util.Locale.ROOT);
    }
}
