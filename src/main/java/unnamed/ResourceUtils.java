/*
 * Static helpers that read strings, plurals, colors, drawables, bitmaps, dimensions and integers
 * from the application instance's resources, so callers need no Context of their own. Every lookup
 * goes through GarveNexApplication.getInstance(), so it works only once that instance exists.
 * Several methods are alternative names that delegate to one another and return the same result.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.garvenex.v2.GarveNexApplication;

/** Looks up the app's resources through the application context. */
public final class ResourceUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private ResourceUtils() {
    }

    /**
     * Fetched on each call rather than cached, so each lookup uses the resources the application
     * holds at that moment.
     */
    private static Resources resources() {
        return GarveNexApplication.getInstance().getResources();
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    /**
     * Formats the resource text with args the way String.format does, for example a %1$s
     * placeholder filled by args[0].
     */
    public static String getString(int resId, Object... args) {
        return resources().getString(resId, args);
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    /**
     * The quantity only picks the plural form by the locale's rules; pass the count again in args
     * if the text shows it.
     */
    public static String getQuantityString(int resId, int quantity, Object... args) {
        return resources().getQuantityString(resId, quantity, args);
    }

    /**
     * Returns the packed ARGB value of the color resource, not the resource id.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(GarveNexApplication.getInstance(), resId);
    }

    public static int toColor(int resId) {
        return getColor(resId);
    }

    /**
     * Throws IllegalArgumentException when the text is not a color that Color.parseColor
     * understands, such as "#RRGGBB".
     */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(GarveNexApplication.getInstance(), resId);
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(resources(), resId);
    }

    /**
     * Rounds the dimension to whole pixels, as getDimensionPixelSize does; getDimension,
     * getDimensionPixels and getDimensionPixelSize below return the same.
     */
    public static int getDimen(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimension(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixels(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return resources().getDimensionPixelSize(resId);
    }

    public static int getInteger(int resId) {
        return resources().getInteger(resId);
    }
}
