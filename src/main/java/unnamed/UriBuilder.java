/*
 * Edits a URI piece by piece. parseUri stores each component of a java.net.URI in both raw and
 * decoded form. Each setter replaces a decoded form and clears the raw forms, including the whole
 * scheme-specific part and authority, that would otherwise win. buildString prefers raw text at
 * every level and encodes decoded parts with the charset. The constructor sets the charset before
 * parsing, because parsing decodes with it.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UriBuilder {
    /**
     * When null, UrlKt.utf8Charset is used for every encode and decode.
     */
    public Charset charset;
    public String scheme;
    public String rawSchemeSpecificPart;
    public String authority;
    public String host;
    /**
     * -1 means no port, as returned by URI.getPort and enforced by setPort.
     */
    public int port;
    public String rawUserInfo;
    public String userInfo;
    public String rawPath;
    public List<String> pathSegments;
    public String rawQuery;
    public List<KeyValue> queryParams;
    public String query;
    public String rawFragment;
    public String fragment;

    public UriBuilder(URI uri) {
        this(uri, null);
    }

    public UriBuilder(URI uri, Charset charset) {
        setCharset(charset);
        parseUri(uri);
    }

    /**
     * Prepends '/' to a path that follows other URI parts; a blank path gives an empty string.
     */
    public static String normalizePath(String path, boolean isBuilderEmpty) {
        // A blank path, as judged by TextChecks.isBlank, becomes "". For example, ("a/b", false)
        // gives "/a/b", while ("a/b", true) and ("/a/b", false) are returned unchanged.
        if (TextChecks.isBlank(path)) {
            return "";
        }
        return isBuilderEmpty || path.startsWith("/")
            ? path
            : "/" + path;
    }

    /**
     * New parameters are appended after any parsed ones. Clearing query, rawQuery and the raw
     * scheme-specific part makes buildString format the parameter list. A null list throws from
     * addAll.
     */
    public UriBuilder addParameters(List<KeyValue> paramList) {
        if (this.queryParams == null) {
            this.queryParams = new ArrayList<>();
        }
        this.queryParams.addAll(paramList);
        this.query = null;
        this.rawQuery = null;
        this.rawSchemeSpecificPart = null;
        return this;
    }

    public URI toUri() throws URISyntaxException {
        return new URI(buildString());
    }

    public final String buildString() {
        StringBuilder sb = new StringBuilder();
        if (scheme != null) {
            sb.append(scheme).append(':');
        }
        // A raw scheme-specific part replaces authority, path and query. Every setter that touches
        // those clears it; setScheme and setFragment do not.
        if (rawSchemeSpecificPart != null) {
            sb.append(rawSchemeSpecificPart);
        } else {
            // The raw authority wins over host, user info and port. setHost, setPort and
            // setUserInfo clear it so those parts are rebuilt.
            if (authority != null) {
                sb.append("//").append(authority);
            } else if (host != null) {
                sb.append("//");
                if (rawUserInfo != null) {
                    sb.append(rawUserInfo).append("@");
                } else if (userInfo != null) {
                    sb.append(encodeUserInfo(userInfo)).append("@");
                }
                if (InetAddressChecks.isIPv6Address(host)) {
                    // IPv6
                    sb.append("[").append(host).append("]");
                } else {
                    sb.append(host);
                }
                // A port of -1 is left out of the output.
                if (port >= 0) {
                    sb.append(":").append(port);
                }
            }
            if (rawPath != null) {
                // An empty builder means no scheme or authority precedes the path, so no slash is
                // added. With host "h" and rawPath "x", the output is "//h/x".
                sb.append(normalizePath(rawPath, sb.length() == 0));
            } else if (pathSegments != null) {
                sb.append(encodePathSegments(pathSegments));
            }
            // Query priority is rawQuery, then a non-empty parameter list, then the plain query
            // string.
            if (rawQuery != null) {
                sb.append("?").append(rawQuery);
            } else if (queryParams != null && !queryParams.isEmpty()) {
                sb.append("?").append(encodeQueryParams(queryParams));
            } else if (query != null) {
                sb.append("?").append(encodeComponent(query));
            }
        }
        // The fragment sits outside the scheme-specific branch, so it is appended in every case.
        if (rawFragment != null) {
            sb.append("#").append(rawFragment);
        } else if (fragment != null) {
            sb.append("#").append(encodeComponent(fragment));
        }
        return sb.toString();
    }

    public final void parseUri(URI uri) {
        scheme = uri.getScheme();
        rawSchemeSpecificPart = uri.getRawSchemeSpecificPart();
        authority = uri.getRawAuthority();
        host = uri.getHost();
        port = uri.getPort();
        rawUserInfo = uri.getRawUserInfo();
        userInfo = uri.getUserInfo();
        rawPath = uri.getRawPath();
        // An empty or null raw path gives null segments, and the same applies to the query below.
        pathSegments = splitPath(uri.getRawPath(),
            charset != null ? charset : UrlKt.utf8Charset);
        rawQuery = uri.getRawQuery();
        queryParams = splitQuery(uri.getRawQuery(),
            charset != null ? charset : UrlKt.utf8Charset);

        rawFragment = uri.getRawFragment();
        fragment = uri.getFragment();
    }

    /**
     * This and the following encoders all fall back to UrlKt.utf8Charset when no charset is set.
     */
    public final String encodePathSegments(List<String> pathSegments) {
        return UriCodec.encodePath(pathSegments,
            charset != null ? charset : UrlKt.utf8Charset);
    }

    public final String encodeComponent(String str) {
        return UriCodec.encodeUriComponent(str,
            charset != null ? charset : UrlKt.utf8Charset);
    }

    public final String encodeQueryParams(List<KeyValue> params) {
        return UriCodec.formatQuery(params,
            charset != null ? charset : UrlKt.utf8Charset);
    }

    public final String encodeUserInfo(String str) {
        return UriCodec.encodeUserInfo(str,
            charset != null ? charset : UrlKt.utf8Charset);
    }

    public String getHost() {
        return this.host;
    }

    /**
     * Returns the path segments joined, each prefixed with '/'.
     *
     * @return path string, or null if there are no path segments
     */
    public String getPathString() {
        // Segments ["a", "b"] give "/a/b". An empty list gives "".
        if (pathSegments == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (String segment : pathSegments) {
            sb.append('/').append(segment);
        }
        return sb.toString();
    }

    /**
     * Returns a copy of the path segments.
     *
     * @return list of path segments, empty if there are none
     */
    public List<String> getPathSegments() {
        // Returns a copy, so callers cannot change the builder's segment list.
        return this.pathSegments != null ? new ArrayList<>(this.pathSegments) : Collections.emptyList();
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    /**
     * True only when both the segment list and the raw path are null or empty.
     */
    public boolean isEmptyPath() {
        return (pathSegments == null || pathSegments.isEmpty())
            && (rawPath == null || rawPath.isEmpty());
    }

    public final List<String> splitPath(String rawPath, Charset charset) {
        return rawPath != null && !rawPath.isEmpty()
            ? UriCodec.parsePathSegments(rawPath, charset)
            : null;
    }

    public final List<KeyValue> splitQuery(String rawQuery, Charset charset) {
        return rawQuery != null && !rawQuery.isEmpty()
            ? UriCodec.parseQuery(rawQuery, charset)
            : null;
    }

    public UriBuilder setCharset(Charset charset) {
        this.charset = charset;
        return this;
    }

    /**
     * Clearing rawFragment makes buildString encode the new value. A null str drops the fragment
     * entirely.
     */
    public UriBuilder setFragment(String str) {
        this.fragment = str;
        this.rawFragment = null;
        return this;
    }

    public UriBuilder setHost(String str) {
        this.host = str;
        this.rawSchemeSpecificPart = null;
        this.authority = null;
        return this;
    }

    @Override
    public String toString() {
        return buildString();
    }

    public UriBuilder setPathString(String str) {
        return setPathSegments(str != null ? UriCodec.splitPathSegments(str) : null);
    }

    public UriBuilder setPathSegments(List<String> segments) {
        // An empty list is stored as null so buildString treats it as no path. Non-empty lists are
        // copied, and clearing rawPath makes the segments take effect.
        this.pathSegments = segments != null && segments.size() > 0
            ? new ArrayList<>(segments)
            : null;
        this.rawSchemeSpecificPart = null;
        this.rawPath = null;
        return this;
    }

    public UriBuilder setPathSegmentsArray(String... segments) {
        // Unlike setPathSegments, this keeps a list backed by the given array rather than a copy.
        this.pathSegments = segments.length > 0
            ? Arrays.asList(segments)
            : null;
        this.rawSchemeSpecificPart = null;
        this.rawPath = null;
        return this;
    }

    public UriBuilder setPort(int port) {
        // Any negative port is stored as -1, so it is omitted from the output.
        this.port = port < 0 ? -1 : port;
        this.rawSchemeSpecificPart = null;
        this.authority = null;
        return this;
    }

    /**
     * Leaves the raw scheme-specific part in place, so a parsed URI keeps its original body.
     */
    public UriBuilder setScheme(String str) {
        this.scheme = str;
        return this;
    }

    /**
     * Clearing rawUserInfo makes buildString encode the new value.
     */
    public UriBuilder setUserInfo(String str) {
        this.userInfo = str;
        this.rawSchemeSpecificPart = null;
        this.authority = null;
        this.rawUserInfo = null;
        return this;
    }
}
