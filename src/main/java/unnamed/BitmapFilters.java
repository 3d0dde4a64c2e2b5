/*
 * Applies image filters to an Android Bitmap in place. Each method copies every pixel into an int
 * array, hands the array to NativeImageProcessor, writes the array back over the whole bitmap, and
 * returns the same Bitmap object it was given. The bitmap must accept setPixels. Only applyCurves
 * catches the IllegalStateException that Android throws for an immutable bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public final class BitmapFilters {
    
    /**
     * Curves run in a fixed order. The combined RGB curve runs first, then the per-channel curves
     * run on its output. A null array skips its stage, so with all four null the original pixels
     * are written back unchanged.
     */
    public static Bitmap applyCurves(int[] rgbCurvePoints, int[] rCurvePoints, int[] gCurvePoints, int[] bCurvePoints, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel. The stride equals width, so rows are packed with no gaps; for
        // example, a 4x3 bitmap gives 12 ints.
        int[] pixelData = new int[width * height];
        int[] outPixelData;
        bitmap.getPixels(pixelData, 0, width, 0, 0, width, height);
        if (rgbCurvePoints != null) {
            outPixelData = NativeImageProcessor.applyRGBCurve(pixelData, rgbCurvePoints, width, height);
            pixelData = outPixelData;
        }
        if (rCurvePoints != null || gCurvePoints != null || bCurvePoints != null) {
            outPixelData = NativeImageProcessor.applyChannelCurves(pixelData, rCurvePoints, gCurvePoints, bCurvePoints, width, height);
            pixelData = outPixelData;
        }
        try {
            bitmap.setPixels(pixelData, 0, width, 0, 0, width, height);
        } catch (IllegalStateException e) {
            // An immutable bitmap is returned unmodified. Callers can't tell from the return value
            // whether the curves were applied.
            return bitmap;
        }
        return bitmap;
    }
    
    public static Bitmap applyColorOverlay(int color, float intensity, float mRed, float mGreen, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixelData = new int[width * height];
        bitmap.getPixels(pixelData, 0, width, 0, 0, width, height);
        // The return value is not used and pixelData is written back as-is, so the result depends
        // on the native call changing the array in place.
        NativeImageProcessor.doColorOverlay(pixelData, color, intensity, mRed, mGreen, width, height);
        bitmap.setPixels(pixelData, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap applySaturation(final Bitmap bit, float scale) {
        final int width = bit.getWidth();
        final int height = bit.getHeight();
        final int[] pixelData = new int[width * height];
        bit.getPixels(pixelData, 0, width, 0, 0, width, height);
        // As with the overlay, the saturation result reaches the bitmap only through the native
        // call editing pixelData in place.
        NativeImageProcessor.doSaturation(pixelData, scale, width, height);
        bit.setPixels(pixelData, 0, width, 0, 0, width, height);
        return bit;
    }
}
