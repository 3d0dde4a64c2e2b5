/*
 * Creates an Apache HttpClient CookieSpec from a ConversionSource.
 */
package unnamed;

import org.apache.http.cookie.CookieSpec;

public interface RequestFactory {

    CookieSpec create(ConversionSource conversionSource);
}
