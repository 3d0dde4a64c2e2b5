/*
 * Holds a Volley response's status code, headers, content length and body stream. getStream gives
 * the stream if one is set, else a new ByteArrayInputStream over data, else null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import com.android.volley.Header;

public final class HttpResponse3 {
    public final byte[] data;
    public final List<Header> headers;

    public final InputStream getStream() {
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            return inputStream;
        }
        // Each call wraps data in a new stream, so every reader starts at byte 0.
        byte[] bArr = this.data;
        if (bArr != null) {
            return new ByteArrayInputStream(bArr);
        }
        return null;
    }

    public final int statusCode;
    public final int contentLength;
    public final InputStream stream;

    public final int getContentLength() {
        return this.contentLength;
    }

    /**
     * A response with no body: length -1 marks the length as unknown and the stream is null.
     */
    public HttpResponse3(int statusCode, List<Header> headers) {
        this(statusCode, headers, -1, null);
    }

    /**
     * Callers get a read-only view, and later changes to the list passed in still show through it.
     */
    public final List<Header> getHeaders() {
        return Collections.unmodifiableList(this.headers);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public HttpResponse3(int statusCode, List<Header> headers, int contentLength, InputStream inputStream) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.stream = inputStream;
        this.data = null;
    }
}
