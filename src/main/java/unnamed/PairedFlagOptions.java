/*
 * Apache HttpClient auth-scheme factory that builds a new KerberosScheme on every call. It serves
 * both the newer provider interface and the older factory interface, and both pass the same two
 * stored flags. The no-argument constructor sets both flags to true.
 */
package unnamed;

import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeFactory;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.impl.auth.KerberosScheme;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public class PairedFlagOptions implements AuthSchemeProvider, AuthSchemeFactory {
    /**
     * Both flags go to the KerberosScheme constructor unchanged and in declaration order.
     */
    public final boolean enableStart;
    public final boolean enableEnd;

    public PairedFlagOptions() {
        this(true, true);
    }

    public PairedFlagOptions(boolean enableStart, boolean enableEnd) {
        this.enableStart = enableStart;
        this.enableEnd = enableEnd;
    }

    @Override
    public AuthScheme create(HttpContext conversionSource) {
        return new KerberosScheme(this.enableStart, this.enableEnd);
    }

    @Override
    public AuthScheme newInstance(HttpParams connectionSource) {
        return new KerberosScheme(this.enableStart, this.enableEnd);
    }
}
