package unnamed;

@Deprecated
public class eke {

    /**
     * An explicit connection-manager timeout wins; otherwise the value falls back to wwe.a.
     */
    public static long a(ywe params) {
        zxe.i(params, "HTTP parameters");
        Long timeout = (Long) params.g("http.conn-manager.timeout");
        if (timeout != null) {
            return timeout.longValue();
        }
        return wwe.a(params);
    }

    /**
     * Defaults to true when the parameter is absent.
     */
    public static boolean b(ywe params) {
        zxe.i(params, "HTTP parameters");
        return params.f("http.protocol.handle-authentication", true);
    }

    public static boolean c(ywe params) {
        zxe.i(params, "HTTP parameters");
        return params.f("http.protocol.handle-redirects", true);
    }
}
