package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

/**
 * Context wrapper that holds the application context and shared image-loading components.
 */
public class nf2 extends ContextWrapper {
    public static final tf2<?, ?> a = new kf2<>();
    public zn2 k;
    public final li2 b;
    public final Registry c;
    public final io2 d;
    public final lf2.a e;
    public final List<yn2<Object>> f;
    public final Map<Class<?>, tf2<?, ?>> g;
    public final vh2 h;
    public final boolean i;
    public final int j;

    public nf2(Context context, li2 b, Registry c, io2 d, lf2.a e, Map<Class<?>, tf2<?, ?>> g, List<yn2<Object>> f,
            vh2 h, boolean i, int j) {
        // Wraps the application context, never the caller's own context, so no activity is held
        // here.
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

    public <X> lo2<ImageView, X> a(ImageView view, Class<X> c) {
        return d.a(view, c);
    }

    public li2 b() {
        return b;
    }

    public List<yn2<Object>> c() {
        return f;
    }

    /**
     * Built lazily on first use; synchronized so concurrent callers get one shared instance.
     */
    public synchronized zn2 d() {
        if (k == null) {
            k = e.build().P();
        }
        return k;
    }

    /**
     * Tries an exact class match first, then any registered supertype; if several supertypes
     * match, the last one iterated wins. With no match, the static default in a is returned.
     */
    public <T> tf2<?, T> e(Class<T> c) {
        tf2 tf = g.get(c);
        if (tf == null) {
            for (Map.Entry entry : g.entrySet()) {
                if (((Class) entry.getKey()).isAssignableFrom(c)) {
                    tf = (tf2) entry.getValue();
                }
            }
        }
        return tf == null ? (tf2<?, T>) a : tf;
    }

    public vh2 f() {
        return h;
    }

    public int g() {
        return j;
    }

    public Registry h() {
        return c;
    }

    public boolean i() {
        return i;
    }
}
