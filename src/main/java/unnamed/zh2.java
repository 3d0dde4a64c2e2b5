/*
 * Method a passes its eight arguments unchanged to a new yh2 and returns it, creating one new
 * object per call.
 */
package unnamed;

import java.util.Map;

public class zh2 {
  public yh2 a(Object model, kg2 cacheKey, int width, int height,
                                Map<Class<?>, qg2<?>> transformations, Class<?> resourceClass,
                                Class<?> transcodeClass, mg2 options) {
    return new yh2(model, cacheKey, width, height,
        transformations, resourceClass, transcodeClass, options);
  }
}
