/*
 * Base class for HTTP requests sent through a client holder. The constructor sorts the caller's
 * options into header, query and function lists. buildResourceUrl appends the function options to
 * the resource path, getUrl then adds the query options and returns a URL, and execute records the
 * HTTP method before handing the request to the client's sender. The constructor presets the retry
 * count, timeout, policies and body.
 */
package unnamed;

import com.microsoft.graph.core.ClientException;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.microsoft.graph.options.HeaderOption;

public abstract class GraphRequest implements HttpRequest {
    public final String resourcePath;
    public final List<HeaderOption> headers;
    public final List<QueryParameter> queryOptions;
    public final List<FunctionParameter> functionOptions;
    public RequestMethod httpMethod;
    public int maxRetries = 5;
    public ItemFilter retryPolicy;
    public int redirectLimit;
    public long timeoutMs;
    public BufferSkipFilter serializer;
    public final ValueHolder4 client;
    public final Class<?> responseType;

    /**
     * requestOptions may be null. Options of an unlisted type are ignored, and an option that
     * implements several of the types is added to each matching list.
     */
    public GraphRequest(String requestUrl, ValueHolder4 client, List<? extends RequestOption> requestOptions, Class<?> responseType) {
        this.retryPolicy = RedirectConfig.ACCEPT_ALL;
        this.redirectLimit = 3;
        this.timeoutMs = 3L;
        this.serializer = BufferSkipFilters.DEFAULT;
        this.resourcePath = requestUrl;
        this.client = client;
        this.responseType = responseType;
        this.headers = new ArrayList();
        this.queryOptions = new ArrayList();
        this.functionOptions = new ArrayList();
        if (requestOptions != null) {
            Iterator iterator = requestOptions.iterator();

            while(iterator.hasNext()) {
                RequestOption requestOption = (RequestOption)iterator.next();
                if (requestOption instanceof HeaderOption) {
                    this.headers.add((HeaderOption)requestOption);
                }

                if (requestOption instanceof QueryParameter) {
                    this.queryOptions.add((QueryParameter)requestOption);
                }

                if (requestOption instanceof FunctionParameter) {
                    this.functionOptions.add((FunctionParameter)requestOption);
                }
            }
        }

        // Appended after the caller's headers, so it is always the last header when construction
        // ends; addHeader puts later headers after it.
        this.headers.add(new HeaderOption("SdkVersion", String.format("graph-java/v%s", "1.7.1")));
    }

    @Override
    public int getPriority() {
        return this.redirectLimit;
    }

    @Override
    public void addHeader(String name, String value) {
        this.headers.add(new HeaderOption(name, value));
    }

    @Override
    public BufferSkipFilter getBody() {
        return this.serializer;
    }

    @Override
    public int getRetryCount() {
        return this.maxRetries;
    }

    @Override
    public ItemFilter getCachePolicy() {
        return this.retryPolicy;
    }

    @Override
    public long getTimeoutMillis() {
        return this.timeoutMs;
    }

    @Override
    public URL getUrl() {
        // URI.create throws IllegalArgumentException for a malformed resource path outside the
        // catch below; only a failed URL conversion becomes a ClientException.
        UriBuilderHelper builder = UriBuilderHelper.fromUri(URI.create(this.buildResourceUrl()));

        try {
            Iterator iterator = this.queryOptions.iterator();

            while(iterator.hasNext()) {
                RequestOption option = (RequestOption)iterator.next();
                // Each query option goes to the builder's path call as a name and value pair; a
                // null value throws NullPointerException at toString.
                builder.path(option.getName(), option.getValue().toString());
            }

            return new URL(builder.build().toString());
        } catch (MalformedURLException e) {
            throw new ClientException("Invalid URL: " + builder.toString(), e);
        }
    }

    /**
     * Example: path /items with function options id set to the String a and n set to 2 builds
     * /items(id='a',n=2). A null value is written as null, and with no function options the path
     * comes back unchanged.
     */
    public final String buildResourceUrl() {
        StringBuilder url = new StringBuilder(this.resourcePath);
        if (!this.getFunctionOptions().isEmpty()) {
            url.append("(");

            for(int i = 0; i < this.functionOptions.size(); ++i) {
                RequestOption option = this.functionOptions.get(i);
                url.append(option.getName()).append("=");
                if (option.getValue() != null) {
                    if (option.getValue() instanceof String) {
                        url.append("'" + option.getValue() + "'");
                    } else {
                        url.append(option.getValue());
                    }
                } else {
                    url.append("null");
                }

                // Commas go only between entries, never after the last one.
                if (i + 1 < this.functionOptions.size()) {
                    url.append(",");
                }
            }

            url.append(")");
        }

        return url.toString();
    }

    @Override
    public List<HeaderOption> getHeaders() {
        return this.headers;
    }

    @Override
    public RequestMethod getHttpMethod() {
        return this.httpMethod;
    }

    public ValueHolder4 getClient() {
        return this.client;
    }

    public List<FunctionParameter> getFunctionOptions() {
        return this.functionOptions;
    }

    /**
     * httpMethod is set before sending, so getHttpMethod returns this call's method while the
     * client handles the request. The result is cast unchecked to T1, so a mismatched target type
     * fails at the caller's assignment.
     */
    public <T1, T2> T1 execute(RequestMethod method, T2 serializableObject) throws ClientException {
        this.httpMethod = method;
        return (T1) this.client.getValue().send(this, this.responseType, serializableObject);
    }

    public void setHttpMethod(RequestMethod httpMethod) {
        this.httpMethod = httpMethod;
    }
}
