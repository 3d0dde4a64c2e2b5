package unnamed;

import android.graphics.Bitmap;

/**
 * One filter preset shown in the filter strip: the photo thumbnail with that filter applied.
 */
public class PhotoFilterItem {

    public final Bitmap bitmap;

    public PhotoFilterItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
