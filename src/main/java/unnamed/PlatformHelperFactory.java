/*
 * Returns the locale delegate suited to the running device: the API 24 one from SDK 24 upward and
 * the API 23 one below that.
 */
package unnamed;

import android.os.Build;
import androidx.compose.ui.text.intl.AndroidLocaleDelegateAPI23;
import androidx.compose.ui.text.intl.AndroidLocaleDelegateAPI24;
import androidx.compose.ui.text.intl.PlatformLocaleDelegate;

public final class PlatformHelperFactory {
    public static final PlatformLocaleDelegate create() {
        return Build.VERSION.SDK_INT >= 24 ? new AndroidLocaleDelegateAPI24() : new AndroidLocaleDelegateAPI23();
    }
}
