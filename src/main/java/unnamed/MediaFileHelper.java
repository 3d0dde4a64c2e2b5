/*
 * Helpers for media files, reached through one shared instance. They check whether a URI or path
 * string names an existing file, tell videos from images, read and write the EXIF orientation,
 * take a file extension, sum file sizes and strip a query string.
 */
package unnamed;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class MediaFileHelper {
    public static final MediaFileHelper instance = new MediaFileHelper();

    public static MediaFileHelper getInstance() {
        return instance;
    }

    public boolean fileExists(String fileName) {
        // The string is first treated as a URI resolved to a file. If that throws, the error is
        // logged and the string is checked as a plain path.
        try {
            Uri imageFile = Uri.parse(fileName);
            File file = FileHelper.INSTANCE.resolveUriToFile(imageFile);
            // A URI that resolves to no file returns false here; the plain-path fallback only runs
            // after an exception.
            return (file != null && file.exists());
        }
        catch (Exception e) {
            Logger.error("Failed to parse", e, this);
        }
        // Fallback
        if (fileName != null && !fileName.isEmpty()) {
            return new File(fileName).exists();
        }
        else {
            return false;
        }

    }

    public String getMediaType(Uri uri) {
        // Any URI not classed as video counts as an image.
        String mediaType = "img";
        if (MessageHelper.getMediaType(uri) == MessageType.VIDEO.getValue()) {
            mediaType = "video";
        }
        return mediaType;
    }


    public int getExifRotation(File file) {
        // Only the 90, 180 and 270 degree tags map to a rotation; any other tag, or a read
        // failure, gives 0.
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());

            int attributeInt = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (attributeInt) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return orientation;
    }

    public String getFileExtension(String fileName) {
        String ext = "";
        // The extension starts at the first dot. If that piece is longer than five characters, the
        // search repeats past that dot. E.g. "a.tar.gz" first gives ".tar.gz" (7 characters), then
        // ".gz". "a.verylongext" ends with no dot left and gives "".
        if (fileName != null && fileName.indexOf(".") != -1) {
            ext = fileName.substring(fileName.indexOf("."));
            if (ext.length() > 5) {
                ext = getFileExtension(fileName.substring(fileName.indexOf(".") + 1));
            }
        }
        return ext;
    }

    public long getSize(File file) {

        long size;
        // Directories are summed recursively over their children; a plain file gives its length in
        // bytes.
        if (file.isDirectory()) {
            size = 0;
            for (File child : file.listFiles()) {
                size += getSize(child);
            }
        }
        else {
            size = file.length();
        }

        return size;
    }

    public String stripQuery(String pathQuery) {
        String result = null;
        if (pathQuery != null) {
            // Cuts at the last "?", e.g. "a/b.jpg?x=1" gives "a/b.jpg". A string with no "?", or
            // null input, gives null rather than the input.
            Integer index = pathQuery.lastIndexOf("?");
            if (index >= 0) {
                result = pathQuery.substring(0, index);
            }
        }
        return result;
    }

    public void setExifRotation(String pathQuery, int orientation) {
        try {
            // Converts degrees to an EXIF orientation value through AspectRatioUtils and writes it
            // back to the file. A file that cannot be opened is skipped.
            ExifInterface exifInterface = AspectRatioUtils.openExif(pathQuery);
            if (exifInterface != null) {
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(AspectRatioUtils.toExifOrientation(orientation)));
                exifInterface.saveAttributes();
            }
        } catch (IOException e) {
            Logger.error(e.getMessage(), e, this);
        }
    }

    public void copyExif(String pathQuery, ExifInterface source) {
        if (source != null) {
            try {
                ExifInterface exifInterface = new ExifInterface(pathQuery);
                // Only the orientation tag is copied from the source onto the file at pathQuery.
                exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, source.getAttribute(ExifInterface.TAG_ORIENTATION));
                exifInterface.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
