package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class CenterCropTransformation extends Transformation2 {

    /**
     * The key bytes must stay fixed, or cached results already on disk stop matching.
     */
    public static final byte[] cacheKeyBytes = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(CacheKey.CHARSET);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

    @Override
    public Bitmap transform(
            BitmapRecycler pool,
            Bitmap inBitmap,
            int outWidth,
            int outHeight) {
        return TransformUtils.centerCrop(pool, inBitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance behaves alike, so type alone decides equality.
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        // all instances are equal, so they share one fixed hash
        return -599754482;
    }
}
