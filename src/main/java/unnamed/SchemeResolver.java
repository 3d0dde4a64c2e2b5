/*
 * Maps an HttpHost to an int, or throws UnsupportedSchemeException.
 */
package unnamed;

import org.apache.http.HttpHost;
import org.apache.http.conn.UnsupportedSchemeException;

public interface SchemeResolver {
    int resolve(HttpHost httpHost) throws UnsupportedSchemeException;
}
