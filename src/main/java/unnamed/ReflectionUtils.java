package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Helpers of the call/converter copies (DefaultAnnotation, ApiConverterFactory): whether an
 * annotation of a type is among a method's annotations, and a response body read fully into memory.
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
}
