package unnamed;

import org.apache.http.cookie.MalformedCookieException;

/**
 * Cookie attribute handler for the &quot;comment&quot; attribute.
 */
public class CommentAttributeHandler extends CookieAttributeHandlerBase implements tne {

    /**
     * Stores the attribute value through setTitle. Only the cookie goes through zxe.i; the value
     * is passed as given.
     */
    @Override
    public void d(final TimestampedSetters cookie, final String value)
            throws MalformedCookieException {
        zxe.i(cookie, "Cookie");
        cookie.setTitle(value);
    }

    /**
     * Attribute name this handler answers for.
     */
    @Override
    public String c() {
        return "comment";
    }

}
