package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Loads the picture at url as a Bitmap through Glide, on the subscribing thread (which must not be
 * the main thread); a failed load is passed to onError.
 */
public final class LoadBitmapUseCase extends Single<Bitmap> {
    public final String url;
    /** The size to load the picture at; the picture's own size when not given. */
    public final int width;
    public final int height;

    public LoadBitmapUseCase(String url) {
        this(url, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public LoadBitmapUseCase(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Bitmap> observer) {
        Bitmap bitmap;
        try {
            bitmap = Glide.with(GarveNexApplication.getInstance()).asBitmap().load(url).submit(width, height).get();
        } catch (Throwable t) {
            observer.onError(t);
            return;
        }
        observer.onSuccess(bitmap);
    }
}
