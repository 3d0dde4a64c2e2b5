/*
 * Contract for a bitmap processing step and for receiving its result.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageTransform {

    public Bitmap process(Bitmap input);

    void onResult(Object result);
}
