/*
 * Exposes a request's URI, method name and HttpCore protocol version.
 */
package unnamed;

import org.apache.http.ProtocolVersion;

public interface FieldElementX {
    String getUri();

    String getMethod();

    ProtocolVersion getProtocolVersion();
}
