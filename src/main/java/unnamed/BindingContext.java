/*
 * Converts between JSON text and typed objects; one variant also takes multi-valued parameters
 * while parsing.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface BindingContext {
    <T> T fromJson(String content, Class<T> clazz);
    <T> T fromJsonWithParams(String content, Class<T> clazz, Map<String, List<String>> parameters);
    <T> String toJson(T value);
}
