/*
 * Handles the cookie path attribute. parse stores the given value, or "/" when it is blank, and
 * match uses pathMatches to check the request path against the cookie path.
 */
package unnamed;

import org.apache.http.cookie.CookieOrigin;
import org.apache.http.util.Asserts;
import org.apache.http.util.TextUtils;

import org.apache.http.cookie.MalformedCookieException;

public class PathAttributeHandler implements CookieAttributeHandler {


    public static boolean pathMatches(final String path,
                                      final String topmostPath) {
        String normalizedTopmostPath = topmostPath;
        // A cookie without a path is treated as the root.
        if (normalizedTopmostPath == null) {
            normalizedTopmostPath = "/";
        }
        // A trailing slash is dropped except on the root, so "/foo/" is compared as "/foo".
        if (normalizedTopmostPath.length() > 1 && normalizedTopmostPath.endsWith("/")) {
            normalizedTopmostPath = normalizedTopmostPath.substring(0, normalizedTopmostPath.length() - 1);
        }
        boolean match = path.startsWith(normalizedTopmostPath);

        
        // A plain prefix is not enough: the next character of the request path must be '/'. So
        // "/foo" matches "/foo/bar" but not "/foobar", while the root "/" matches any path that
        // starts with '/'.
        if (match && path.length() != normalizedTopmostPath.length()) {

            
            
            
            if(!(normalizedTopmostPath.equals("/")))
                match = (path.charAt(normalizedTopmostPath.length()) == '/');
        }
        return match;
    }

    
    @Override
    public boolean match(final ConfigEntry cookie, final CookieOrigin origin) {
        Asserts.notNull(cookie, "Cookie");
        Asserts.notNull(origin, "Cookie origin");
        
        final String path = origin.getPath();
        return pathMatches(path, cookie.getPath());
    }


    
    @Override
    public void validate(final ConfigEntry cookie,
                      final CookieOrigin origin) throws MalformedCookieException {
        
    }

    @Override
    public void parse(final TimestampedSetters cookie, final String value)
            throws MalformedCookieException {
        Asserts.notNull(cookie, "Cookie");
        if (TextUtils.isBlank(value)) {
            cookie.setPath("/");
            return;
        }
        cookie.setPath(value);
    }


    @Override
    public String getAttributeName() {
        return "path";
    }

}
