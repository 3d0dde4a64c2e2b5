/*
 * Callback that supplies a File when asked.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
    File getFile();
}
