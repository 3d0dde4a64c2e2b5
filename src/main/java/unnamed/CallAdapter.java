/*
 * Adapts a Retrofit Call<R> into a T. A Factory's get picks an adapter for a method's return type,
 * responseType reports the body type, and adapt wraps each call; the two static helpers only
 * delegate to ReflectionUtils.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Retrofit;

public interface CallAdapter<R, T> {
  abstract class Factory {
    public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                          Retrofit retrofit);

    public static Type getParameterUpperBound(int index, ParameterizedType type) {
      return ReflectionUtils.getParameterUpperBound(index, type);
    }

    public static Class<?> getRawType(Type type) {
      return ReflectionUtils.getRawType(type);
    }
  }

  Type responseType();

  T adapt(Call<R> call);
}
