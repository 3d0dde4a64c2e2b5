/*
 * Holds two ordered lists of Apache HttpClient interceptors and runs them as one HttpProcessor.
 * process(request) calls each request interceptor in list order, and process(response) does the
 * same with each response interceptor. Interceptors can be appended or inserted at an index, read
 * by index, removed by exact class, or cleared. The add methods ignore null arguments. clone
 * builds a new chain and copies both lists into it, so the copy has its own lists but shares the
 * interceptor instances.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;

@Deprecated
public final class HttpInterceptorChain implements HttpProcessor, Cloneable {
    /**
     * Position in each list is the order in which its interceptors run.
     */
    public final List<HttpRequestInterceptor> requestInterceptors = new ArrayList<HttpRequestInterceptor>();
    public final List<HttpResponseInterceptor> responseInterceptors = new ArrayList<HttpResponseInterceptor>();

    /**
     * The public add methods are final and delegate to the overridable append and insert methods,
     * so a subclass changes insertion by overriding those.
     */
    public final void addRequestInterceptor(HttpRequestInterceptor responseInterceptor2) {
        appendRequestInterceptor(responseInterceptor2);
    }

    public final void addRequestInterceptorAt(HttpRequestInterceptor responseInterceptor2, int i) {
        insertRequestInterceptor(responseInterceptor2, i);
    }

    public final void addResponseInterceptor(HttpResponseInterceptor httpRequestProcessor) {
        appendResponseInterceptor(httpRequestProcessor);
    }

    public final void addResponseInterceptorAt(HttpResponseInterceptor httpRequestProcessor, int i) {
        insertResponseInterceptor(httpRequestProcessor, i);
    }

    public void appendRequestInterceptor(HttpRequestInterceptor responseInterceptor2) {
        if (responseInterceptor2 != null) {
            this.requestInterceptors.add(responseInterceptor2);
        }
    }

    public void insertRequestInterceptor(HttpRequestInterceptor responseInterceptor2, int i) {
        if (responseInterceptor2 != null) {
            // List.add(index, element) accepts 0..size; any other index throws
            // IndexOutOfBoundsException, e.g. index 3 on a two-element list.
            this.requestInterceptors.add(i, responseInterceptor2);
        }
    }

    public void appendResponseInterceptor(HttpResponseInterceptor httpRequestProcessor) {
        if (httpRequestProcessor != null) {
            this.responseInterceptors.add(httpRequestProcessor);
        }
    }

    public void insertResponseInterceptor(HttpResponseInterceptor httpRequestProcessor, int i) {
        if (httpRequestProcessor != null) {
            this.responseInterceptors.add(i, httpRequestProcessor);
        }
    }

    public void clearRequestInterceptors() {
        this.requestInterceptors.clear();
    }

    public void clearResponseInterceptors() {
        this.responseInterceptors.clear();
    }

    public void copyInterceptorsTo(HttpInterceptorChain httpInterceptorChain) {
        // The target's lists are cleared first, so afterwards it holds exactly this chain's
        // interceptors in the same order.
        httpInterceptorChain.requestInterceptors.clear();
        httpInterceptorChain.requestInterceptors.addAll(this.requestInterceptors);
        httpInterceptorChain.responseInterceptors.clear();
        httpInterceptorChain.responseInterceptors.addAll(this.responseInterceptors);
    }

    public HttpRequestInterceptor getRequestInterceptor(int i) {
        // An out-of-range index returns null here, whereas the insert methods throw for one.
        if (i < 0 || i >= this.requestInterceptors.size()) {
            return null;
        }
        return this.requestInterceptors.get(i);
    }

    public int getRequestInterceptorCount() {
        return this.requestInterceptors.size();
    }

    public HttpResponseInterceptor getResponseInterceptor(int i) {
        if (i < 0 || i >= this.responseInterceptors.size()) {
            return null;
        }
        return this.responseInterceptors.get(i);
    }

    public int getResponseInterceptorCount() {
        return this.responseInterceptors.size();
    }

    public void removeRequestInterceptorsByClass(Class<? extends HttpRequestInterceptor> cls) {
        Iterator<HttpRequestInterceptor> it = this.requestInterceptors.iterator();
        while (it.hasNext()) {
            // Matching uses equals on the runtime class, so subclasses of cls are kept, and every
            // exact match is removed, not just the first. Removing through the iterator avoids
            // ConcurrentModificationException.
            if (it.next().getClass().equals(cls)) {
                it.remove();
            }
        }
    }

    public void removeResponseInterceptorsByClass(Class<? extends HttpResponseInterceptor> cls) {
        Iterator<HttpResponseInterceptor> it = this.responseInterceptors.iterator();
        while (it.hasNext()) {
            if (it.next().getClass().equals(cls)) {
                it.remove();
            }
        }
    }

    @Override
    public void process(HttpResponse httpResponse2, HttpContext httpContext) throws IOException, HttpException {
        Iterator<HttpResponseInterceptor> it = this.responseInterceptors.iterator();
        while (it.hasNext()) {
            // An exception from one interceptor ends the loop, so the interceptors after it do not
            // run for that response.
            it.next().process(httpResponse2, httpContext);
        }
    }

    @Override
    public void process(HttpRequest httpRequest, HttpContext httpContext) throws IOException, HttpException {
        Iterator<HttpRequestInterceptor> it = this.requestInterceptors.iterator();
        while (it.hasNext()) {
            it.next().process(httpRequest, httpContext);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A new instance is filled by copyInterceptorsTo instead of Object.clone, so the copy does
        // not share list objects with this chain.
        HttpInterceptorChain httpInterceptorChain = new HttpInterceptorChain();
        copyInterceptorsTo(httpInterceptorChain);
        return httpInterceptorChain;
    }
}
