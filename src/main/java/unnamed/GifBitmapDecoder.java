/*
 * Glide ResourceDecoder that turns a GifDecoder into a Bitmap resource. It takes the decoder's
 * next frame and wraps it with the pool so the bitmap can be recycled when released.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;

public final class GifBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public GifBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(GifDecoder source, Options options) {
    // Claims every source regardless of options.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(GifDecoder source, int outWidth, int outHeight,
      Options options) {
    // Each decode advances through the GIF, so repeated calls yield successive frames.
    Bitmap bitmap = source.getNextFrame();
    // obtain returns null for a null bitmap, so a frame that fails to decode produces no resource.
    return BitmapResource.obtain(bitmap, bitmapPool);
  }
}
