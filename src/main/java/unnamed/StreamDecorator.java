/*
 * Wraps a given InputStream in another stream; wrapping may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamDecorator {
    InputStream wrap(InputStream inputStream) throws IOException;
}
