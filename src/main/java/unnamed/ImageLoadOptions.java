/*
 * Flips a loaded bitmap horizontally for Glide when the scale is not 1, and keys the cache and
 * equality on the scale so that differently scaled results are kept apart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Bitmap transformation for a loaded picture: horizontal scale (-1 mirrors it). */
public class ImageLoadOptions extends BitmapTransformation {

    private float scaleX = 1.0F;

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // An unchanged scale hands back the input bitmap itself, so no copy is made.
        if (scaleX == 1.0F) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, 1.0F);
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key includes the scale, so a mirrored and an unmirrored load of one image get
        // separate cache entries, and equals and hashCode agree with it.
        messageDigest.update(("unnamed.ImageLoadOptions" + scaleX).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageLoadOptions && ((ImageLoadOptions) o).scaleX == scaleX;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(scaleX);
    }
}
