/*
 * Collects the parts of an Apache HttpClient request in mutable public fields: method, version,
 * URI, headers, body, form parameters and config. build() then assembles a new request from them.
 * initFrom copies an existing request into the builder and turns a URL-encoded form body back into
 * parameters. build() later decides whether those parameters become a form body or a query string.
 * Fields may be set in any order; build() reads them all at the end and resets none of them.
 */
package unnamed;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NameValuePair;
import org.apache.http.ProtocolVersion;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.Configurable;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.message.HeaderGroup;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.Asserts;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.List;

public class RequestBuilder {
    public String method;
    /**
     * Used for form bodies and query encoding; initFrom leaves it unchanged.
     */
    public Charset charset = Consts.UTF_8;
    public ProtocolVersion version;
    public URI uri;
    public HeaderGroup headergroup;
    public HttpEntity entity;
    public List<NameValuePair> parameters;
    public RequestConfig config;

    public RequestBuilder(final String method) {
        super();
        this.method = method;
    }

    public RequestBuilder() {
        this(null);
    }

    public static RequestBuilder create(final HttpRequest request) {
        // A null request is rejected here, whereas initFrom(null) just returns the builder
        // unchanged.
        Asserts.notNull(request, "HTTP request");
        return new RequestBuilder().initFrom(request);
    }

    public HttpUriRequest build() {
        // A builder with no URI yields a request for "/".
        URI uriNotNull = uri != null ? uri : URI.create("/");
        HttpEntity entityCopy = this.entity;
        if (this.parameters != null && !this.parameters.isEmpty()) {
            // Parameters become a form body only when no entity is set and the method is POST or
            // PUT, in any case; otherwise they go into the query. Example: "get" on "/x" with a=1
            // gives "/x?a=1", while "post" with no entity gives form body "a=1" on "/x". A null
            // method never matches, so its parameters go to the query.
            if (entityCopy == null && ("POST".equalsIgnoreCase(this.method) || "PUT".equalsIgnoreCase(this.method))) {
                entityCopy = new UrlEncodedFormEntity(this.parameters, this.charset != null ? this.charset : HTTP.DEF_CONTENT_CHARSET);
            } else {
                // If the URI with parameters cannot be built, the exception is swallowed and the
                // URI without them is used.
                try {
                    uriNotNull = new URIBuilder(uriNotNull).setCharset(charset).addParameters(this.parameters).build();
                } catch (final URISyntaxException ignore) {
                }
            }
        }
        final HttpRequestBase result;
        // The request class follows the body: no entity gives BareRequest, otherwise
        // EntityEnclosingRequest carries it; both report the method string verbatim.
        if (entityCopy == null) {
            result = new BareRequest(method);
        } else {
            final EntityEnclosingRequest internalRequest = new EntityEnclosingRequest(method);
            internalRequest.setEntity(entityCopy);
            result = internalRequest;
        }
        result.setProtocolVersion(this.version);
        result.setURI(uriNotNull);
        // Headers are handed over as an array taken from the group, so later changes to the
        // builder's group do not reach this request.
        if (this.headergroup != null) {
            result.setHeaders(this.headergroup.getAllHeaders());
        }
        result.setConfig(this.config);
        return result;
    }

    public final RequestBuilder initFrom(final HttpRequest request) {
        // A null request leaves every field as it was.
        if (request == null) {
            return this;
        }
        this.method = request.getRequestLine().getMethod();
        this.version = request.getRequestLine().getProtocolVersion();

        if (this.headergroup == null) {
            this.headergroup = new HeaderGroup();
        }
        // The existing HeaderGroup is reused, so clearing it first keeps out headers from an
        // earlier initFrom.
        this.headergroup.clear();
        this.headergroup.setHeaders(request.getAllHeaders());
        // Both are reset before the body is inspected, so a request without an entity clears
        // earlier values.
        this.parameters = null;
        this.entity = null;
        if (request instanceof HttpEntityEnclosingRequest) {
            final HttpEntity originalEntity = ((HttpEntityEnclosingRequest) request).getEntity();
            final ContentType contentType = ContentType.get(originalEntity);
            // A form-encoded body is parsed into parameters and its entity dropped, letting
            // build() re-encode them. An empty parse or an IOException leaves both parameters and
            // entity null.
            if (contentType != null && contentType.getMimeType().equals(
                    ContentType.APPLICATION_FORM_URLENCODED.getMimeType())) {
                try {
                    final List<NameValuePair> params = URLEncodedUtils.parse(originalEntity);
                    if (!params.isEmpty()) {
                        this.parameters = params;
                    }
                } catch (final IOException ignore) {
                }
            } else {
                // Any other content type, or none, keeps the entity object itself.
                this.entity = originalEntity;
            }
        }
        // Requests without a URI object have their request-line string parsed; URI.create throws
        // IllegalArgumentException if it is malformed.
        if (request instanceof HttpUriRequest) {
            this.uri = ((HttpUriRequest) request).getURI();
        } else {
            this.uri = URI.create(request.getRequestLine().getUri());
        }
        if (request instanceof Configurable) {
            // Config is cleared for non-Configurable requests so an earlier one is not carried
            // over.
            this.config = ((Configurable) request).getConfig();
        } else {
            this.config = null;
        }
        return this;
    }

    public RequestBuilder setUri(final URI uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public String toString() {
        return "RequestBuilder [method=" + this.method + ", charset=" + this.charset + ", version=" + this.version + ", uri=" + this.uri + ", headerGroup=" + this.headergroup + ", entity=" + this.entity + ", parameters=" + this.parameters + ", config=" + this.config + "]";
    }



    /**
     * Bodiless request whose verb is whatever string it was given, since HttpRequestBase leaves
     * getMethod to subclasses.
     */
    public static class BareRequest extends HttpRequestBase {

        public final String method;

        public BareRequest(final String method) {
            super();
            this.method = method;
        }

        @Override
        public String getMethod() {
            return this.method;
        }

    }

    /**
     * Same as BareRequest, but able to carry an entity.
     */
    public static class EntityEnclosingRequest extends HttpEntityEnclosingRequestBase {

        public final String method;

        public EntityEnclosingRequest(final String method) {
            super();
            this.method = method;
        }

        @Override
        public String getMethod() {
            return this.method;
        }

    }
}
