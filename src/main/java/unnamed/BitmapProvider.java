/*
 * Defines one call that renders a PhotoItem as an Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
    public Bitmap createBitmap(PhotoItem photoItem);
}
