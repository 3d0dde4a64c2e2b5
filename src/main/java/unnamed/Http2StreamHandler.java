/*
 * Deprecated interface that merges DeprecatedSessionProvider, ManagedHttpClientConnection and
 * Loadable and adds stream operations for writing requests, responses, headers and end of stream,
 * plus reset, flush and a timed wait.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.conn.ManagedHttpClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.params.HttpParams;
import java.util.concurrent.TimeUnit;

@Deprecated
public interface Http2StreamHandler extends DeprecatedSessionProvider, ManagedHttpClientConnection, Loadable {

    void resetStream();

    void setAttachment(final Object attachment);

    /**
     * Declared here with an HttpRoute return type.
     */
    @Override
    HttpRoute getSession();

    void writeRequest(HttpRoute headers, ConversionSource endStream, HttpParams streamControl) throws IOException;

    void flushBuffer();

    void writeResponse(HttpHost response, boolean endStream, HttpParams streamControl) throws IOException;

    void writeEndOfStream(boolean endStream, HttpParams trailers) throws IOException;

    void writeHeaders(ConversionSource response, HttpParams streamControl) throws IOException;

    /**
     * Unlike the write methods, this declares no checked exception, nor do resetStream and
     * flushBuffer.
     */
    void awaitCompletion(long timeout, TimeUnit tunit);
}
