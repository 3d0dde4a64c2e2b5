package unnamed;

import android.content.Context;

/*
 * Stand-in for the multidex installer (androidx.multidex.MultiDex), which no registry here serves.
 * The app's minimum SDK is 24, where the runtime loads every dex file of the APK itself, so the
 * library's install does nothing on these devices, and neither does this one.
 */
public final class ContextInstaller {

    private ContextInstaller() {
    }

    public static void install(Context context) {
    }
}
