package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a Drawable by converting it to a Bitmap first.
 */
public class el2 implements qg2<Drawable> {

    public final qg2<Bitmap> b;
    public final boolean c;

    public el2(qg2<Bitmap> transformation, boolean isRequired) {
        this.b = transformation;
        this.c = isRequired;
    }

    @Override
    public fi2<Drawable> a(Context context, fi2<Drawable> resource, int outWidth,
        int outHeight) {
        oi2 bitmapPool = lf2.c(context).f();
        Drawable drawable = resource.get();
        fi2<Bitmap> bitmapResource = dl2.a(bitmapPool, drawable, outWidth, outHeight);

        if (bitmapResource == null) {
            // When conversion fails, an optional transformation leaves the drawable unchanged,
            // while a required one throws.
            if (!c) {
                return resource;
            } else {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
        }

        fi2<Bitmap> result = b.a(context, bitmapResource, outWidth, outHeight);
        // An unchanged bitmap is released and the original drawable is returned, avoiding a
        // needless wrapper.
        if (result.equals(bitmapResource)) {
            result.a();
            return resource;
        }

        return d(context, result);
    }

    @Override
    public void b(MessageDigest digest) {
        b.b(digest);
    }

    public final fi2<Drawable> d(Context context, fi2<Bitmap> bitmapResource) {
        return (fi2<Drawable>) (fi2) kl2.d(context.getResources(), bitmapResource);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash depend only on the wrapped transformation, not the required flag.
        if (o instanceof el2) {
            el2 other = (el2) o;
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    /**
     * Same instance viewed under the narrower BitmapDrawable type.
     */
    public qg2<BitmapDrawable> c() {
        return (qg2<BitmapDrawable>) (qg2) this;
    }
}
