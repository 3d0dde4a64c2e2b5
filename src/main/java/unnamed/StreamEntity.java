/*
 * Describes an HTTP message body: its length, content type and encoding headers, how to read or
 * write the content, and whether it can be repeated or streamed.
 */
package unnamed;

import org.apache.http.Header;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamEntity {
    boolean isRepeatable();

    boolean isChunked();

    long getContentLength();

    Header getContentType();

    Header getContentEncoding();

    InputStream getContent() throws IOException, UnsupportedOperationException;

    void writeTo(OutputStream outStream) throws IOException;

    boolean isStreaming();
}
