/*
 * A shared Apache HttpClient stream factory that wraps a response body in a DeflateInputStream, so
 * deflate-encoded content is decoded as it is read.
 */
package unnamed;

import org.apache.http.client.entity.DeflateInputStream;
import org.apache.http.client.entity.InputStreamFactory;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamWrapper implements InputStreamFactory {

  public static final InputStreamWrapper INSTANCE = new InputStreamWrapper();

  public static InputStreamWrapper getInstance() {
    return INSTANCE;
  }

  /**
   * Each call returns a new wrapper; the factory keeps no state, so INSTANCE can be reused.
   */
  @Override
  public InputStream create(final InputStream stream) throws IOException {
    return new DeflateInputStream(stream);
  }
}
