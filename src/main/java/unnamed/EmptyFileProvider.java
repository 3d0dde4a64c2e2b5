/*
 * A FileStore that holds nothing: cleanUp does nothing and getFile always returns null, so every
 * lookup misses.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.Key;

public class EmptyFileProvider implements FileStore
{
    @Override
    public void cleanUp(Key directory, FileStore.FileFilter alwaysTrue)
    {

    }

    @Override
    public File getFile(Key encodedKey)
    {
        return null;
    }
}
