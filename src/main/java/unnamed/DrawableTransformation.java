/*
 * Adapts a Glide Bitmap transformation so it can run on Drawable resources. transform converts the
 * drawable into a pooled Bitmap, hands it to the wrapped transformation and rewraps the output as
 * a lazily created BitmapDrawable. When conversion fails, isRequired chooses between passing the
 * original resource through and throwing. Cache key, equality and hash all defer to the wrapped
 * transformation, so two adapters around equal transformations produce the same disk-cache key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {

    public final Transformation<Bitmap> wrapped;
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
        this.wrapped = transformation;
        this.isRequired = isRequired;
    }

    @Override
    public Resource<Drawable> transform(Context context, Resource<Drawable> resource, int outWidth,
        int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        Resource<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

        // A null result means the drawable could not be turned into a Bitmap; an optional
        // transformation then leaves the input untouched.
        if (bitmapResource == null) {
            if (!isRequired) {
                return resource;
            } else {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
        }

        Resource<Bitmap> result = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // If the wrapped transformation hands back the same bitmap resource, nothing changed. The
        // temporary bitmap resource is recycled and the original drawable resource is returned
        // instead of a new wrapper.
        if (result.equals(bitmapResource)) {
            result.recycle();
            return resource;
        }

        return newDrawableResource(context, result);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        wrapped.updateDiskCacheKey(digest);
    }

    public final Resource<Drawable> newDrawableResource(Context context, Resource<Bitmap> bitmapResource) {
        return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(context.getResources(), bitmapResource);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    /**
     * Returns this same instance under a narrower type through an unchecked cast; it still
     * produces Drawable resources.
     */
    public Transformation<BitmapDrawable> asBitmapDrawable() {
        return (Transformation<BitmapDrawable>) (Transformation) this;
    }
}
