package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.NoHttpResponseException;
import org.apache.http.ParseException;

/**
 * Parses the head of an HTTP response.
 */
public class AbstractMessageParser extends tue<qhe> {

    /** The input buffer. */
    public final cye lineBuffer;

    /** The {@link rhe} to use. */
    public final rhe responseFactory;

    /**
     * Creates an instance of {@link AbstractMessageParser}.
     *
     * @param buffer the buffer to read from.
     * @param lineParser the line parser instance.
     * @param responseFactory the response factory instance. If
     *   {@code null} {@link soe#a} will be used.
     * @param constraints the constraints instance.
     */
    public AbstractMessageParser(
            final vve buffer,
            final rwe lineParser,
            final rhe responseFactory,
            final ale constraints) {
        super(buffer, lineParser, constraints);
        this.responseFactory = responseFactory != null ? responseFactory : soe.a;
        this.lineBuffer = new cye(128);
    }

    /**
     * Reads the first line into {@link #lineBuffer} and creates the response from it.
     */
    @Override
    public qhe a(final vve sessionBuffer)
            throws IOException, HttpException, ParseException {
        // The buffer is reused across calls, so it is cleared before each read to drop the
        // previous line.
        this.lineBuffer.clear();
        final int i = sessionBuffer.b(this.lineBuffer);
        // -1 from the read means no line arrived at all. That is reported as
        // NoHttpResponseException rather than as a parse error.
        if (i == -1) {
            throw new NoHttpResponseException("The target server failed to respond");
        }

        // The cursor spans the whole line just read, from 0 to its length.
        swe cursor = new swe(0, this.lineBuffer.length());
        final yhe statusline = d.c(this.lineBuffer, cursor);

        // Only the status line is passed; the second argument is always null.
        return this.responseFactory.a(statusline, null);
    }

}
