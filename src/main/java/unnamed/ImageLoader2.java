/*
 * Wraps Glide behind one singleton so screens load images from URIs, URL strings, byte arrays,
 * resource ids and request objects with a URL, width and height. Each entry point builds a request
 * on a shared, lazily created RequestManager, sets a priority that debugEnabled raises to
 * IMMEDIATE, attaches an ImageListener for optional callbacks and loads into an ImageView or an
 * ImageDownloadTarget. The $default helpers follow Kotlin's default-argument convention, where
 * each mask bit swaps one parameter for its default. Exceptions thrown while building a request
 * are forwarded to onError by some methods and dropped by others.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class ImageLoader2 {
    public static final ImageLoader2 INSTANCE = new ImageLoader2();
    /**
     * Created on the first getValue call and reused afterwards; the Glide RequestManager is bound
     * to the application rather than a screen.
     */
    public static final Lazy requestManagerLazy = LazyKt.lazy(RequestManagerHolder.INSTANCE);
    /**
     * The lazy caches one Throwable, so every missing request reports the same instance, carrying
     * the stack trace of its first creation.
     */
    public static final Lazy noUrlErrorLazy = LazyKt.lazy(NoUrlError.INSTANCE);

    public final RequestManager getRequestManager() {
        Object value = requestManagerLazy.getValue();
        // Kotlin null check on the lazy value; it throws if the holder returned null.
        Intrinsics.checkNotNullExpressionValue(value, "<get-requestManager>(...)");
        return (RequestManager) value;
    }

    public final Throwable getNoUrlError() {
        return (Throwable) noUrlErrorLazy.getValue();
    }

    /**
     * Sends the target size as "width" and "height" request headers beside the URL; (url, 300,
     * 150) yields headers width=300 and height=150.
     */
    public final GlideUrl buildGlideUrl(String url, int width, int height) {
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("width", String.valueOf(width))
                .addHeader("height", String.valueOf(height))
                .build();
        Intrinsics.checkNotNullExpressionValue(headers, "Builder()\n              …\n                .build()");
        return new GlideUrl(url, headers);
    }

    public final void loadUri(ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Mask 124 sets bits 4, 8, 16, 32 and 64, so both callbacks are null, no placeholder or
        // error drawable is set and priority falls back to NORMAL.
        loadUriInternal$default(this, imageView, uri, null, null, 0, 0, null, 124, (Object)null);
    }

    public final void loadUriWithCallbacks(
            ImageView imageView,
            Uri uri,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Mask 112 (16, 32, 64) keeps the callbacks and defaults placeholder, error drawable and
        // priority.
        loadUriInternal$default(this, imageView, uri, onSuccess, onError, 0, 0, null, 112, (Object)null);
    }

    public final void loadUriWithPlaceholder(
            ImageView imageView,
            Uri uri,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Mask 96 (32, 64) keeps the placeholder and defaults only the error drawable and
        // priority.
        loadUriInternal$default(this, imageView, uri, onSuccess, onError, placeholder, 0, null, 96, (Object)null);
    }

    public final void loadUriWithSize(
            ImageView imageView,
            Uri uri,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholder,
            int errorRes) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Mask 64 defaults only the priority, so every other argument reaches loadUriInternal.
        loadUriInternal$default(this, imageView, uri, onSuccess, onError, placeholder, errorRes, null, 64, (Object)null);
    }

    public final void loadBytes(
            byte[] bytes,
            Transformation<Bitmap> transformation,
            UnaryFunction<? super Bitmap, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        // The bytes are decoded to a bitmap, passed through the caller's transformation and
        // delivered to an ImageDownloadTarget instead of a view.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) getRequestManager()
                .asBitmap()
                .load(bytes)
                .priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : Priority.NORMAL))
                .transform(transformation);
        // Only onSuccess is wired; the error slot of the ImageListener is null.
        RequestBuilder listener = request.listener(new ImageListener<>(onSuccess, null));
        listener.into(new ImageDownloadTarget<>());
    }

    public final void loadRequest(
            ImageRequest request,
            Priority priority,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl();
        // An empty URL returns at once without calling either callback.
        if (url.length() > 0) {
            // The header size goes through ComponentProvider.toPixels, while the signature below
            // uses the unconverted width and height.
            GlideUrl stableUrl = buildGlideUrl(
                    url,
                    ComponentProvider.toPixels(request.getWidth()),
                    ComponentProvider.toPixels(request.getHeight())
            );

            RequestBuilder requestBuilder = getRequestManager()
                    .asBitmap()
                    .load(stableUrl);

            // A null priority means NORMAL; debugEnabled overrides either case with IMMEDIATE.
            if (priority != null) {
                requestBuilder.priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : priority);
            } else {
                requestBuilder.priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : Priority.NORMAL);
            }

            // The signature combines width and height, so 100x200 and 200x100 get distinct
            // values.
            ObjectKey signature = new ObjectKey(request.getWidth() + "x" + request.getHeight());

            ((RequestBuilder) requestBuilder.signature(signature))
                    .addListener(new ImageListener<>(onSuccess, onError))
                    .into(new ImageDownloadTarget<>());
        }
    }

    /**
     * Bits 4, 8, 16, 32 and 64 stand for onSuccess, onError, placeholder, errorRes and priority in
     * that order; a set bit replaces the passed value with null or 0. The marker argument is never
     * read.
     */
    public static void loadUriInternal$default(
            ImageLoader2 imageLoader,
            ImageView imageView,
            Uri uri,
            UnaryFunction onSuccess,
            UnaryFunction onError,
            int placeholder,
            int errorRes,
            Priority priority,
            int mask,
            Object marker) {
        imageLoader.loadUriInternal(
                imageView, uri, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onError, (mask & 16) != 0 ? 0 : placeholder, (mask & 32) != 0 ? 0 : errorRes, (mask & 64) != 0 ? null : priority
        );
    }

    public final void loadUriInternal(
            ImageView imageView,
            Uri uri,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholder,
            int errorRes,
            Priority priority) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Exceptions thrown while building or starting the request are dropped and do not reach
        // onError.
        try {
            RequestBuilder requestBuilder = (RequestBuilder) getRequestManager()
                    .asBitmap()
                    .load(uri)
                    .priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE :
                            (priority != null ? priority : Priority.NORMAL));
            RequestBuilder listener = requestBuilder
                    .listener(new ImageListener<>(onSuccess, onError));
            // Zero means no placeholder, which is what the $default helper passes when bit 16 is
            // set.
            if (placeholder != 0) {
                listener.placeholder(placeholder);
            }
            if (errorRes != 0) {
                listener.error(errorRes);
            }
            // Loading into the view lets Glide cancel an earlier request made for the same view.
            listener.into(imageView);
        } catch (Exception unused) {
        }
    }

    public final void loadUrlWithPlaceholder(
            ImageView imageView,
            String url,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Mask 32 defaults only the error drawable, to 0.
        loadUrlInternal$default(this, imageView, url, onSuccess, onError, placeholder, 0, 32, (Object)null);
    }

    public static void loadUrlInternal$default(
            ImageLoader2 imageLoader,
            ImageView imageView,
            String url,
            UnaryFunction onSuccess,
            UnaryFunction onError,
            int placeholder,
            int errorRes,
            int mask,
            Object marker) {
        // Same bit layout as loadUriInternal$default without the priority bit, since
        // loadUrlInternal takes no priority.
        imageLoader.loadUrlInternal(imageView, url, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onError, (mask & 16) != 0 ? 0 : placeholder, (mask & 32) != 0 ? 0 : errorRes
        );
    }

    public final void loadUrlInternal(
            ImageView imageView,
            String url,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholder,
            int errorRes) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            RequestBuilder requestBuilder = (RequestBuilder) getRequestManager()
                    .asBitmap()
                    .load(url)
                    .priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : Priority.NORMAL);
            RequestBuilder listener = requestBuilder
                    .listener(new ImageListener<>(onSuccess, onError));
            if (placeholder != 0) {
                listener.placeholder(placeholder);
            }
            if (errorRes != 0) {
                listener.error(errorRes);
            }
            listener.into(imageView);
        } catch (Exception unused) {
        }
    }

    public final void loadUriDirect(
            ImageView imageView,
            Uri uri,
            UnaryFunction<? super Drawable, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            // Loads a Drawable instead of a Bitmap, with no placeholder or error drawable, so the
            // callbacks receive a Drawable.
            RequestBuilder requestBuilder = (RequestBuilder) getRequestManager()
                    .asDrawable()
                    .load(uri)
                    .priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : Priority.NORMAL);
            requestBuilder
                    .addListener(new ImageListener<>(onSuccess, onError))
                    .into(imageView);
        } catch (Exception unused) {
        }
    }

    public final void loadRequest(
            ImageView imageView,
            ImageRequest request,
            UnaryFunction<? super Drawable, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 16 replaces the placeholder with R.drawable.image_placeholder.
        loadRequestInternal$default(this, imageView, request, onSuccess, onError, 0, 16, (Object)null);
    }

    public static void loadRequestInternal$default(
            ImageLoader2 imageLoader,
            ImageView imageView,
            ImageRequest request,
            UnaryFunction onSuccess,
            UnaryFunction onError,
            int placeholder,
            int mask,
            Object marker) {
        // Unlike the URI and URL helpers, a set bit 16 substitutes a drawable resource rather than
        // 0.
        imageLoader.loadRequestInternal(imageView, request, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onError, (mask & 16) != 0 ? R.drawable.image_placeholder : placeholder
        );
    }

    public final void loadRequestInternal(
            ImageView imageView,
            ImageRequest request,
            UnaryFunction<? super Drawable, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // A non-null request makes the view visible before loading; a null one leaves visibility
        // as is and hands the shared no-URL Throwable to onError, if one is given.
        if (request != null) {
            imageView.setVisibility(View.VISIBLE);
            try {
                // Width and height are passed here in the order of the parameters of
                // buildGlideUrl.
                GlideUrl key = buildGlideUrl(
                        request.getUrl(),
                        request.getWidth(),
                        request.getHeight());

                // Priority is HIGH here, above the NORMAL used by the other loaders.
                RequestBuilder requestBuilder = (RequestBuilder) getRequestManager()
                        .asDrawable()
                        .load(key)
                        .priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : Priority.HIGH)
                        .placeholder(placeholder);

                // Changing only the requested size changes the signature, so Glide does not reuse
                // a result cached for another size.
                ObjectKey signature = new ObjectKey(request.getWidth() + "x" + request.getHeight());

                ((RequestBuilder) requestBuilder.signature(signature))
                        .addListener(new ImageListener<>(onSuccess, onError))
                        .into(imageView);
            } catch (Exception e) {
                // Unlike loadUriInternal, exceptions here are passed on to onError.
                if (onError != null) {
                    onError.invoke(e);
                }
            }
        } else if (onError != null) {
            onError.invoke(getNoUrlError());
        }
    }

    public final void loadResource(ImageView imageView, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The given id is loaded as the image itself; mask 4 swaps the zero placeholder for
        // R.drawable.placeholder_small_profile.
        loadResourceInternal$default(this, imageView, placeholder, 0, 4, (Object)null);
    }

    public static void loadResourceInternal$default(
            ImageLoader2 imageLoader,
            ImageView imageView,
            int resId,
            int placeholderRes,
            int mask,
            Object marker) {
        // Bit 4 stands for placeholderRes, the third parameter of loadResourceInternal.
        imageLoader.loadResourceInternal(imageView, resId, (mask & 4) != 0 ? R.drawable.placeholder_small_profile : placeholderRes);
    }

    public final void loadResourceInternal(ImageView imageView, int resId, int placeholderRes) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        try {
            // The view is made visible before the request is built, so it stays visible even if
            // building throws.
            imageView.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) getRequestManager()
                    .asBitmap()
                    .load(resId)
                    .priority(GarveNexApplication.debugEnabled ? Priority.IMMEDIATE : Priority.NORMAL))
                    .placeholder(placeholderRes);
            requestBuilder.into(imageView);
        } catch (Exception unused) {
        }
    }

    public final void loadRequestWithPlaceholder(
            ImageView imageView,
            ImageRequest request,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError,
            int placeholderRes) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");

        // Made visible on both paths, including the null request fallback.
        imageView.setVisibility(View.VISIBLE);

        if (request == null) {
            // Without a request only the fallback drawable is shown
            imageView.setImageDrawable(ResourceUtils.getDrawable(placeholderRes));
            // Neither callback runs in this case.
            return;
        }

        // The override makes Glide decode to exactly width by height pixels, and
        // error(placeholderRes) shows the fallback drawable when the load fails.
        try {
            GlideUrl stableUrl = buildGlideUrl(
                    request.getUrl(),
                    request.getHeight(),
                    request.getWidth());

            ((RequestBuilder) ((RequestBuilder) getRequestManager()
                    .asBitmap()
                    .load(stableUrl)
                    .apply(new RequestOptions().override(request.getWidth(), request.getHeight()))
                    .signature(new ObjectKey(request.getWidth() + request.getHeight())))
                    .error(placeholderRes))
                    .addListener(new ImageListener<>(onSuccess, onError))
                    .into(imageView);

        } catch (Exception e) {
            // Exceptions thrown while building the request go to onError when one is given.
            if (onError != null) {
                onError.invoke(e);
            }
        }
    }

    public final void loadRequestSimple(ImageView imageView, ImageRequest request) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 28 (4, 8, 16) drops both callbacks and uses R.drawable.image_placeholder as the
        // fallback.
        loadRequestWithPlaceholder$default(this, imageView, request, null, null, 0, 28, null);
    }

    public final void loadRequestWithCallback(
            ImageView imageView,
            ImageRequest request,
            UnaryFunction<? super Bitmap, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 24 (8, 16) keeps only onSuccess and uses the default fallback drawable.
        loadRequestWithPlaceholder$default(this, imageView, request, onSuccess, null, 0, 24, null);
    }

    public final void loadRequestWithCallbacks(
            ImageView imageView,
            ImageRequest request,
            UnaryFunction<? super Bitmap, Unit> onSuccess,
            UnaryFunction<? super Throwable, Unit> onError) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Mask 16 keeps both callbacks and defaults only the fallback drawable.
        loadRequestWithPlaceholder$default(this, imageView, request, onSuccess, onError, 0, 16, null);
    }

    public static void loadRequestWithPlaceholder$default(
            ImageLoader2 imageLoader,
            ImageView imageView,
            ImageRequest request,
            UnaryFunction onSuccess,
            UnaryFunction onError,
            int placeholderRes,
            int mask,
            Object marker) {
        // Bits 4, 8 and 16 map to onSuccess, onError and placeholderRes; a set bit 16 gives
        // R.drawable.image_placeholder, which both the null request path and the error drawable
        // then show.
        imageLoader.loadRequestWithPlaceholder(imageView, request, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onError, (mask & 16) != 0 ? R.drawable.image_placeholder : placeholderRes
        );
    }
}
