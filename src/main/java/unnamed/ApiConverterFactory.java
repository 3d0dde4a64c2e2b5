package unnamed;

import okhttp3.RequestBody;

import kotlin.Unit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ApiConverterFactory extends Converter.Factory {

    public boolean unitSupported = true;

    /**
     * Handles only RequestBody and its subtypes, passing them through unchanged. Null declines
     * every other type so another factory can take it.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, DataContext retrofit) {
        return RequestBody.class.isAssignableFrom(ReflectionUtils.getRawType(type)) ?
                PassThroughConverter.INSTANCE : null;
    }

    @Override
    public Converter<RawResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, DataContext retrofit) {
        if (type == RawResponseBody.class) {
            // With @Streaming the body is handed over unread. Otherwise it is read fully into
            // memory.
            boolean isBuffered = !ReflectionUtils.hasAnnotation(annotations, Streaming.class);
            return isBuffered ? BufferingConverter.INSTANCE : RawBodyConverter.INSTANCE;
        }

        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }

        // Once the Unit class is found missing, the flag stays false, so later calls skip the
        // lookup.
        if (unitSupported) {
            try {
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

    public static final class BufferingConverter implements Converter<RawResponseBody, RawResponseBody> {

        public static final BufferingConverter INSTANCE = new BufferingConverter();

        @Override
        public RawResponseBody convert(RawResponseBody body) throws IOException {
            // The original body is closed even when buffering fails. Only the buffered copy is
            // returned.
            try {
                return ReflectionUtils.buffer(body);
            } finally {
                body.close();
            }
        }
    }

    public static final class RawBodyConverter implements Converter<RawResponseBody, RawResponseBody> {

        public static final RawBodyConverter INSTANCE = new RawBodyConverter();

        @Override
        public RawResponseBody convert(RawResponseBody value) {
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

    public static final class UnitConverter implements Converter<RawResponseBody, Unit> {

        public static final UnitConverter INSTANCE = new UnitConverter();

        @Override
        public Unit convert(RawResponseBody value) {
            // The content is discarded, so the body is closed here to release its connection.
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidConverter implements Converter<RawResponseBody, Void> {

        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public Void convert(RawResponseBody value) {
            value.close();
            return null;
        }
    }
}
