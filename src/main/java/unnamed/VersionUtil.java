package unnamed;

import android.os.Build;

/**
 * Checks of the Android version the app runs on.
 */
public final class VersionUtil {

    private VersionUtil() {
    }

    public static boolean isAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
