/*
 * Static helpers that turn dp into whole pixels and read the screen size in pixels from Android
 * display metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp to pixel conversion from the display metrics.
 */
public final class ComponentProvider {

    private ComponentProvider() {
    }

    public static int toPixels(int dp) {
        // Uses the system density, so no Context is needed; for example, 3 dp at density 2.625 is
        // 7.875, which rounds to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
