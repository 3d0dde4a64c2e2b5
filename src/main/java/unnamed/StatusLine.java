/*
 * Exposes an HTTP status line: protocol version, numeric code and reason phrase.
 */
package unnamed;

import org.apache.http.ProtocolVersion;

public interface StatusLine {
    ProtocolVersion getProtocolVersion();

    int getStatusCode();

    String getReasonPhrase();
}
