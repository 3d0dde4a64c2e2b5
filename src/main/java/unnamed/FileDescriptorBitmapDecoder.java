/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap resource by delegating both the
 * capability check and the decode to the Downsampler passed in.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder  implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  public final Downsampler bitmapDownsampler;

  public FileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.bitmapDownsampler = downsampler;
  }

  @Override
  public boolean handles(ParcelFileDescriptor source, Options options) {
    // Options are not consulted here; only the Downsampler decides whether the descriptor is
    // supported.
    return bitmapDownsampler.handles(source);
  }

  @Override
  public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height,
      Options options) throws IOException {
    // width and height are the requested target size, passed on with options for the Downsampler
    // to choose sampling.
    return bitmapDownsampler.decode(source, width, height, options);
  }
}
