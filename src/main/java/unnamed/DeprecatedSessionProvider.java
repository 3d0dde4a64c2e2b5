/*
 * Deprecated interface that adds getSession, returning an HttpRoute, to NetworkAddressInfo.
 */
package unnamed;

import org.apache.http.conn.routing.HttpRoute;

@Deprecated
public interface DeprecatedSessionProvider extends NetworkAddressInfo {
   HttpRoute getSession();
}
