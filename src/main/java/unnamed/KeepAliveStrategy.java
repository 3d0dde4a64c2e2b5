package unnamed;

import org.apache.http.HttpResponse;

import org.apache.http.HttpException;

/**
 * Decides the idle keep-alive time per response; failures surface as HttpException.
 */
public interface KeepAliveStrategy {

    /**
     * Returns the duration for which the connection may be kept idle.
     *
     * @param response the response received from the target
     * @return the idle duration for the connection
     */
    long
    getKeepAliveDuration(HttpResponse response) throws HttpException;

}
