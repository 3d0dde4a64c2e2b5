package unnamed;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Reads the EXIF data of the app's images.
 */
public final class ExifUtil {
    public static final ExifUtil INSTANCE = new ExifUtil();

    /**
     * The rotation in degrees that the image's EXIF orientation asks for; 0 when it has none or
     * can't be read.
     */
    public final int getOrientation(File file) {
        try {
            return new ExifInterface(file).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
