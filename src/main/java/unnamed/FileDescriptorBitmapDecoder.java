package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Delegates both checks and decoding to the downsampler. options reach decode but not canDecode.
 */
public final class FileDescriptorBitmapDecoder  implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  public final BitmapDownsampler bitmapDownsampler;

  public FileDescriptorBitmapDecoder(BitmapDownsampler downsampler) {
    this.bitmapDownsampler = downsampler;
  }

  @Override
  public boolean handles(ParcelFileDescriptor source, Options options) {
    return bitmapDownsampler.canDecode(source);
  }

  @Override
  public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height,
      Options options) throws IOException {
    return bitmapDownsampler.decode(source, width, height, options);
  }
}
