/*
 * Opens a named resource as a ResourceStream, signalling failure with IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceOpener {
    ResourceStream open(String resource) throws IOException;
}
