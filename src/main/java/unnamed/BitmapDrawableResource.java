/*
 * Adapts a Glide bitmap resource into a BitmapDrawable resource. Each get wraps the same
 * underlying bitmap in a fresh drawable bound to the stored Resources. Size, recycling and
 * initialization are all delegated to the wrapped bitmap resource, so this wrapper owns no memory
 * of its own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that wraps a {@link android.graphics.Bitmap} resource and hands out a new
 * {@link BitmapDrawable} for it on each {@link #get()}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    /**
     * A null bitmap resource yields null instead of throwing. The constructor, by contrast,
     * rejects null for either argument.
     */
    public static Resource<BitmapDrawable> create(Resources resources, Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }

        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public void recycle() {
        // Recycling releases the shared bitmap, so drawables already handed out by get should not
        // be used afterwards.
        bitmapResource.recycle();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Two calls return two distinct drawables that draw the same bitmap.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Reports the bitmap's size, because the drawable wrapper adds nothing that counts toward
        // the cache.
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource supports it; otherwise this
        // call does nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}
