/*
 * Holds three float triples (low, mid and high) plus an enabled flag, and builds six shared
 * presets from them. A new instance starts with low and mid set to the ramp 0, 0.5, 1 and high set
 * to 0.24, 0.52, 0.24. The static helpers then overwrite single entries of low or mid, and the
 * static block applies one mid helper and one low helper to each preset. normalizeHighValues
 * rescales high in place.
 */
package unnamed;

/**
 * Three sets of three values: low, mid and high.
 * Preset values are all between 0 - 1.
 */
public final class ColorTint {

    public static final ColorTint DEFAULT_TINT;
    public static final ColorTint WARM_TINT;
    public static final ColorTint COOL_TINT;
    public static final ColorTint NEUTRAL_TINT;
    public static final ColorTint SOFT_TINT;
    public static final ColorTint SHARP_TINT;

    /**
     * Each array has length 3, fixed at construction, and the helpers below index 0 to 2 directly.
     */
    public final float[] lowValues;
    public final float[] midValues;
    public final float[] highValues;
    public boolean enabled;

    /**
     * Every array is allocated before it is filled, and enabled starts true.
     */
    public ColorTint() {
        this.enabled = true;
        this.lowValues = new float[3];
        this.midValues = new float[3];
        this.highValues = new float[3];
        fillRampValues(lowValues);
        fillRampValues(midValues);
        resetHighValues();
    }

    public float getHighValue0() {
        return highValues[0];
    }

    public float getHighValue1() {
        return highValues[1];
    }

    public float getHighValue2() {
        return highValues[2];
    }

    public float getLowValue0() {
        return lowValues[0];
    }

    public float getLowValue1() {
        return lowValues[1];
    }

    public float getLowValue2() {
        return lowValues[2];
    }

    public float getMidValue0() {
        return midValues[0];
    }

    public float getMidValue1() {
        return midValues[1];
    }

    public float getMidValue2() {
        return midValues[2];
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Divides each positive entry by the sum of the positive entries so that those entries add up
     * to 1. Zero and negative entries are left as they are and are not counted in the sum.
     * Example: 1, 1, 2 gives a sum of 4 and becomes 0.25, 0.25, 0.5. If no entry is positive, the
     * sum is 0 and the method returns without dividing.
     */
    public void normalizeHighValues() {
        float sum = 0.0f;
        for (float x : highValues) {
            if (x > 0.0f) {
                sum += x;
            }
        }
        if (sum == 0.0f) {
            return;
        }
        for (int i = 0; i < highValues.length; i++) {
            if (highValues[i] > 0.0f) {
                highValues[i] = highValues[i] / sum;
            }
        }
    }

    /**
     * These defaults already sum to 1.0, so normalizing right after a reset leaves them almost
     * unchanged.
     */
    public final void resetHighValues() {
        highValues[0] = 0.24f;
        highValues[1] = 0.52f;
        highValues[2] = 0.24f;
    }

    public static void fillRampValues(float[] values) {
        values[0] = 0.0f;
        values[1] = 0.5f;
        values[2] = 1.0f;
    }

    /**
     * Leaves index 2 as it is, so on a fresh instance low becomes 0.35, 1.0, 1.0.
     */
    public static void applySharpLow(ColorTint target) {
        target.lowValues[0] = 0.35f;
        target.lowValues[1] = 1.0f;
    }

    /**
     * Leaves index 0 as it is, so on a fresh instance low becomes 0, 0.3, 0.4.
     */
    public static void applySoftLowValues(ColorTint target) {
        target.lowValues[1] = 0.3f;
        target.lowValues[2] = 0.4f;
    }

    public static void applyWarmMid(ColorTint target) {
        target.midValues[0] = 0.3f;
        target.midValues[1] = 0.5f;
        target.midValues[2] = 0.7f;
    }

    /**
     * Index 2 keeps its ramp value, which gives mid 0.55, 0.74, 1.0 on a fresh instance.
     */
    public static void applyNeutralTint(ColorTint target) {
        target.midValues[0] = 0.55f;
        target.midValues[1] = 0.74f;
    }

    /**
     * Index 0 keeps its ramp value, which gives mid 0, 0.26, 0.45 on a fresh instance.
     */
    public static void applyCoolTint(ColorTint target) {
        target.midValues[1] = 0.26f;
        target.midValues[2] = 0.45f;
    }

    static {
        // Each preset is a separate new instance, so the helpers applied to one never reach
        // another. High stays at the reset defaults in all six.
        ColorTint defaultTint = new ColorTint();
        DEFAULT_TINT = defaultTint;
        applyNeutralTint(defaultTint);
        applySharpLow(DEFAULT_TINT);
        ColorTint warmTint = new ColorTint();
        WARM_TINT = warmTint;
        applyWarmMid(warmTint);
        applySharpLow(WARM_TINT);
        ColorTint coolTint = new ColorTint();
        COOL_TINT = coolTint;
        applyCoolTint(coolTint);
        applySharpLow(COOL_TINT);
        ColorTint neutralTint = new ColorTint();
        NEUTRAL_TINT = neutralTint;
        applyNeutralTint(neutralTint);
        applySoftLowValues(NEUTRAL_TINT);
        ColorTint softTint = new ColorTint();
        SOFT_TINT = softTint;
        applyWarmMid(softTint);
        applySoftLowValues(SOFT_TINT);
        ColorTint sharpTint = new ColorTint();
        SHARP_TINT = sharpTint;
        applyCoolTint(sharpTint);
        applySoftLowValues(SHARP_TINT);
    }
}
