package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Base class for bitmap transforms. transform is final, and subclasses supply only
 * transformBitmap.
 */
public abstract class BitmapTransformation implements ImageTransformation<Bitmap> {

  public BitmapTransformation() {}

  @Override
  public final ResourceHandle<Bitmap> transform(
          Context context, ResourceHandle<Bitmap> resource, int outWidth, int outHeight) {
    if (!ImageUtils.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException(
              "Cannot apply transformation on width: "
                      + outWidth
                      + " or height: "
                      + outHeight
                      + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapReusePool pool = ImageLoader.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Always replace size_original (Integer.MIN_VALUE) with the intrinsic width and height.
    int width = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int height = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transformBitmap(pool, toTransform, width, height);

    final ResourceHandle<Bitmap> result;
    // If the subclass returns the same bitmap, the original handle comes back unchanged. A new
    // bitmap is wrapped together with the pool.
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = PooledBitmapResource.obtain(transformed, pool);
    }
    return result;
  }

  /**
   * Receives sizes with the Integer.MIN_VALUE marker already replaced by the bitmap's own width
   * and height.
   */
  public abstract Bitmap transformBitmap(
          BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight);
}
