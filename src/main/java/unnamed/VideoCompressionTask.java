package unnamed;

import android.net.Uri;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.io.File;

/**
 * Compresses a chat video with VideoCompressor (1280x720 at 2.2 Mbit/s, as the wall uploads do)
 * into the app's cache and emits the path of the new file.
 */
public final class VideoCompressionTask extends Single<String> {

    private final Uri video;

    public VideoCompressionTask(Uri video) {
        this.video = video;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super String> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            File directory = new File(GarveNexApplication.getInstance().getCacheDir(), "chat_videos");
            directory.mkdirs();
            String path = VideoCompressor.getInstance(GarveNexApplication.getInstance())
                    .compressVideo(video, directory.getPath(), 2200000, 1280, 720);
            observer.onSuccess(path);
        } catch (Exception e) {
            observer.onError(e);
        }
    }
}
