package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseFactory;
import org.apache.http.StatusLine;
import org.apache.http.config.MessageConstraints;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.io.SessionInputBuffer;
import org.apache.http.message.LineParser;
import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.NoHttpResponseException;
import org.apache.http.ParseException;

/**
 * Parses the head of an HTTP response.
 */
public class AbstractMessageParser extends org.apache.http.impl.io.AbstractMessageParser<HttpResponse> {

    /** The input buffer. */
    public final CharArrayBuffer lineBuffer;

    /** The {@link HttpResponseFactory} to use. */
    public final HttpResponseFactory responseFactory;

    /**
     * Creates an instance of {@link AbstractMessageParser}.
     *
     * @param buffer the buffer to read from.
     * @param lineParser the line parser instance.
     * @param responseFactory the response factory instance. If
     *   {@code null} {@link DefaultHttpResponseFactory#INSTANCE} will be used.
     * @param constraints the constraints instance.
     */
    public AbstractMessageParser(
            final SessionInputBuffer buffer,
            final LineParser lineParser,
            final HttpResponseFactory responseFactory,
            final MessageConstraints constraints) {
        super(buffer, lineParser, constraints);
        this.responseFactory = responseFactory != null ? responseFactory : DefaultHttpResponseFactory.INSTANCE;
        this.lineBuffer = new CharArrayBuffer(128);
    }

    /**
     * Reads the first line into {@link #lineBuffer} and creates the response from it.
     */
    @Override
    public HttpResponse parseHead(final SessionInputBuffer sessionBuffer)
            throws IOException, HttpException, ParseException {
        // The buffer is reused across calls, so it is cleared before each read to drop the
        // previous line.
        this.lineBuffer.clear();
        final int i = sessionBuffer.readLine(this.lineBuffer);
        // -1 from the read means no line arrived at all. That is reported as
        // NoHttpResponseException rather than as a parse error.
        if (i == -1) {
            throw new NoHttpResponseException("The target server failed to respond");
        }

        // The cursor spans the whole line just read, from 0 to its length.
        ParserCursor cursor = new ParserCursor(0, this.lineBuffer.length());
        final StatusLine statusline = lineParser.parseStatusLine(this.lineBuffer, cursor);

        // Only the status line is passed; the second argument is always null.
        return this.responseFactory.newHttpResponse(statusline, null);
    }

}
