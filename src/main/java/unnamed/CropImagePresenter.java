/*
 * Shows a chat picture and rotates its file in place: rotateImage runs rotateFile as a Completable
 * through UseCaseExecutor, and on completion onRotated asks the view to show the same media again.
 * onDestroy clears the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Completable;

/**
 * Crops a picture copied to the cache: each turn rotates the copy a quarter clockwise on disk, and
 * the view shows the file again.
 */
public class CropImagePresenter extends BasePresenter6 implements CropPresenter {
    public final ChatMedia media;
    public CropResultCallback view;

    public CropImagePresenter(ChatMedia media, CropResultCallback view) {
        this.media = media;
        this.view = view;
    }

    @Override
    public void start() {
        view.onResult(media);
    }

    @Override
    public void rotateImage() {
        addDisposable(UseCaseExecutor.execute(Completable.fromAction(this::rotateFile))
                .subscribe(this::onRotated, throwable -> Logger.logError(throwable.getMessage(), throwable, null, 4, null)));
    }

    public final void rotateFile() throws Exception {
        File file = UriUtils.toFile(media.getUri());
        // The whole image is decoded, turned 90 degrees with filtering, and written back over the
        // same file as JPEG at quality 90, so each call builds on the previous rotation and
        // replaces the file's earlier content.
        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        try (OutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public final void onRotated() {
        // view is null after onDestroy, so a rotation that finishes later is ignored.
        if (view != null) {
            view.onResult(media);
        }
    }

    @Override
    public ChatMedia getMedia() {
        return media;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
