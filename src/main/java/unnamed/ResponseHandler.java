package unnamed;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * Turns an HttpResponse2 into a T; may throw protocol or I/O errors.
 */
public interface ResponseHandler<T> {
	T handleResponse(HttpResponse2 response) throws ClientProtocolException, IOException;
}
