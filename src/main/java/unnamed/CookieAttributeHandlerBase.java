/*
 * Base cookie attribute handler whose match accepts every cookie and whose validate never throws,
 * so subclasses override only the checks they need.
 */
package unnamed;

import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;

public abstract class CookieAttributeHandlerBase implements CookieSpecHandler {

    @Override
    public boolean match(ConfigEntry cookie, CookieOrigin origin) {
        return true;
    }

    @Override
    public void validate(ConfigEntry cookie, CookieOrigin origin)
        throws MalformedCookieException {
    }

}
