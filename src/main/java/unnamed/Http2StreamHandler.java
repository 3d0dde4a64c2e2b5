package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Deprecated. All write methods may throw IOException.
 */
@Deprecated
public interface Http2StreamHandler extends DeprecatedSessionProvider, Response3, Loadable {

    void resetStream();

    void setAttachment(final Object attachment);

    @Override
    HttpResponder getSession();

    void writeRequest(HttpResponder headers, ConversionSource endStream, ConnectionParams streamControl) throws IOException;

    void flushBuffer();

    void writeResponse(HttpHost2 response, boolean endStream, ConnectionParams streamControl) throws IOException;

    void writeEndOfStream(boolean endStream, ConnectionParams trailers) throws IOException;

    void writeHeaders(ConversionSource response, ConnectionParams streamControl) throws IOException;

    /**
     * timeout is counted in tunit units.
     */
    void awaitCompletion(long timeout, TimeUnit tunit);
}
