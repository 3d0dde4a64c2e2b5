package unnamed;

/**
 * Feeds its value through a converter and wraps the converted value in a result.
 */
public interface Transformer<T> {
   <V extends ConvertedValue> TransformResult<V> transform(Converter<T, V> converter);
}
