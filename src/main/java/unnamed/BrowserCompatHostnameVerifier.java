/*
 * Hostname check built on Apache's AbstractVerifier that matches a host against certificate common
 * names and subject alternative names; c is one shared instance.
 */
package unnamed;

import javax.net.ssl.SSLException;

@Deprecated
public class BrowserCompatHostnameVerifier extends org.apache.http.conn.ssl.AbstractVerifier {

    public final static BrowserCompatHostnameVerifier c = new BrowserCompatHostnameVerifier();

    @Override
    public final void verify(final String host, final String[] cns,
            final String[] subjectAlts) throws SSLException {
        // Passing false runs the inherited check in its non-strict mode.
        verify(host, cns, subjectAlts, false);
    }

    @Override
    public final String toString() { return "BROWSER_COMPATIBLE"; }

}
