package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a captured picture to the app's cache as a JPEG file. */
public final class ImageStorage {

    private ImageStorage() {}

    /** Returns the written file, or null when it could not be written. */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File file = FileHelper.INSTANCE.getExternalCacheFile(name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException ex) {
            Logger.error("Couldn't save the picture.", ex, ImageStorage.class);
            return null;
        }
    }
}
