package com.iceteck.silicompressorr.videocompression;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stands in for silicompressor's videocompression.MediaController (not served here), under the
 * short names that the app calls: d() gives the controller, a(...) converts a video, and the field
 * a holds the file last written. Re-encoding video would outgrow all its callers, so this plain
 * stand-in hands the video on as it is: it copies the source into the destination folder as a new
 * .mp4 file, whatever bitrate and size are asked for.
 */
public class MediaController {

    public static File a;

    private static final MediaController INSTANCE = new MediaController();

    public static MediaController d() {
        return INSTANCE;
    }

    /** Returns whether the video was written; a then names the new file. */
    public boolean a(Context context, Uri source, File destination, int bitrate, int width, int height) {
        File output = destination.isDirectory()
                ? new File(destination, "VIDEO_" + System.currentTimeMillis() + ".mp4") : destination;
        try (InputStream in = source.getScheme() == null
                ? new FileInputStream(source.getPath()) : context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(output)) {
            if (in == null) return false;
            byte[] buffer = new byte[64 * 1024];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return false;
        }
        a = output;
        return true;
    }
}
