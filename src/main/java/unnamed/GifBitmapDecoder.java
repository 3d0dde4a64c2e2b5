package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes the next GIF frame as a pooled bitmap resource; it accepts every source.
 */
public final class GifBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public GifBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(GifDecoder source, DecodeOptions options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int outWidth, int outHeight,
      DecodeOptions options) {
    // Each call advances the decoder by one frame.
    Bitmap bitmap = source.getNextFrame();
    return BitmapResource.obtain(bitmap, bitmapPool);
  }
}
