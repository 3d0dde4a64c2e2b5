package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;

/**
 * Turns an HttpResponse into a T; may throw protocol or I/O errors.
 */
public interface ResponseHandler<T> {
	T handleResponse(HttpResponse response) throws ClientProtocolException, IOException;
}
