package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Download target that only logs on success and on clear.
 */
public final class ImageDownloadTarget<T> extends fo2<T> {
    @Override
    public void e(T resource, no2<? super T> transition) {
        Logger.log("Download successful", this);
    }

    @Override
    public void d(Drawable drawable) {
        Logger.log("On load cleared", this);
    }
}
