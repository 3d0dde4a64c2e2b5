package unnamed;

import android.os.Build;

/**
 * The device part of the build notes that the settings screen shows: maker, model and Android
 * version.
 */
public final class BuildInfo {

    private BuildInfo() {
    }

    public static String getDetails() {
        return "\n\nDevice:\n" + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
