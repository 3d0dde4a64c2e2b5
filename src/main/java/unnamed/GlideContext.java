/*
 * Wraps the application context together with the image loader's shared components: array pool,
 * registry, view target factory, engine, default listeners and per-class transition options. Code
 * that holds this context reads them through the getters. Default request options are built on
 * first request and then reused, and transition options are looked up by resource class, with a
 * generic fallback.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.List;
import java.util.Map;

public class GlideContext extends ContextWrapper {
    /**
     * Returned by getDefaultTransitionOptions when no registered class matches the one asked for.
     */
    public static final TransitionOptions<?, ?> a = new GenericTransitionOptions<>();
    public RequestOptions k;
    public final ArrayPool b;
    public final Registry c;
    public final ImageViewTargetFactory d;
    public final Glide.RequestOptionsFactory e;
    public final List<RequestListener<Object>> f;
    public final Map<Class<?>, TransitionOptions<?, ?>> g;
    public final Engine h;
    public final boolean i;
    public final int j;

    public GlideContext(Context context, ArrayPool b, Registry c, ImageViewTargetFactory d, Glide.RequestOptionsFactory e, Map<Class<?>, TransitionOptions<?, ?>> g, List<RequestListener<Object>> f,
            Engine h, boolean i, int j) {
        // Wraps the application context, not the given one, so an activity passed in is not kept
        // by this object.
        super(context.getApplicationContext());
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public <X> ViewTarget<ImageView, X> buildImageViewTarget(ImageView view, Class<X> c) {
        return d.buildTarget(view, c);
    }

    public ArrayPool getArrayPool() {
        return b;
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return f;
    }

    /**
     * Built once under the lock and locked, so every caller shares one immutable options object.
     */
    public synchronized RequestOptions getDefaultRequestOptions() {
        if (k == null) {
            k = e.build().lock();
        }
        return k;
    }

    /**
     * An exact class key wins. Otherwise every entry whose key is a supertype of the class is
     * checked, and the last one met during iteration is kept. Example: with only a Drawable entry,
     * asking for BitmapDrawable returns the Drawable options.
     */
    public <T> TransitionOptions<?, T> getDefaultTransitionOptions(Class<T> c) {
        TransitionOptions tf = g.get(c);
        if (tf == null) {
            for (Map.Entry entry : g.entrySet()) {
                if (((Class) entry.getKey()).isAssignableFrom(c)) {
                    tf = (TransitionOptions) entry.getValue();
                }
            }
        }
        return tf == null ? (TransitionOptions<?, T>) a : tf;
    }

    public Engine getEngine() {
        return h;
    }

    public int getLogLevel() {
        return j;
    }

    public Registry getRegistry() {
        return c;
    }

    public boolean isLoggingRequestOriginsEnabled() {
        return i;
    }
}
