/*
 * Two helpers for URL strings. One tests whether both strings of a pair are absent; the other cuts
 * a URL down to its scheme, authority and a trailing slash.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class UrlUtilsKt {
    // True only when both values are missing, empty or the text "null".
    public static final boolean isEmptyOrNullPair(Pair<String, String> pair) {
        CharSequence first = pair != null ? pair.getFirst() : null;
        // Matching "null" is case-sensitive, so "NULL" counts as a value. For example, ("", "x")
        // gives false and (null, "null") gives true.
        if (first == null || first.length() == 0
                || StringsKt.equals(pair != null ? pair.getFirst() : null, "null", false)) {
            CharSequence second = pair != null ? pair.getSecond() : null;
            return second == null || second.length() == 0
                    || StringsKt.equals(pair != null ? pair.getSecond() : null, "null", false);
        }
        return false;
    }

    /**
     * Drops the path, query and fragment but keeps any port and user info in the authority. A
     * malformed string makes URI.create throw IllegalArgumentException, as does toURL for a
     * relative URI, and an unknown protocol makes toURL throw MalformedURLException.
     */
    public static final String getBaseUrl(String urlString) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        URL url = URI.create(urlString).toURL();
        Intrinsics.checkNotNullExpressionValue(url, "create(urlString).toURL()");
        return url.getProtocol() + "://" + url.getAuthority() + "/";
    }
}
