/*
 * Holds two static local definitions built from ContentColorDefaults and ElevationOverlayDefaults,
 * plus a helper that resolves a color and returns a copy whose alpha depends on the elevation.
 */
package unnamed;

public final class ElevationOverlayKt {

    public static final ym<ContentColor> localContentColor = vl.d(ContentColorDefaults.INSTANCE);

    public static final ym<FloatUtils> localElevationOverlay = vl.c(null, ElevationOverlayDefaults.INSTANCE, 1, null);

    // Tints the resolved color with an alpha that grows logarithmically with the given value.
    public static final long applyElevationOverlay(long j, float f, PacketSpec composer2, int i) {
        // For f = 0 the alpha is 2 / 100 = 0.02, and for f = 1 it is (ln 2 × 4.5 + 2) / 100 ≈
        // 0.051. For f at or below -1, Math.log yields negative infinity or NaN.
        float alpha = ((float) Math.log(f + 1) * 4.5F + 2.0F) / 100.0F;
        return ColorValues.copy$default(ColorUtils.resolveColor(j, composer2, i & 14), alpha, 0.0F, 0.0F, 0.0F, 14, null);
    }

    public static final ym<FloatUtils> getLocalElevationOverlay() {
        return localElevationOverlay;
    }

    public static final ym<ContentColor> getLocalContentColor() {
        return localContentColor;
    }

    /**
     * Forwards unchanged to applyElevationOverlay.
     */
    public static final long overlayColor(long j, float f, PacketSpec composer, int i) {
        return applyElevationOverlay(j, f, composer, i);
    }
}
