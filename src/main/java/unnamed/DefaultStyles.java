/*
 * A shared table of constants: boxed integers and floats, points, a scale, a color filter, a
 * typeface, a one-pixel bitmap and a text label. They are declared in an interface, so each one is
 * implicitly public, static and final, and they are all set up together when the interface is
 * first initialized.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.airbnb.lottie.value.ScaleXY;

public interface DefaultStyles {

    public static final CharSequence DYNAMIC_TEXT_LABEL = createDynamicTextLabel();
    public static final Integer TYPE_ONE = 1;
    public static final Integer TYPE_TWO = 2;
    public static final Integer TYPE_THREE = 3;
    public static final Integer TYPE_FOUR = 4;
    public static final Integer TYPE_FIVE = 5;
    /**
     * Each PointF here is one shared mutable object, so code that writes to it changes the value
     * for every other reader.
     */
    public static final PointF startAnchor = new PointF();
    public static final PointF endAnchor = new PointF();
    /**
     * LARGE is 15, MEDIUM 16 and SMALL 17; the _ALIAS constants further down refer to these same
     * Float objects.
     */
    public static final Float TEXT_SIZE_LARGE = Float.valueOf(15.0f);
    public static final Float TEXT_SIZE_MEDIUM = Float.valueOf(16.0f);
    public static final Float TEXT_SIZE_SMALL = Float.valueOf(17.0f);
    public static final PointF textOffset = new PointF();
    public static final PointF textPadding = new PointF();
    public static final Float ZERO_ALPHA = Float.valueOf(0.0f);
    public static final PointF markerPoint = new PointF();
    public static final ScaleXY defaultBounds = new ScaleXY();
    public static final Float UNIT_SCALE = Float.valueOf(1.0f);
    /**
     * MIN_SCALE and MAX_SCALE both refer to the same Float as ZERO_ALPHA, which is 0.0.
     */
    public static final Float MIN_SCALE = ZERO_ALPHA;
    public static final Float MAX_SCALE = MIN_SCALE;
    public static final Float STEP_TWO = Float.valueOf(2.0f);
    public static final Float STEP_THREE = Float.valueOf(3.0f);
    public static final Float STEP_FOUR = Float.valueOf(4.0f);
    public static final Float STEP_FIVE = Float.valueOf(5.0f);
    public static final Float STEP_SIX = Float.valueOf(6.0f);
    public static final Float STEP_SEVEN = Float.valueOf(7.0f);
    public static final Float STEP_EIGHT = Float.valueOf(8.0f);
    public static final Float STEP_NINE = Float.valueOf(9.0f);
    public static final Float STEP_TEN = Float.valueOf(10.0f);
    public static final Float STEP_ELEVEN = Float.valueOf(11.0f);
    public static final Float STEP_TWELVE = Float.valueOf(12.0f);
    public static final Float STEP_TWELVE_ONE = Float.valueOf(12.1f);
    public static final Float STEP_THIRTEEN = Float.valueOf(13.0f);
    public static final Float STEP_FOURTEEN = Float.valueOf(14.0f);
    public static final Float TEXT_SIZE_LARGE_ALIAS = TEXT_SIZE_LARGE;
    public static final Float TEXT_SIZE_MEDIUM_ALIAS = TEXT_SIZE_MEDIUM;
    public static final Float TEXT_SIZE_SMALL_ALIAS = TEXT_SIZE_SMALL;
    public static final Float STEP_EIGHTEEN = Float.valueOf(18.0f);
    public static final ColorFilter shadowFilter = new ColorFilter();
    /**
     * Shared zero-length array, usable wherever an empty Integer array is needed without
     * allocating a new one.
     */
    public static final Integer[] emptyIntegers = new Integer[0];
    public static final Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * Allocated during interface initialization, so the first read of any non-constant field here
     * also creates this 1x1 ALPHA_8 bitmap.
     */
    public static final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    static CharSequence createDynamicTextLabel() {
        return "dynamic_text";
    }
}
