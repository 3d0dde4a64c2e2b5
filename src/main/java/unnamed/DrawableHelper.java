package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;

/**
 * Resolves color state lists and drawables for resource ids.
 */
@SuppressLint("RestrictedAPI")
public final class DrawableHelper {

    /**
     * Delegates to ContextCompat for the color state list.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Drawables are resolved through the shared AppCompatDrawableManager instance.
     */
    public static Drawable getDrawable(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }
}
