package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import com.google.gson.internal.$Gson$Types;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Helpers of the call/converter copies (DefaultAnnotation, ApiConverterFactory): whether an
 * annotation of a type is among a method's annotations, and a response body read fully into memory.
 * CallAdapter.Factory's two type helpers (Retrofit's Utils.getParameterUpperBound / getRawType) too.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static boolean containsAnnotation(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** The whole body in a buffer, with the same content type and length; the caller closes the original. */
    public static ResponseBody buffer(ResponseBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.source().readAll(buffer);
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
    }

    /** The type argument at index; a wildcard gives its upper bound (as Retrofit's Utils). */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    /** The raw class of a type: Gson's $Gson$Types.getRawType, the same walk as Retrofit's Utils. */
    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }
}
