package unnamed;

import androidx.core.math.MathUtils;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * Extension of android.graphics.Paint which handles alpha in a compat manner
 * on older versions of Android.
 */
public class CompatPaint extends Paint {
    /**
     * Copy of {@link Paint#Paint()}.
     */
    public CompatPaint() {
        super();
    }

    /**
     * Copy of {@link Paint#Paint(int)}.
     */
    public CompatPaint(int color) {
        super(color);
    }

    /**
     * Clamps alpha to 0..255; below API 30 it is applied through the color.
     */
    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 alpha replaces the top byte of the color and keeps its RGB bits.
            // Example: alpha 300 becomes 255, so 0x12345678 becomes 0xFF345678.
            setColor(MathUtils.clamp(alpha, 0, 255) << 24 | (getColor() & 0x00ffffff));
        } else {
            // Values outside 0..255 are clamped before the platform call, here as well as on older
            // versions.
            super.setAlpha(MathUtils.clamp(alpha, 0, 255));
        }
    }

    /**
     * Text locales are ignored.
     */
    @Override
    public void setTextLocales(LocaleList localeList) {
    }

    /**
     * Creates a paint with the given transfer mode.
     */
    public CompatPaint(android.graphics.PorterDuff.Mode blendMode){
        // Starts from the default Paint settings, then sets the transfer mode.
        setXfermode(new PorterDuffXfermode(blendMode));
    }

    public CompatPaint(int color,android.graphics.PorterDuff.Mode blendMode){
        super(color);
        setXfermode(new PorterDuffXfermode(blendMode));
    }

}
