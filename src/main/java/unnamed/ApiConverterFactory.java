/*
 * Supplies Retrofit with converters for raw OkHttp bodies and for results that carry no body, and
 * returns null for every other type so that Retrofit falls through to later factories. A request
 * parameter whose type is a RequestBody passes through unchanged. A response declared as
 * ResponseBody is buffered and closed unless the method carries @Streaming, in which case the
 * unread stream is handed back. Void and Kotlin Unit results close the body and drop its content,
 * and the Unit check stops for good once the Kotlin runtime proves missing.
 */
package unnamed;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

import kotlin.Unit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ApiConverterFactory extends Converter.Factory {

    /**
     * Starts true and becomes false the first time referring to Unit.class throws
     * NoClassDefFoundError, so later lookups skip the check instead of failing again.
     */
    public boolean unitSupported = true;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The raw type is tested, so subclasses and parameterized forms of RequestBody also
        // qualify; any other type gets null and is left to other factories.
        return RequestBody.class.isAssignableFrom(getRawType(type)) ?
                PassThroughConverter.INSTANCE : null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // Without @Streaming the whole body is read before the call returns; with it the
            // caller receives the live stream and has to close it.
            boolean isBuffered = !ReflectionUtils.containsAnnotation(annotations, Streaming.class);
            return isBuffered ? BufferingConverter.INSTANCE : RawBodyConverter.INSTANCE;
        }

        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }

        if (unitSupported) {
            try {
                // Touching Unit.class here is what raises NoClassDefFoundError when Kotlin is not
                // on the classpath.
                if (type == Unit.class) {
                    return UnitConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                unitSupported = false;
            }
        }
        return null;
    }

    public static final class ToStringConverter implements Converter<Object, String> {

        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            // A null value throws NullPointerException.
            return value.toString();
        }
    }

    public static final class BufferingConverter implements Converter<ResponseBody, ResponseBody> {

        public static final BufferingConverter INSTANCE = new BufferingConverter();

        @Override
        public ResponseBody convert(ResponseBody body) throws IOException {
            try {
                // The finally closes the original body whether buffering returns or throws, so its
                // resources are released in both cases.
                return ReflectionUtils.buffer(body);
            } finally {
                body.close();
            }
        }
    }

    public static final class RawBodyConverter implements Converter<ResponseBody, ResponseBody> {

        public static final RawBodyConverter INSTANCE = new RawBodyConverter();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    public static final class PassThroughConverter implements Converter<RequestBody, RequestBody> {

        public static final PassThroughConverter INSTANCE = new PassThroughConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class UnitConverter implements Converter<ResponseBody, Unit> {

        public static final UnitConverter INSTANCE = new UnitConverter();

        @Override
        public Unit convert(ResponseBody value) {
            // The body is closed unread so its connection is released; callers only get the Unit
            // singleton.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidConverter implements Converter<ResponseBody, Void> {

        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public Void convert(ResponseBody value) {
            // The body is closed unread, and null is the only value a Void result can hold.
            value.close();
            return null;
        }
    }
}
