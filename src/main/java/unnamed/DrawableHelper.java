package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Resolves color state lists and drawables for resource ids.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableHelper {

    /**
     * Delegates to xh0 for the color state list.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return xh0.getColorStateList(context, id);
    }

    /**
     * Drawables are resolved through the shared DrawableManager instance.
     */
    public static Drawable getDrawable(Context context, int id) {
        return DrawableManager.get().getDrawable(context, id);
    }
}
