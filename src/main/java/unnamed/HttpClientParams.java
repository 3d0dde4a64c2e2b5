/*
 * Static helpers that read client behaviour settings from an HttpParams bag. Each helper rejects a
 * null bag through Args.notNull.
 */
package unnamed;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.Args;

@Deprecated
public class HttpClientParams {

    /**
     * An explicit connection-manager timeout wins; otherwise the value falls back to HttpConnectionParams.getConnectionTimeout.
     */
    public static long getConnectionManagerTimeout(HttpParams params) {
        Args.notNull(params, "HTTP parameters");
        // Assumes that the parameter, when present, holds a Long; a value of another type throws
        // ClassCastException.
        Long timeout = (Long) params.getParameter("http.conn-manager.timeout");
        if (timeout != null) {
            return timeout.longValue();
        }
        return HttpConnectionParams.getConnectionTimeout(params);
    }

    /**
     * Authentication handling counts as on when the parameter is absent.
     */
    public static boolean isAuthenticating(HttpParams params) {
        Args.notNull(params, "HTTP parameters");
        return params.getBooleanParameter("http.protocol.handle-authentication", true);
    }

    /**
     * Redirect handling likewise counts as on when unset.
     */
    public static boolean isRedirecting(HttpParams params) {
        Args.notNull(params, "HTTP parameters");
        return params.getBooleanParameter("http.protocol.handle-redirects", true);
    }
}
