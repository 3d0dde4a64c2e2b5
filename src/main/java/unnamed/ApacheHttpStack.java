/*
 * Adapts a request object to the Apache HttpClient API. performRequest builds a request for the
 * method given by the integer method code, copies headers, applies timeouts and runs the request
 * on the client passed to the constructor. Headers are set in two passes: the extra headers first,
 * then the request's own, so a name present in both ends with the request's value.
 * onPrepareRequest is an empty hook that a subclass can override to change the built request
 * before its timeouts are set.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.net.URI;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@Deprecated
public class ApacheHttpStack
    implements HttpStack
{

    public ApacheHttpStack(HttpClient httpclient)
    {
        mHttpClient = httpclient;
    }

    public static HttpRequestBase createRequest(Request<?> request, Map<String, String> map)
        throws AuthFailureError
    {
        // Method codes 0 to 7 map to GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH. Code
        // -1 picks POST or GET depending on whether a post body exists, and any other code throws
        // IllegalStateException.
        switch(request.getMethod())
        {
        default:
            throw new IllegalStateException("Unknown request method.");

        case 0:
            return new HttpGet(request.getUrl());

        case -1: 
            byte body[] = request.getPostBody();
            // For code -1 the body comes from getPostBody and the type from
            // getPostBodyContentType. With a null body the same URL is sent as a plain GET with no
            // Content-Type header.
            if(body != null)
            {
                HttpPost httppost = new HttpPost(request.getUrl());
                httppost.addHeader("Content-Type", request.getPostBodyContentType());
                ByteArrayEntity byteArrayEntity = new ByteArrayEntity(body);
                httppost.setEntity(byteArrayEntity);
                return httppost;
            } else
            {
                return new HttpGet(request.getUrl());
            }

        case 2:
            HttpPut httpput = new HttpPut(request.getUrl());
            httpput.addHeader("Content-Type", request.getBodyContentType());
            setRequestBody(httpput, request);
            return httpput;

        case 3:
            return new HttpDelete(request.getUrl());

        case 1:
            HttpPost httppost = new HttpPost(request.getUrl());
            httppost.addHeader("Content-Type", request.getBodyContentType());
            setRequestBody(httppost, request);
            return httppost;

        case 4:
            return new HttpHead(request.getUrl());

        case 5:
            return new HttpOptions(request.getUrl());

        case 6:
            return new HttpTrace(request.getUrl());

        case 7:
            HttpPatch httppatch = new HttpPatch(request.getUrl());
            httppatch.addHeader("Content-Type", request.getBodyContentType());
            setRequestBody(httppatch, request);
            return httppatch;
        }
    }

    public static void setRequestBody(HttpEntityEnclosingRequestBase httpentityenclosingrequestbase, Request<?> request)
        throws AuthFailureError
    {
        byte body[] = request.getBody();
        // With a null body no entity is set, so the request goes out without a body while the
        // Content-Type header added by createRequest remains.
        if(body != null)
        {
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(body);
            httpentityenclosingrequestbase.setEntity(byteArrayEntity);
        }
    }

    public static void setHeaders(HttpRequestBase httprequestbase, Map<String, String> headers)
    {
        for(Iterator<String> iterator = headers.keySet().iterator(); iterator.hasNext();)
        {
            String name = iterator.next();
            // setHeader replaces any earlier header of the same name instead of adding a second
            // one, which is why the later pass wins.
            httprequestbase.setHeader(name, headers.get(name));
        }

    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
        throws IOException, AuthFailureError
    {
        HttpRequestBase httprequestbase = createRequest(request, additionalHeaders);
        setHeaders(httprequestbase, additionalHeaders);
        setHeaders(httprequestbase, request.getHeaders());
        onPrepareRequest(httprequestbase);
        HttpParams httpparams = httprequestbase.getParams();
        int timeoutMs = request.getTimeoutMs();
        // The connect timeout is fixed while the read timeout comes from the request. For example,
        // a request reporting 2500 ms gets 5000 ms to connect and 2500 ms for each socket read.
        HttpConnectionParams.setConnectionTimeout(httpparams, 5000);
        HttpConnectionParams.setSoTimeout(httpparams, timeoutMs);
        return mHttpClient.execute(httprequestbase);
    }

    public void onPrepareRequest(HttpRequestBase httprequestbase)
        throws IOException
    {
    }

    public final HttpClient mHttpClient;

    /**
     * Gives an entity-enclosing request the method name PATCH, so it can carry a body the same way
     * the POST and PUT requests do.
     */
    public static final class HttpPatch extends HttpEntityEnclosingRequestBase
    {

        @Override
        public String getMethod()
        {
            return "PATCH";
        }

        public HttpPatch(String url)
        {
            // URI.create throws IllegalArgumentException when the URL string is not a valid URI.
            setURI(URI.create(url));
        }
    }

}
