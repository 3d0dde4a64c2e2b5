/*
 * Loads a drawable by resource id, first through AppCompatResources, wrapped in a theme when one
 * is given, and otherwise through ResourcesCompat with an explicit theme. loadDrawableInternal is
 * the shared path: it tries the AppCompat route while useVectorResources is true and falls back on
 * a missing resource, a missing class, or an IllegalStateException for resources from another
 * package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    /**
     * Shared by all callers; once a NoClassDefFoundError clears it, nothing here sets it back, so
     * later loads go straight to ResourcesCompat.
     */
    public static volatile boolean useVectorResources = true;

    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resId, theme);
    }

    public static Drawable loadDrawableFromContext(Context context, Context resourcesContext, int resId) {
        // No theme is passed, so the fallback path uses the resources context's own theme.
        return loadDrawableInternal(context, resourcesContext, resId, null);
    }

    public static Drawable loadDrawableInternal(Context context, Context resourcesContext, int resId, Resources.Theme theme) {
        try {
            if (useVectorResources) {
                return loadVectorDrawable(resourcesContext, resId, theme);
            }
        } catch (IllegalStateException e) {
            // When resources come from another package, fall back to ContextCompat. The same
            // package rethrows.
            if (!context.getPackageName().equals(resourcesContext.getPackageName())) {
                // Here the theme argument is ignored and ContextCompat resolves the drawable from
                // the other package's context.
                return ContextCompat.getDrawable(resourcesContext, resId);
            }
            throw e;
        } catch (NoClassDefFoundError e) {
            useVectorResources = false;
        } catch (Resources.NotFoundException e) {
            // falls back to the compat loader below
        }
        return loadCompatDrawable(resourcesContext, resId, theme == null ? resourcesContext.getTheme() : theme);
    }

    public static Drawable loadCompatDrawable(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    public static Drawable loadVectorDrawable(Context context, int resId, Resources.Theme theme) {
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, resId);
    }
}
