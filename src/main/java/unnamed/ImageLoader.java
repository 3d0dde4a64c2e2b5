/*
 * Puts Glide behind one shared instance so that a view can load an image from a request, a
 * resource id or any Glide model, with optional reporting of the outcome. request builds the Glide
 * request and sizes it only when an ImageRequest has a positive width and height; into attaches an
 * optional listener and starts the load. Most public methods pass their arguments straight on to
 * load or loadResource, while the bitmap and GIF variants build their own requests and listeners.
 * Every listener returns false, so Glide still applies the result or its error handling to the
 * view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's image loading, on Glide. A source is an {@link ImageRequest} (its url, sized to its
 * width and height), a drawable resource id, or anything Glide loads itself (url, Uri, File).
 */
public final class ImageLoader {

    /**
     * The private constructor makes this eagerly created instance the only one.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Glide.with(view) ties the request to the view's lifecycle. An ImageRequest of 300 by 0 gets
     * no override, so Glide sizes it from the view, while one of 300 by 200 is decoded at 300 by
     * 200.
     */
    private static RequestBuilder<Drawable> request(ImageView view, Object source) {
        if (source instanceof ImageRequest) {
            ImageRequest request = (ImageRequest) source;
            RequestBuilder<Drawable> builder = Glide.with(view).load(request.getUrl());
            if (request.getWidth() > 0 && request.getHeight() > 0) {
                builder = builder.override(request.getWidth(), request.getHeight());
            }
            return builder;
        }
        return Glide.with(view).load(source);
    }

    /**
     * A null callback adds no listener, so the load runs without any notification.
     */
    private static void into(RequestBuilder<Drawable> builder, ImageView view, @Nullable final ImageLoadCallback callback) {
        if (callback != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Glide refuses new loads while it calls its listeners, and callers load a
                    // placeholder on an error: the error is told just after.
                    String message = e != null ? e.getMessage() : null;
                    // The message is read before posting, so the posted lambda holds only a
                    // string, and a null exception gives a null message.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onError(message));
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Success is reported directly inside Glide's callback, unlike the error,
                    // which is posted to the main looper.
                    callback.onComplete();
                    return false;
                }
            });
        }
        // Glide's into replaces any earlier request on this view, so quick rebinding shows only
        // the last source.
        builder.into(view);
    }

    /**
     * Every object-source overload and alias in this class that is not a bitmap, GIF or resource
     * load ends up here.
     */
    public void load(ImageView view, Object source, @Nullable ImageLoadCallback callback) {
        into(request(view, source), view, callback);
    }

    public void load(ImageView view, Object source) {
        load(view, source, null);
    }

    public void loadImage(ImageView view, Object source, @Nullable ImageLoadCallback callback) {
        load(view, source, callback);
    }

    public void loadImage(ImageView view, Object source) {
        load(view, source, null);
    }

    /**
     * Loads the source as a bitmap into the view; onLoaded gets the bitmap, onFailed the failure
     * (either may be null).
     */
    public void loadImage(ImageView view, Object source, @Nullable final Function1<Bitmap, Unit> onLoaded,
                          @Nullable final Function1<Throwable, Unit> onFailed) {
        RequestBuilder<Bitmap> builder;
        // Repeats the sizing rule of request but through asBitmap, so onLoaded receives a Bitmap
        // instead of a Drawable.
        if (source instanceof ImageRequest) {
            ImageRequest request = (ImageRequest) source;
            builder = Glide.with(view).asBitmap().load(request.getUrl());
            if (request.getWidth() > 0 && request.getHeight() > 0) {
                builder = builder.override(request.getWidth(), request.getHeight());
            }
        } else {
            builder = Glide.with(view).asBitmap().load(source);
        }
        builder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (onFailed != null) {
                    // onFailed always gets a non-null value, because a missing Glide exception is
                    // replaced by an IllegalStateException, and the failure is reported directly
                    // instead of being posted.
                    onFailed.invoke(e != null ? e : new IllegalStateException("image not loaded"));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (onLoaded != null) {
                    onLoaded.invoke(resource);
                }
                return false;
            }
        }).into(view);
    }

    public void loadImage(ImageView view, int drawableRes) {
        loadResource(view, drawableRes);
    }

    public void display(ImageView view, Object source, @Nullable ImageLoadCallback callback) {
        load(view, source, callback);
    }

    public void display(ImageView view, int drawableRes) {
        loadResource(view, drawableRes);
    }

    public void displayImage(ImageView view, Object source, @Nullable ImageLoadCallback callback) {
        load(view, source, callback);
    }

    public void displayImage(ImageView view, Object source) {
        load(view, source, null);
    }

    public void loadUrl(ImageView view, Object source, @Nullable ImageLoadCallback callback) {
        load(view, source, callback);
    }

    public void loadLocal(ImageView view, String path) {
        // The path becomes a File model, which Glide reads from disk, and since no callback is
        // passed, a failed read is not reported to the caller.
        load(view, new File(path), null);
    }

    public void loadFile(ImageView view, String path) {
        loadLocal(view, path);
    }

    public void loadLocalFile(ImageView view, String path) {
        loadLocal(view, path);
    }

    public void loadResource(ImageView view, int drawableRes) {
        // Resource ids do not go through request or into, so no ImageRequest sizing and no
        // callback apply to them.
        Glide.with(view).load(drawableRes).into(view);
    }

    public void showResource(ImageView view, int drawableRes) {
        loadResource(view, drawableRes);
    }

    public void displayResource(ImageView view, int drawableRes) {
        loadResource(view, drawableRes);
    }

    public void loadPlaceholder(ImageView view, int drawableRes) {
        loadResource(view, drawableRes);
    }

    public void loadDrawable(ImageView view, int drawableRes) {
        loadResource(view, drawableRes);
    }

    /** Loads the source as an animated GIF; the callback gets the running drawable or the error. */
    public void loadAnimated(ImageView view, Object source, final ResultCallback3 callback) {
        // Only the url of an ImageRequest is used here, so its width and height do not size a GIF
        // load.
        Object model = source instanceof ImageRequest ? ((ImageRequest) source).getUrl() : source;
        Glide.with(view).asGif().load(model).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object m, Target<GifDrawable> target, boolean isFirstResource) {
                // callback is called without a null check, so every caller has to pass one.
                callback.onError(e != null ? e.getMessage() : null);
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object m, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess(resource);
                return false;
            }
        }).into(view);
    }
}
