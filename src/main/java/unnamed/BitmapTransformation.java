/*
 * Base for Glide bitmap transformations. transform checks the target size and replaces the
 * original-size marker with the bitmap's own dimensions. It then passes the bitmap and Glide's
 * shared bitmap pool to the subclass's transformBitmap, and wraps the output as a new pooled
 * resource unless the subclass returned the input unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

  public BitmapTransformation() {}

  @Override
  public final Resource<Bitmap> transform(
          Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
    // Each size must be positive or equal to the original-size marker, so values such as 0 or -5
    // are rejected before any bitmap is read.
    if (!Util.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException(
              "Cannot apply transformation on width: "
                      + outWidth
                      + " or height: "
                      + outHeight
                      + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapPool pool = Glide.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Always replace size_original (Integer.MIN_VALUE) with the intrinsic width and height.
    int width = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    int height = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transformBitmap(pool, toTransform, width, height);

    final Resource<Bitmap> result;
    // When the subclass returns the same bitmap, the incoming resource is handed back instead of
    // being wrapped a second time.
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(transformed, pool);
    }
    return result;
  }

  public abstract Bitmap transformBitmap(
          BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
