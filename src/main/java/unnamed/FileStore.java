package unnamed;

import java.io.File;
import com.bumptech.glide.load.Key;

/**
 * Both lookup and cleanup are keyed by a Key. Instances come from Builder.
 */
public interface FileStore {

    public interface Builder {
        FileStore build();
    }

    public interface FileFilter {
        boolean accept(File file);
    }

    void cleanUp(Key digestUpdater, FileFilter fileFilter);

    File getFile(Key digestUpdater);
}
