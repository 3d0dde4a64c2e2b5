package unnamed;

import java.io.IOException;

import org.apache.http.HttpException;

/**
 * Processes a request with its context; may throw HTTP or I/O errors.
 */
public interface HttpRequestProcessor {

    void process(final qhe request,
                 final nxe context) throws HttpException, IOException;

}
