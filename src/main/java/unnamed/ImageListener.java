package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;

/**
 * Glide listener of ImageLoader2's loads: hands the loaded image to onSuccess and the failure to
 * onError (either may be null). It returns false, so Glide still puts the result into the target.
 */
public final class ImageListener<T> implements RequestListener<T> {
    private final UnaryFunction<? super T, Unit> onSuccess;
    private final UnaryFunction<? super Throwable, Unit> onError;

    public ImageListener(UnaryFunction<? super T, Unit> onSuccess, UnaryFunction<? super Throwable, Unit> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<T> target, boolean isFirstResource) {
        if (onError != null) {
            onError.invoke(e);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        if (onSuccess != null) {
            onSuccess.invoke(resource);
        }
        return false;
    }
}
