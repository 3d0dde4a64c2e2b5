/*
 * Lazily created singleton that keeps an application context in a static field and hands it to
 * MediaController for compression, together with a source URI, destination file, bitrate and size.
 * getInstance builds the single instance through Builder, using double-checked locking on the
 * volatile field.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.iceteck.silicompressorr.videocompression.MediaController;

import java.io.File;
import java.net.URISyntaxException;

public class VideoCompressor {

    public static final String TAG = "b93";

    public static volatile VideoCompressor instance = null;

    public static Context context = null;

    public VideoCompressor(Context context) {
        VideoCompressor.context = context;
    }

    public static VideoCompressor getInstance(Context context) {
        if (VideoCompressor.instance == null) {
            synchronized (VideoCompressor.class) {
                if (VideoCompressor.instance == null) {
                    // The context argument only matters on the first call; later calls return the
                    // existing instance and ignore it.
                    VideoCompressor.instance = new Builder(context).build();
                }
            }
        }
        return VideoCompressor.instance;
    }

    public String compressVideo(Uri sourceUrl, String dstVideoPath, int bitrate, int width, int height) throws URISyntaxException {
        boolean isCompressFinished = MediaController.d().a(VideoCompressor.context, sourceUrl, new File(dstVideoPath), bitrate, width, height);
        // The boolean only selects the log line; the returned path comes from MediaController.a
        // rather than from dstVideoPath.
        if (isCompressFinished) {
            Log.v(TAG, "Video Conversion Complete");
        } else {
            Log.v(TAG, "Video conversion in progress");
        }

        return MediaController.a.getPath();
    }

    public static class Builder {
        public final Context appContext;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.appContext = context.getApplicationContext();
        }

        public VideoCompressor build() {
            return new VideoCompressor(appContext);
        }
    }
}
