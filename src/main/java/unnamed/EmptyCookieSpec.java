/*
 * A cookie spec that keeps and sends nothing: parsing any header yields no cookies, formatting
 * yields no headers, no cookie matches an origin, and the version is 0 with no version header.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.impl.cookie.CookieSpecBase;

public class EmptyCookieSpec extends CookieSpecBase {

    @Override
    public List<Cookie> parse(Header header, CookieOrigin origin) throws
        MalformedCookieException {
        return Collections.emptyList();
    }

    @Override
    public List<Header> formatCookies(List<Cookie> cookies) {
        return Collections.emptyList();
    }

    @Override
    public boolean match(Cookie cookie, CookieOrigin origin) {
        return false;
    }

    @Override public Header getVersionHeader(){return null;}
    @Override public int getVersion(){return 0;}

}
