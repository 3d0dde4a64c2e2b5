package unnamed;

import java.io.File;

/**
 * Both lookup and cleanup are keyed by a DigestUpdater. Instances come from Builder.
 */
public interface FileStore {

    public interface Builder {
        FileStore build();
    }

    public interface FileFilter {
        boolean accept(File file);
    }

    void cleanUp(DigestUpdater digestUpdater, FileFilter fileFilter);

    File getFile(DigestUpdater digestUpdater);
}
