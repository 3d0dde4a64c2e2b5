package unnamed;

import java.io.File;

/**
 * A FileStore that holds nothing: cleanUp does nothing and getFile always returns null.
 */
public class EmptyFileProvider implements FileStore
{
    @Override
    public void cleanUp(DigestUpdater directory, FileStore.FileFilter alwaysTrue)
    {

    }

    @Override
    public File getFile(DigestUpdater encodedKey)
    {
        return null;
    }
}
