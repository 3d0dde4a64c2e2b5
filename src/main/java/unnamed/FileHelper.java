/*
 * Moves files between content URIs, the app's cache folders and shared media storage. A media type
 * such as "img" or "video" picks both a standard folder name and a MediaStore collection. On API
 * 29 and later, files become MediaStore rows under a "GarveNex Media" relative path. Earlier, they
 * go into a "GarveNex Media" folder inside the app's external files directory. Content URIs are
 * resolved by copying their bytes into the internal cache under their display name. copyStream
 * performs the copies, and IOExceptions leave unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import kotlin.io.FilesKt;

public final class FileHelper {
    public static final FileHelper INSTANCE = new FileHelper();

    /**
     * Closes both streams after copying. It does nothing when in is null, and only closes in when
     * out is null.
     */
    public final void copyStream(InputStream in, OutputStream out) {
        if (in != null) {
            try (InputStream input = in) {
                if (out != null) {
                    try (OutputStream output = out) {
                        StreamUtils.copyTo$default(input, output, 0, 2, null);
                    }
                }
            } catch (IOException e) {
                // Rethrows the IOException unwrapped, although this method declares no checked
                // exceptions.
                throw sneakyThrow(e);
            }
        }
    }

    public final void deleteMedia(String type) {
        String mediaDir = this.getMediaDirectoryName(type);
        // On API 29+ rows are removed through the content resolver by path prefix, and the %
        // wildcard matches the folder and any path below it. The resolver's count of deleted rows
        // is logged.
        if (VersionUtil.isAtLeast(29)) {
            Logger.log("Deleted " + GarveNexApplication.getInstance().getContentResolver().delete(this.getMediaContentUri(type), "relative_path like ?", new String[]{mediaDir + "/GarveNex Media%"}) + " elements", this);
        } else {
            // Before API 29 only the direct entries of the app's media folder are deleted, and a
            // non-empty subfolder stays because File.delete fails on it.
            File externalFiesta = this.getMediaFilesDir(mediaDir);
            File[] files = externalFiesta.listFiles();
            if (files != null) {
                Logger.log("Deleting " + files.length + " elements", this);

                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    public final Uri saveToMediaStore(final File inputFile, String type) {
        try {
            String directoryName = this.getMediaDirectoryName(type);
            Uri contentUri = this.getMediaContentUri(type);
            Uri result;
            ContentResolver contentResolver = GarveNexApplication.getInstance().getContentResolver();
            ContentValues values = new ContentValues();
            String fileName = inputFile.getName();
            values.put("title", TimeUtils.toTitle(fileName));
            values.put("datetaken", System.currentTimeMillis());
            values.put("_display_name", inputFile.getName());
            values.put("mime_type", URLConnection.guessContentTypeFromName(inputFile.getName()));
            // Orientation is read from EXIF only for types that start with "img", ignoring case.
            if (StringUtils.startsWith(type, "img", true)) {
                values.put("orientation", ExifUtil.INSTANCE.getOrientation(inputFile));
            }

            // On API 29+ the row is inserted first and the bytes are written through the URI it
            // returns. Before that, the file is copied first and the row records its absolute path
            // in _data.
            if (VersionUtil.isAtLeast(29)) {
                values.put("relative_path", directoryName + "/GarveNex Media");
                result = contentResolver.insert(contentUri, values);
                try (FileInputStream in = new FileInputStream(inputFile)) {
                    final OutputStream out = contentResolver.openOutputStream(result);
                    this.copyStream(in, out);
                }
            } else {
                final File outputFile = new File(this.getMediaFilesDir(directoryName), inputFile.getName());
                try (FileInputStream in = new FileInputStream(inputFile)) {
                    this.copyStream(in, new FileOutputStream(outputFile));
                }
                values.put("_data", outputFile.getAbsolutePath());
                result = contentResolver.insert(contentUri, values);
            }

            return result;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A file URI maps straight to its file. Any other URI is copied into the internal cache under
     * its display name, overwriting a file of the same name. A missing name or any exception
     * yields null.
     */
    public final File resolveUriToFile(Uri uri) {
        File file = null;

        try {
            if ("file".equals(uri.getScheme())) {
                return UriUtils.toFile(uri);
            }
            ContentResolver contentResolver = GarveNexApplication.getInstance().getContentResolver();
            String displayName = this.getDisplayName(uri);
            if (displayName == null) {
                return null;
            }
            final File outputFile = this.getInternalCacheFile(displayName);
            // Rejects names that resolve outside the cache, such as "../x"; comparing canonical
            // paths also resolves symbolic links.
            if (!isInsideDirectory(this.getInternalCacheDir(), outputFile)) {
                return null;
            }
            try (InputStream input = contentResolver.openInputStream(uri)) {
                final OutputStream output = new FileOutputStream(outputFile);
                this.copyStream(input, output);
            }
            file = outputFile;
        } catch (Exception e) {
            // do nothing, file will remain null
        }

        return file;
    }

    public final String getFileExtension(Uri uri) {
        // A content URI is copied into the cache before the extension is read from the copy's
        // name. Example: "photo.jpg" gives ".jpg", a name without a dot gives ".", and an
        // unresolvable URI gives "".
        File file = this.resolveUriToFile(uri);
        return file != null ? "." + FilesKt.getExtension(file) : "";
    }

    public final File getExternalCacheFile(String fileName) {
        return new File(getExternalCacheDir2(), fileName);
    }

    public final File getInternalCacheFile(String fileName) {
        return new File(getInternalCacheDir(), fileName);
    }

    public final File getInternalCacheDir() {
        return GarveNexApplication.getInstance().getCacheDir();
    }

    public final File getExternalCacheDir2() {
        return GarveNexApplication.getInstance().getExternalCacheDir();
    }

    /**
     * File URIs get a type guessed from the name's extension. Content URIs ask the resolver, and a
     * failure yields null.
     */
    public final String getMimeType(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return URLConnection.guessContentTypeFromName(UriUtils.toFile(uri).getName());
        }
        String mimeType = null;
        try {
            mimeType = GarveNexApplication.getInstance().getContentResolver().getType(uri);
        } catch (Exception e) {
            // unknown type
        }
        return mimeType;
    }

    /**
     * Reads _display_name from the first row of the query. An empty cursor makes getString throw,
     * which ends in null.
     */
    public final String getDisplayName(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return UriUtils.toFile(uri).getName();
        } else {
            ContentResolver contentResolver = GarveNexApplication.getInstance().getContentResolver();

            try {
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    try (Cursor it = cursor) {
                        int colIndex = it.getColumnIndex("_display_name");
                        it.moveToFirst();
                        return it.getString(colIndex);
                    }
                }
            } catch (Exception e) {
                // no readable name
            }
            return null;
        }
    }

    /**
     * The size in bytes comes from File.length for file URIs and from the _size column otherwise,
     * with 0 when it cannot be read.
     */
    public final long getUriSize(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return UriUtils.toFile(uri).length();
        } else {
            try {
                Cursor cursor = GarveNexApplication.getInstance().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try (Cursor it = cursor) {
                        int colIndex = it.getColumnIndex("_size");
                        it.moveToFirst();
                        return it.getLong(colIndex);
                    }
                }
            } catch (Exception e) {
                // no readable size
            }

            return 0L;
        }
    }

    /**
     * Before API 29 the File is built without checking that it exists. From API 29 a matching row
     * is found and its content copied into the internal cache, so the result is a cache copy, or
     * null when no row matches.
     */
    public final File getMediaFile(String name, String extension, String type) {
        String directoryName = this.getMediaDirectoryName(type);
        if (VersionUtil.isAtLeast(29)) {
            Uri contentUri = this.getMediaContentUri(type);
            // The MediaStore finds a row by its id, so the id is looked up by folder and name.
            try (Cursor cursor = GarveNexApplication.getInstance().getContentResolver().query(contentUri, new String[]{"_id"}, "relative_path like ? and _display_name = ?", new String[]{directoryName + "/GarveNex Media%", name + extension}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return this.resolveUriToFile(ContentUris.withAppendedId(contentUri, cursor.getLong(0)));
                }
            } catch (Exception e) {
                // no readable row
            }
            return null;
        } else {
            return new File(this.getMediaFilesDir(directoryName), name + extension);
        }
    }

    /**
     * Null and unknown types fall back to the Downloads folder name.
     */
    public final String getMediaDirectoryName(String type) {
        if (type != null) {
            switch (type) {
                case "img":
                    return Environment.DIRECTORY_PICTURES;
                case "pdf":
                case "txt":
                case "new_text":
                    return Environment.DIRECTORY_DOWNLOADS;
                case "audio":
                    return Environment.DIRECTORY_MUSIC;
                case "video":
                    return Environment.DIRECTORY_MOVIES;
                default:
                    break;
            }
        }
        return Environment.DIRECTORY_DOWNLOADS;
    }

    /** The app's own video folder, where compressed videos are written before upload. */
    public final File getMediaDirectory() {
        return getMediaFilesDir(getMediaDirectoryName("video"));
    }

    public final File getMediaFilesDir(String directory) {
        File externalFilesDir = GarveNexApplication.getInstance().getExternalFilesDir(directory);
        File mediaDir = new File(externalFilesDir, "GarveNex Media");
        // mkdirs runs on every call, so the folder exists afterwards unless creation fails.
        mediaDir.mkdirs();
        return mediaDir;
    }

    public final Uri getMediaContentUri(String type) {
        // type must not be null, because a switch on a null String throws NullPointerException.
        // Types without a media collection use Downloads on API 29+, where that collection first
        // exists, and the Images collection before that.
        switch (type) {
            case "audio":
                return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            case "video":
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            case "img":
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            default:
                break;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        } else {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
    }

    /**
     * Maps plural category names to the type keys used above, such as "pictures" to "img". Any
     * other value throws, and so does null, through the switch.
     */
    public final String toMediaTypeKey(String mediaType) {
        switch (mediaType) {
            case "audios":
                return "audio";
            case "videos":
                return "video";
            case "pictures":
                return "img";
            case "documents":
                return "pdf";
            default:
                break;
        }

        throw new IllegalArgumentException("Unknown media type " + mediaType);
    }

    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator is appended so a sibling such as /cache2 is not treated as inside /cache,
        // and the directory itself does not count as inside.
        return filePath.startsWith(directoryPath + File.separator);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown as it
        // is. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
