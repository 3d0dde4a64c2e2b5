/*
 * Reads a dimension resource as a whole pixel size through the context.
 */
package unnamed;

import android.content.Context;

public final class DimensionUtils {

    public static int getDimensionPixelSize2(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
