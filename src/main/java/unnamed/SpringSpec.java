package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each query checks its arguments for null, then passes them unchanged to vectorized.
 */
public final class SpringSpec<V extends FloatBuffer> implements SpringSpec3<V> {
    public final float dampingRatio;
    public final float stiffness;
    public final VectorizedSpringSpec<V> vectorized;

    @Override
    public boolean isInfinite() {
        return this.vectorized.isInfinite();
    }

    /**
     * The given provider is used as is. dampingRatio and stiffness are stored here but not applied
     * to it.
     */
    public SpringSpec(float dampingRatio, float stiffness, ItemProvider itemProvider) {
        super();
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.vectorized = new VectorizedSpringSpec<>(itemProvider);
    }

    /**
     * Builds the provider from the same ratio and stiffness it stores, so the fields and the
     * spring agree.
     */
    public SpringSpec(float dampingRatio, float stiffness, V vector) {
        this(dampingRatio, stiffness, SpringItemProviders.create(vector, dampingRatio, stiffness));
    }

    @Override
    public V getStartVelocity(V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getStartVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public V getValueFromTime(long time, V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getValueFromTime(time, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public V getVelocityFromTime(long time, V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getVelocityFromTime(time, initialValue, targetValue, initialVelocity);
    }
}
