/*
 * Carries the settings for one HTTP request: expect-continue, proxy, local address, cookie spec,
 * redirects, authentication schemes, three timeouts, compression and URI normalization. Fields are
 * final and set by the long constructor, which Builder.build calls. copy goes the other way and
 * returns a Builder prefilled from a config, so a few values can be changed and built again.
 * DEFAULT holds the Builder defaults, while the no-arg constructor uses its own, different values.
 * The auth scheme collections and the proxy are kept by reference and never copied.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Collection;

import org.apache.http.HttpHost;

public class RequestConfig implements Cloneable {

    /**
     * Built once when the class loads: redirects on with a limit of 50, relative redirects
     * allowed, authentication on, all three timeouts -1, compression and URI normalization on, and
     * every other field false or null.
     */
    public static final RequestConfig DEFAULT = new Builder().build();

    public final boolean expectContinueEnabled;
    public final HttpHost proxy;
    public final InetAddress localAddress;
    public final boolean staleConnectionCheckEnabled;
    public final String cookieSpec;
    public final boolean redirectsEnabled;
    public final boolean relativeRedirectsAllowed;
    public final boolean circularRedirectsAllowed;
    public final int maxRedirects;
    public final boolean authenticationEnabled;
    public final Collection<String> targetPreferredAuthSchemes;
    public final Collection<String> proxyPreferredAuthSchemes;
    public final int connectTimeout;
    public final int socketTimeout;
    public final int connectionRequestTimeout;
    public final boolean contentCompressionEnabled;
    public final boolean normalizeUri;

    /**
     * Unlike DEFAULT, this gives redirects and authentication off, maxRedirects 0 and all three
     * timeouts 0; only compression and normalization are on.
     */
    public RequestConfig() {
        this(false, null, null, false, null, false, false, false, 0, false,
                null, null, 0, 0, 0, true, true);
    }

    /**
     * The parameters list connectionRequestTimeout before connectTimeout and socketTimeout, unlike
     * the field order, so positional callers must follow this list. No value is checked, and
     * collections are stored as given.
     */
    public RequestConfig(
            boolean expectContinueEnabled,
            HttpHost proxy,
            InetAddress localAddress,
            boolean staleConnectionCheckEnabled,
            String cookieSpec,
            boolean redirectsEnabled,
            boolean relativeRedirectsAllowed,
            boolean circularRedirectsAllowed,
            int maxRedirects,
            boolean authenticationEnabled,
            Collection<String> targetPreferredAuthSchemes,
            Collection<String> proxyPreferredAuthSchemes,
            int connectionRequestTimeout,
            int connectTimeout,
            int socketTimeout,
            boolean contentCompressionEnabled,
            boolean normalizeUri) {
        super();
        this.expectContinueEnabled = expectContinueEnabled;
        this.proxy = proxy;
        this.localAddress = localAddress;
        this.staleConnectionCheckEnabled = staleConnectionCheckEnabled;
        this.cookieSpec = cookieSpec;
        this.redirectsEnabled = redirectsEnabled;
        this.relativeRedirectsAllowed = relativeRedirectsAllowed;
        this.circularRedirectsAllowed = circularRedirectsAllowed;
        this.maxRedirects = maxRedirects;
        this.authenticationEnabled = authenticationEnabled;
        this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
        this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
        this.connectionRequestTimeout = connectionRequestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.contentCompressionEnabled = contentCompressionEnabled;
        this.normalizeUri = normalizeUri;
    }

    /**
     * Passes each field through its getter, so the new builder shares the original's collections
     * and proxy. Both compression setters write the same builder field from the same value, so
     * their order does not change the result. A null config throws NullPointerException on the
     * first getter.
     */
    public static Builder copy(final RequestConfig config) {
        return new Builder()
                .setExpectContinueEnabled(config.isExpectContinueEnabled())
                .setProxy(config.getProxy())
                .setLocalAddress(config.getLocalAddress())
                .setStaleConnectionCheckEnabled(config.isStaleConnectionCheckEnabled())
                .setCookieSpec(config.getCookieSpec())
                .setRedirectsEnabled(config.isRedirectsEnabled())
                .setRelativeRedirectsAllowed(config.isRelativeRedirectsAllowed())
                .setCircularRedirectsAllowed(config.isCircularRedirectsAllowed())
                .setMaxRedirects(config.getMaxRedirects())
                .setAuthenticationEnabled(config.isAuthenticationEnabled())
                .setTargetPreferredAuthSchemes(config.getTargetPreferredAuthSchemes())
                .setProxyPreferredAuthSchemes(config.getProxyPreferredAuthSchemes())
                .setConnectionRequestTimeout(config.getConnectionRequestTimeout())
                .setConnectTimeout(config.getConnectTimeout())
                .setSocketTimeout(config.getSocketTimeout())
                .setContentCompressionEnabledLegacy(config.isContentCompressionEnabledLegacy())
                .setContentCompressionEnabled(config.isContentCompressionEnabled())
                .setNormalizeUri(config.isNormalizeUri());
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the collections. The
     * class implements Cloneable, so the exception is not thrown here, but callers must still
     * handle the declared checked exception.
     */
    @Override
    public RequestConfig clone() throws CloneNotSupportedException {
        return (RequestConfig) super.clone();
    }

    /**
     * Gives -1 when the Builder default is kept and 0 from the no-arg constructor; whatever was
     * set is returned unchecked.
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public String getCookieSpec() {
        return cookieSpec;
    }

    public InetAddress getLocalAddress() {
        return localAddress;
    }

    /**
     * Stored independently of redirectsEnabled, so it keeps its value even when redirects are off.
     */
    public int getMaxRedirects() {
        return maxRedirects;
    }

    public HttpHost getProxy() {
        return proxy;
    }

    public Collection<String> getProxyPreferredAuthSchemes() {
        return proxyPreferredAuthSchemes;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public Collection<String> getTargetPreferredAuthSchemes() {
        return targetPreferredAuthSchemes;
    }

    public boolean isAuthenticationEnabled() {
        return authenticationEnabled;
    }

    public boolean isCircularRedirectsAllowed() {
        return circularRedirectsAllowed;
    }

    public boolean isContentCompressionEnabled() {
        return contentCompressionEnabled;
    }

    /**
     * @deprecated Use {@link #isContentCompressionEnabled()}
     */
    @Deprecated
    public boolean isContentCompressionEnabledLegacy() {
        // Reads the same field as isContentCompressionEnabled, so both always agree.
        return contentCompressionEnabled;
    }

    public boolean isExpectContinueEnabled() {
        return expectContinueEnabled;
    }

    public boolean isNormalizeUri() {
        return normalizeUri;
    }

    public boolean isRedirectsEnabled() {
        return redirectsEnabled;
    }

    public boolean isRelativeRedirectsAllowed() {
        return relativeRedirectsAllowed;
    }

    /**
     * Carried by the builder and by copy but left out of toString, so two configs differing only
     * here print the same text.
     */
    @Deprecated
    public boolean isStaleConnectionCheckEnabled() {
        return staleConnectionCheckEnabled;
    }

    @Override
    public String toString() {
        // Output has the form "[expectContinueEnabled=false, proxy=null, ...]", with maxRedirects
        // printed between relativeRedirectsAllowed and circularRedirectsAllowed rather than in
        // field order.
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append("expectContinueEnabled=").append(expectContinueEnabled);
        builder.append(", proxy=").append(proxy);
        builder.append(", localAddress=").append(localAddress);
        builder.append(", cookieSpec=").append(cookieSpec);
        builder.append(", redirectsEnabled=").append(redirectsEnabled);
        builder.append(", relativeRedirectsAllowed=").append(relativeRedirectsAllowed);
        builder.append(", maxRedirects=").append(maxRedirects);
        builder.append(", circularRedirectsAllowed=").append(circularRedirectsAllowed);
        builder.append(", authenticationEnabled=").append(authenticationEnabled);
        builder.append(", targetPreferredAuthSchemes=").append(targetPreferredAuthSchemes);
        builder.append(", proxyPreferredAuthSchemes=").append(proxyPreferredAuthSchemes);
        builder.append(", connectionRequestTimeout=").append(connectionRequestTimeout);
        builder.append(", connectTimeout=").append(connectTimeout);
        builder.append(", socketTimeout=").append(socketTimeout);
        builder.append(", contentCompressionEnabled=").append(contentCompressionEnabled);
        builder.append(", normalizeUri=").append(normalizeUri);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Mutable and reusable: each setter returns this for chaining, and build may be called again
     * after further changes, each time producing a new RequestConfig from the current values.
     */
    public static class Builder {

        public boolean expectContinueEnabled;
        public HttpHost proxy;
        public InetAddress localAddress;
        public boolean staleConnectionCheckEnabled;
        public String cookieSpec;
        public boolean redirectsEnabled;
        public boolean relativeRedirectsAllowed;
        public boolean circularRedirectsAllowed;
        public int maxRedirects;
        public boolean authenticationEnabled;
        /**
         * Held by reference, so changing a collection after passing it in shows up in every config
         * built from this builder.
         */
        public Collection<String> targetPreferredAuthSchemes;
        public Collection<String> proxyPreferredAuthSchemes;
        public int connectionRequestTimeout;
        public int connectTimeout;
        public int socketTimeout;
        public boolean contentCompressionEnabled;
        public boolean normalizeUri;

        /**
         * Fields not set here keep Java defaults: proxy, local address, cookie spec and both
         * scheme lists are null, and the stale connection check and circular redirects are false.
         */
        public Builder() {
            this.expectContinueEnabled = false;
            this.redirectsEnabled = true;
            this.maxRedirects = 50;
            this.relativeRedirectsAllowed = true;
            this.authenticationEnabled = true;
            this.connectionRequestTimeout = -1;
            this.connectTimeout = -1;
            this.socketTimeout = -1;
            this.contentCompressionEnabled = true;
            this.normalizeUri = true;
        }

        /**
         * Copies the current values with no validation, so negative timeouts or a negative
         * maxRedirects pass straight through.
         */
        public RequestConfig build() {
            return new RequestConfig(
                    expectContinueEnabled,
                    proxy,
                    localAddress,
                    staleConnectionCheckEnabled,
                    cookieSpec,
                    redirectsEnabled,
                    relativeRedirectsAllowed,
                    circularRedirectsAllowed,
                    maxRedirects,
                    authenticationEnabled,
                    targetPreferredAuthSchemes,
                    proxyPreferredAuthSchemes,
                    connectionRequestTimeout,
                    connectTimeout,
                    socketTimeout,
                    contentCompressionEnabled,
                    normalizeUri);
        }

        public Builder setAuthenticationEnabled(final boolean authenticationEnabled) {
            this.authenticationEnabled = authenticationEnabled;
            return this;
        }

        public Builder setCircularRedirectsAllowed(final boolean circularRedirectsAllowed) {
            this.circularRedirectsAllowed = circularRedirectsAllowed;
            return this;
        }

        public Builder setConnectTimeout(final int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setConnectionRequestTimeout(final int connectionRequestTimeout) {
            this.connectionRequestTimeout = connectionRequestTimeout;
            return this;
        }

        public Builder setContentCompressionEnabled(final boolean contentCompressionEnabled) {
            this.contentCompressionEnabled = contentCompressionEnabled;
            return this;
        }

        public Builder setCookieSpec(final String cookieSpec) {
            this.cookieSpec = cookieSpec;
            return this;
        }

        /**
         * @deprecated Use {@link Builder#setContentCompressionEnabled(boolean)}
         */
        @Deprecated
        public Builder setContentCompressionEnabledLegacy(final boolean contentCompressionEnabled) {
            // Writes the same field as setContentCompressionEnabled, so whichever of the two runs
            // last wins: calling setContentCompressionEnabled(false) and then this with true
            // leaves compression on.
            this.contentCompressionEnabled = contentCompressionEnabled;
            return this;
        }

        public Builder setExpectContinueEnabled(final boolean expectContinueEnabled) {
            this.expectContinueEnabled = expectContinueEnabled;
            return this;
        }

        public Builder setLocalAddress(final InetAddress localAddress) {
            this.localAddress = localAddress;
            return this;
        }

        public Builder setMaxRedirects(final int maxRedirects) {
            this.maxRedirects = maxRedirects;
            return this;
        }

        public Builder setNormalizeUri(final boolean normalizeUri) {
            this.normalizeUri = normalizeUri;
            return this;
        }

        public Builder setProxy(final HttpHost proxy) {
            this.proxy = proxy;
            return this;
        }

        public Builder setProxyPreferredAuthSchemes(final Collection<String> proxyPreferredAuthSchemes) {
            this.proxyPreferredAuthSchemes = proxyPreferredAuthSchemes;
            return this;
        }

        public Builder setRedirectsEnabled(final boolean redirectsEnabled) {
            this.redirectsEnabled = redirectsEnabled;
            return this;
        }

        public Builder setRelativeRedirectsAllowed(final boolean relativeRedirectsAllowed) {
            this.relativeRedirectsAllowed = relativeRedirectsAllowed;
            return this;
        }

        public Builder setSocketTimeout(final int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        /**
         * The flag is only stored and passed to build; nothing else in the builder reads it.
         */
        @Deprecated
        public Builder setStaleConnectionCheckEnabled(final boolean staleConnectionCheckEnabled) {
            this.staleConnectionCheckEnabled = staleConnectionCheckEnabled;
            return this;
        }

        public Builder setTargetPreferredAuthSchemes(final Collection<String> targetPreferredAuthSchemes) {
            this.targetPreferredAuthSchemes = targetPreferredAuthSchemes;
            return this;
        }

    }

}
