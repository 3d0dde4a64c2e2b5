/*
 * Deprecated contract over Apache HttpClient connection types: a SchemeRegistry getter, an
 * HttpRoute-to-ConnectionRequest call, a call taking a connection with a duration, and shutdown.
 */
package unnamed;

import org.apache.http.conn.ManagedClientConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import java.util.concurrent.TimeUnit;

@Deprecated
public interface LegacyExecutor {

    SchemeRegistry getExecutor();

    ConnectionRequest submit(HttpRoute callable, Object executable);

    void schedule(ManagedClientConnection runnable, long l, TimeUnit unit);

    void shutdown();
}
