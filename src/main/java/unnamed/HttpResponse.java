package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Interface to interact with the actual HTTP response.
 *
 */
public interface HttpResponse extends Closeable {

   /**
     * Open the stream of the response body.
     *
     * @return the {@link InputStream} that contains the actual response body.
     */
    InputStream openStream() throws IOException;

    /**
     * Check whether the response was successful.
     *
     * @return {@code true} if the response was successful, {@code false} otherwise.
     */
    boolean isSuccessful();

    /**
     * Get the response's content type.
     *
     * @return the {@link HttpResponse}'s content type.
     */
    String contentType();

    /**
     * Get the cause of an unsuccessful response. Do not call this if {@link #isSuccessful()} returns true.
     *
     * @return a {@link String} describing the cause of a failure.
     */
    String error();
}
