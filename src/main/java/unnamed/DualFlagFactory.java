/*
 * Supplies Apache HttpClient with SPNego authentication through both its older AuthSchemeFactory
 * and its newer AuthSchemeProvider interface, returning a new scheme on every call.
 */
package unnamed;

import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeFactory;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.impl.auth.SPNegoScheme;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * Both factory methods ignore their argument and build an SPNegoScheme from the same two flags.
 */
public class DualFlagFactory implements AuthSchemeFactory, AuthSchemeProvider {

    public final boolean filterEnabled;
    public final boolean sortEnabled;

    /**
     * The flags are handed to the SPNegoScheme constructor in this order on every create or
     * newInstance call.
     */
    public DualFlagFactory(boolean filterEnabled, boolean sortEnabled) {
        this.filterEnabled = filterEnabled;
        this.sortEnabled = sortEnabled;
    }

    /**
     * Turns both flags on.
     */
    public DualFlagFactory() {
        this(true, true);
    }

    @Override
    public AuthScheme create(HttpContext conversionSource) {
        return new SPNegoScheme(filterEnabled, sortEnabled);
    }

    @Override
    public AuthScheme newInstance(HttpParams sslDecodeRequest) {
        return new SPNegoScheme(filterEnabled, sortEnabled);
    }
}
