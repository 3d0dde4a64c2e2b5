package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Decodes a {@link BitmapDrawable} by wrapping the bitmap produced by another decoder.
 */
public class ResourceBitmapDrawableDecoder<DataType>
    implements DataDecoder<DataType, BitmapDrawable> {

  public final Resources resources;
  public final DataDecoder<DataType, Bitmap> bitmapDecoder;

  public ResourceBitmapDrawableDecoder(Resources resources,
      DataDecoder<DataType, Bitmap> bitmapDecoder) {

    // Both arguments are checked at construction, so a null fails here rather than in decode.
    this.resources = Preconditions2.checkNotNull(resources);
    this.bitmapDecoder = Preconditions2.checkNotNull(bitmapDecoder);
  }

  @Override
  public boolean handles(final DataType source, final DecodeOptions opts) throws IOException {
    // Accepts exactly the sources the wrapped bitmap decoder accepts.
    return bitmapDecoder.handles(source, opts);
  }

  @Override
  public DecodedResource<BitmapDrawable> decode(final DataType source,
      final int width,
      final int height,
      final DecodeOptions options) throws IOException {
    DecodedResource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);

    // Every decoded bitmap is wrapped using the Resources given at construction.
    return BitmapDrawableWrapper.create(resources, bitmapResource);
  }
}
