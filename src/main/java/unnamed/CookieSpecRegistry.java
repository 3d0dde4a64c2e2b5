/*
 * Maps cookie-spec names to factories, and lookups ignore letter case. Both register and
 * getCookieSpec lower-case the name with the English locale before they use the concurrent map.
 * fromString wraps a name in a RequestFactory that resolves the spec only when create is called,
 * using the request stored in the conversion source.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpMessage;
import org.apache.http.HttpRequest;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.params.HttpParams;
import org.apache.http.util.Asserts;

@Deprecated
public final class CookieSpecRegistry implements StringConverter<RequestFactory> {

    public final ConcurrentHashMap<String, CookieSpecFactory> cookieSpecs;

    public CookieSpecRegistry()
    {
        super();
        this.cookieSpecs = new ConcurrentHashMap<String, CookieSpecFactory>();
    }

    public CookieSpec getCookieSpec(String name, HttpParams params)
            throws IllegalStateException {

        Asserts.notNull(name, "Name");
        final CookieSpecFactory factory = this.cookieSpecs.get(name.toLowerCase(Locale.ENGLISH));
        if (factory != null) {
            return factory.newInstance(params);
        } else {
            // An unregistered name throws an exception instead of returning null.
            throw new IllegalStateException("Unsupported cookie spec: " + name);
        }
    }

    @Override
    public RequestFactory fromString(final String name) {
        return new RequestFactory() {
            @Override
            public CookieSpec create(ConversionSource context) {
                // The context must hold an HttpRequest under "http.request"; a value of another
                // type fails the cast.
                final HttpMessage request = (HttpRequest) context.getValue("http.request");
                return CookieSpecRegistry.this.getCookieSpec(name, request.getParams());
            }
        };
    }

    public void register(String name, CookieSpecFactory factory) {
        Asserts.notNull(name, "Name");
        Asserts.notNull(factory, "Cookie spec factory");
        // Registering the same name again, in any letter case, replaces the earlier factory.
        this.cookieSpecs.put(name.toLowerCase(Locale.ENGLISH), factory);
    }
}
