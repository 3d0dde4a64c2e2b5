/*
 * Turns a bitmap decoder into a drawable decoder. handles defers entirely to the wrapped decoder,
 * and decode runs that decoder and then wraps the resulting bitmap resource, with the given
 * Resources, in a lazily created BitmapDrawable resource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Decodes a {@link BitmapDrawable} by wrapping the bitmap produced by another decoder.
 */
public class ResourceBitmapDrawableDecoder<DataType>
    implements ResourceDecoder<DataType, BitmapDrawable> {

  public final Resources resources;
  public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;

  public ResourceBitmapDrawableDecoder(Resources resources,
      ResourceDecoder<DataType, Bitmap> bitmapDecoder) {

    // Both arguments are required; a null one fails here, at construction.
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapDecoder = Preconditions.checkNotNull(bitmapDecoder);
  }

  @Override
  public boolean handles(final DataType source, final Options opts) throws IOException {
    return bitmapDecoder.handles(source, opts);
  }

  @Override
  public Resource<BitmapDrawable> decode(final DataType source,
      final int width,
      final int height,
      final Options options) throws IOException {
    Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);

    // obtain returns null when the bitmap resource is null, so a decode that yields nothing passes
    // through as null.
    return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
  }
}
