/*
 * Glide bitmap transformation that center-crops each image to the requested width and height
 * through TransformationUtils. Its cache identity is fixed, so all instances act as one
 * transformation.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {

    /**
     * These constant bytes are the only input to the disk cache key, so every instance adds the
     * same key bytes.
     */
    public static final byte[] cacheKeyBytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public Bitmap transform(
            BitmapPool pool,
            Bitmap inBitmap,
            int outWidth,
            int outHeight) {
        return TransformationUtils.centerCrop(pool, inBitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal, which matches the shared key bytes and the fixed hash
        // code below.
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        // all instances are equal, so they share one fixed hash
        return -599754482;
    }
}
