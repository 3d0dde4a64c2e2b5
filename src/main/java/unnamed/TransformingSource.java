package unnamed;

/**
 * A Source whose items can be mapped through a Transformer into a VectorizedSource.
 */
public interface TransformingSource<T> extends Source<T> {
    <V extends VectorValue> VectorizedSource<V> transform(Transformer<T, V> transformer);
}
