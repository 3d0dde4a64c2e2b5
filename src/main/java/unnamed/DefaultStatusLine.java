package unnamed;

import org.apache.http.ProtocolVersion;

/**
 * A fixed status line (protocol version, status code, reason phrase), as HttpStatusResponse builds it.
 */
public class DefaultStatusLine implements StatusLine {
    public final ProtocolVersion protoVersion;
    public final int statusCode;
    public final String reasonPhrase;

    public DefaultStatusLine(ProtocolVersion version, int statusCode, String reasonPhrase) {
        this.protoVersion = version;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    @Override
    public ProtocolVersion getProtocolVersion() {
        return protoVersion;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }
}
