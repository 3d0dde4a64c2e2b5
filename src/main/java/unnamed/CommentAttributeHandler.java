package unnamed;

import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.util.Args;

/**
 * Cookie attribute handler for the &quot;comment&quot; attribute.
 */
public class CommentAttributeHandler extends CookieAttributeHandlerBase implements CookieAttributeHandler {

    /**
     * Stores the attribute value through setTitle. Only the cookie goes through Args.notNull; the value
     * is passed as given.
     */
    @Override
    public void parse(final TimestampedSetters cookie, final String value)
            throws MalformedCookieException {
        Args.notNull(cookie, "Cookie");
        cookie.setTitle(value);
    }

    /**
     * Attribute name this handler answers for.
     */
    @Override
    public String getAttributeName() {
        return "comment";
    }

}
