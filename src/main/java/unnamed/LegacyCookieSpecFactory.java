package unnamed;

import java.util.Collection;

@Deprecated
public class LegacyCookieSpecFactory implements CookieSpecProvider, RequestFactory {
    public final CookieSpec cookieSpec;

    /**
     * The context is ignored, and every call returns the one spec built in the constructor.
     */
    @Override
    public CookieSpec create(RequestContext context) {
        return this.cookieSpec;
    }

    public LegacyCookieSpecFactory(String[] datepatterns) {
        this.cookieSpec = new DatePatternCookieSpec(datepatterns);
    }

    public LegacyCookieSpecFactory() {
        // Builds the spec with null date patterns.
        this(null);
    }

    @Override
    public CookieSpec createSpecWithPatterns(HttpParams params) {
        // Null params use the no-argument spec, and a missing pattern parameter gives null
        // patterns. The collection is copied into a String array of its own size.
        if (params == null) {
            return new DatePatternCookieSpec();
        }
        Collection<?> patternCollection = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
        String[] patterns = null;
        if (patternCollection != null) {
            patterns = new String[patternCollection.size()];
            patterns = (String[]) patternCollection.toArray(patterns);
        }
        return new DatePatternCookieSpec(patterns);
    }
}
