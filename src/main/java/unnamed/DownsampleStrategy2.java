package unnamed;

import android.os.Build;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy2 {

    public static final DownsampleStrategy2 AT_LEAST = new AtLeastStrategy();
    public static final DownsampleStrategy2 AT_MOST = new AtMostStrategy();
    public static final DownsampleStrategy2 FIT_CENTER = new FitCenterStrategy();
    public static final DownsampleStrategy2 CENTER_INSIDE = new CenterInsideStrategy();
    public static final DownsampleStrategy2 CENTER_OUTSIDE = new CenterOutsideStrategy();
    public static final DownsampleStrategy2 NONE = new NoneStrategy();
    /**
     * The option default is the same instance as CENTER_OUTSIDE.
     */
    public static final DownsampleStrategy2 DEFAULT = CENTER_OUTSIDE;
    private static final String DEFAULT_DOWNSAMPLE_STRATEGY =
            "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy";
    public static final Option<DownsampleStrategy2> OPTION =
            Option.memory(DEFAULT_DOWNSAMPLE_STRATEGY, DEFAULT);
    /**
     * When false, FIT_CENTER falls back to power-of-two factors.
     */
    public static final boolean IS_BITMAP_FACTORY_SCALING_SUPPORTED_BY_PLATFORM =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Returns the rounding preference for the scale factor computed by
     * {@link #getScaleFactor(int, int, int, int)}.
     */
    public abstract SampleRounding getRounding(int sourceWidth, int sourceHeight, int requestedWidth,
            int requestedHeight);

    /**
     * Returns a value to scale the source dimensions of an image by to obtain the final dimensions
     * of the loaded image.
     *
     * @param sourceWidth The width of the source image.
     * @param sourceHeight The height of the source image.
     * @param requestedWidth The requested width.
     * @param requestedHeight The requested height.
     */
    public abstract float getScaleFactor(
            int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    /**
     * Rounding preference returned by {@link #getRounding(int, int, int, int)}.
     */
    public enum SampleRounding {
        MEMORY,

        QUALITY,
    }

    /**
     * Scales down by the largest power of two that keeps both dimensions at least as large as
     * requested.
     */
    public static class AtLeastStrategy extends DownsampleStrategy2 {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Integer division, so a zero requested size throws ArithmeticException. For a
            // 1000x600 source and a 300x200 request, min(3, 3) = 3, and highestOneBit gives 2.
            // That is 0.5, or 500x300, never below the request. A request larger than the source
            // gives factor 0 and returns 1.0.
            int minIntegerFactor = Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return minIntegerFactor != 0 ? 1.0f / Integer.highestOneBit(minIntegerFactor) : 1.0f;
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.QUALITY;
        }
    }

    /**
     * Scales down by a power of two so that both dimensions are at most as large as requested.
     */
    public static class AtMostStrategy extends DownsampleStrategy2 {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // With the same 1000x600 and 300x200: max(3.0, 3.33) is ceiled to 4, and 4 is already
            // a power of two, so the result is 0.25, or 250x150. A factor of 3 would give
            // highestOneBit 2, shifted to 4.
            int maxIntegerFactor = (int) Math.ceil(
                    Math.max((float) sourceHeight / requestedHeight, (float) sourceWidth / requestedWidth));
            // max(1, ...) keeps the sample size at least 1, so the result never exceeds 1.0.
            int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
            int greaterOrEqualSampleSize =
                    lesserOrEqualSampleSize << (lesserOrEqualSampleSize >= maxIntegerFactor ? 0 : 1);
            return 1.0f / greaterOrEqualSampleSize;
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.MEMORY;
        }
    }

    /**
     * Like {@link #FIT_CENTER}, but never scales up.
     */
    public static class CenterInsideStrategy extends DownsampleStrategy2 {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // A 100x100 source with a 200x200 request gives 2.0 from FIT_CENTER, capped here to
            // 1.0.
            return Math.min(1f,
                    FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // When capped at 1.0, QUALITY is returned. Otherwise FIT_CENTER's rounding applies.
            return getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0f
                    ? SampleRounding.QUALITY
                    : FIT_CENTER.getRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }
    }

    /**
     * Scales so that the image fits inside the requested size; below API 19 only powers of two are
     * used.
     */
    public static class FitCenterStrategy extends DownsampleStrategy2 {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (IS_BITMAP_FACTORY_SCALING_SUPPORTED_BY_PLATFORM) {
                // 1000x600 into 300x200 gives min(0.3, 0.333) = 0.3, which is 300x180. A larger
                // request scales up.
                float widthPercentage = requestedWidth / (float) sourceWidth;
                float heightPercentage = requestedHeight / (float) sourceHeight;
                return Math.min(widthPercentage, heightPercentage);
            }
            // The same input gives max(3, 3) = 3 and highestOneBit 2, so 0.5, or 500x300. A
            // request larger than the source returns 1.0.
            int maxIntegerFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
            return maxIntegerFactor != 0 ? 1.0f / Integer.highestOneBit(maxIntegerFactor) : 1.0f;
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (IS_BITMAP_FACTORY_SCALING_SUPPORTED_BY_PLATFORM) {
                return SampleRounding.QUALITY;
            }
            return SampleRounding.MEMORY;
        }
    }

    /**
     * Scales so that the image covers the requested size.
     */
    public static class CenterOutsideStrategy extends DownsampleStrategy2 {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // 1000x600 to 300x200 gives max(0.3, 0.333) = 0.333, which is 333x200. A smaller
            // source is scaled up.
            float widthPercentage = requestedWidth / (float) sourceWidth;
            float heightPercentage = requestedHeight / (float) sourceHeight;
            return Math.max(widthPercentage, heightPercentage);
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.QUALITY;
        }
    }

    /**
     * Keeps the original size.
     */
    public static class NoneStrategy extends DownsampleStrategy2 {
        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1f;
        }

        @Override
        public SampleRounding getRounding(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleRounding.QUALITY;
        }
    }
}
