/*
 * Adapts one FloatDecaySpec to the generic decay animation interface: vectorize returns a new
 * VectorizedFloatDecaySpec around that spec for any vector type V.
 */
package unnamed;

/** Provides {@link FloatDecaySpec} based animations. */
public final class FloatDecaySpecProvider<T> implements DecayAnimationSpec<T> {
    public final FloatDecaySpec floatDecaySpec;

    public FloatDecaySpecProvider(FloatDecaySpec floatDecaySpec) {
        this.floatDecaySpec = floatDecaySpec;
    }

    @Override
    public <V extends AnimationVector> VectorizedDecayAnimationSpec<V> vectorize(
        TwoWayConverter<T, V> typeConverter
    ) {
        return new VectorizedFloatDecaySpec<>(floatDecaySpec);
    }
}
