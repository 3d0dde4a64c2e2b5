/*
 * Cookie spec source serving two interfaces. create returns the single NetscapeDraftSpec built at
 * construction from the given date patterns. newInstance builds a fresh spec on each call, using
 * patterns read from HttpParams.
 */
package unnamed;

import java.util.Collection;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.NetscapeDraftSpec;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

@Deprecated
public class LegacyCookieSpecFactory implements CookieSpecProvider, CookieSpecFactory {
    public final CookieSpec cookieSpec;

    @Override
    public CookieSpec create(HttpContext context) {
        return this.cookieSpec;
    }

    public LegacyCookieSpecFactory(String[] datepatterns) {
        this.cookieSpec = new NetscapeDraftSpec(datepatterns);
    }

    public LegacyCookieSpecFactory() {
        this(null);
    }

    @Override
    public CookieSpec newInstance(HttpParams params) {
        if (params == null) {
            return new NetscapeDraftSpec();
        }
        // The parameter must hold a Collection of pattern strings. When it is absent, the patterns
        // stay null; otherwise they are copied into a String array of the same size.
        Collection<?> patternCollection = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
        String[] patterns = null;
        if (patternCollection != null) {
            patterns = new String[patternCollection.size()];
            patterns = (String[]) patternCollection.toArray(patterns);
        }
        return new NetscapeDraftSpec(patterns);
    }
}
