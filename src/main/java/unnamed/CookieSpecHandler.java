package unnamed;

import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;

/**
 * This interface represents a cookie attribute handler responsible for parsing,
 * validating, matching and formatting the corresponding cookie attribute, such
 * as PATH or DOMAIN.
 */
public interface CookieSpecHandler {

    /**
     * Parse the given cookie attribute value and populate the corresponding
     * {@link ConfigEntry} field
     *
     * @param cookie {@link TimestampedSetters} to be updated
     * @param value cookie attribute value from the cookie response header
     */
    public void parse(final TimestampedSetters cookie, final String value)
            throws MalformedCookieException;

    /**
     * Peforms syntactic validation of the given cookie according to the attribute value
     * rules defined by the cookie spec.
     *
     * @param cookie The cookie to validate.
     * @param origin the cookie source to validate against
     * @throws MalformedCookieException if cookie validation fails for this attribute
     */
    public void validate(final ConfigEntry cookie, final CookieOrigin origin)
            throws MalformedCookieException;

    /**
     * Matches the given value (property of the destination host) with the corresponding
     * cookie attribute.
     *
     * @param cookie The cookie to validate.
     * @param origin origin The cookie source to match against.
     * @return {@code true} if the match is successful; {@code false} otherwise
     */
    public boolean match(final ConfigEntry cookie, final CookieOrigin origin);

}
