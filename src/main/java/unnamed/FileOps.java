/*
 * Thin instance wrappers around java.io.File: building a File from a path, checking that it exists
 * and reading its length in bytes.
 */
package unnamed;

import java.io.File;

public class FileOps {

    public boolean fileExists(File file) {
        return file.exists();
    }

    public File toFile(String path) {
        return new File(path);
    }

    public long fileLength(File file) {
        return file.length();
    }
}
