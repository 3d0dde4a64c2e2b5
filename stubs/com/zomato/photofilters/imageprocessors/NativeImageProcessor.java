package com.zomato.photofilters.imageprocessors;

/**
 * Stands in for the image-filters library's NativeImageProcessor (not served here): pixel work on
 * ARGB pixel arrays, written in Java. Curves are 256-entry lookup tables; alpha is kept.
 */
public final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    /** Passes red, green and blue through the same curve. */
    public static int[] applyRGBCurve(int[] pixels, int[] rgb, int width, int height) {
        return applyChannelCurves(pixels, rgb, rgb, rgb, width, height);
    }

    /** Passes each channel through its own curve; a null curve leaves that channel as it is. */
    public static int[] applyChannelCurves(int[] pixels, int[] red, int[] green, int[] blue, int width, int height) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            out[i] = argb(p, red == null ? r : red[r], green == null ? g : green[g], blue == null ? b : blue[b]);
        }
        return out;
    }

    /** Adds depth times each channel's weight to that channel, in place. */
    public static void doColorOverlay(int[] pixels, int depth, float red, float green, float blue, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            pixels[i] = argb(p, ((p >> 16) & 0xFF) + (int) (depth * red),
                    ((p >> 8) & 0xFF) + (int) (depth * green), (p & 0xFF) + (int) (depth * blue));
        }
    }

    /** Scales each pixel's distance from its grey by level (0 grey, 1 unchanged), in place. */
    public static void doSaturation(int[] pixels, float level, int width, int height) {
        for (int i = 0; i < width * height; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = argb(p, Math.round(grey + (r - grey) * level), Math.round(grey + (g - grey) * level),
                    Math.round(grey + (b - grey) * level));
        }
    }

    private static int argb(int pixel, int r, int g, int b) {
        return (pixel & 0xFF000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
