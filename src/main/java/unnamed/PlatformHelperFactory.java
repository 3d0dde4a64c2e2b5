package unnamed;

import android.os.Build;

public final class PlatformHelperFactory {
    public static final ItemSource2 create() {
        // API 24 and above get ItemSourceApi24; older devices get LegacyItemSource.
        return Build.VERSION.SDK_INT >= 24 ? new ItemSourceApi24() : new LegacyItemSource();
    }
}
