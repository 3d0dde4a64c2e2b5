package unnamed;

/**
 * Builds a vector-based spec for T, using converter to map values to and from vectors.
 */
public interface AnimationSpec<T> {
    <V extends AnimationVector> VectorAnimationSpec<V> create(Transformer2<T, V> converter);
}
