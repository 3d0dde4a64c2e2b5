package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Loads the picture at url as a Bitmap through Glide, on the subscribing thread (which must not be
 * the main thread); a failed load is passed to onError.
 */
public final class LoadBitmapUseCase extends Single<Bitmap> {
    public final String url;

    public LoadBitmapUseCase(String url) {
        this.url = url;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Bitmap> observer) {
        Bitmap bitmap;
        try {
            bitmap = Glide.with(GarveNexApplication.getInstance()).asBitmap().load(url).submit().get();
        } catch (Throwable t) {
            observer.onError(t);
            return;
        }
        observer.onSuccess(bitmap);
    }
}
