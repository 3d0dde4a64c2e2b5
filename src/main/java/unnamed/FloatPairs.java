package unnamed;

public final class FloatPairs {
    public static final AnimatedValue<Float, FloatVector> createFloatPair(float value, float threshold) {
         return new AnimatedValue<Float, FloatVector>(value, VectorConverters.converterFor(FloatTypeInfo.converter), threshold);
    }

    public static AnimatedValue createFloatPair$default(float value, float threshold, int mask, Object marker) {
        // Bit 2 of the mask marks threshold as omitted, so it defaults to 0.01.
        return createFloatPair(value, (mask & 2) != 0 ? 0.01F : threshold);
    }
}
