/*
 * Sets an ImageView's layout width and height from two sizes, swapping them unless the rotation is
 * 90 or 270, and applies a rotation angle separately.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ImageViewHelper {
    public void applyRotatedSize(ImageView imageView, int rotation, int height, int width) {
        // By default the inputs are swapped: rotation 0 with height 400 and width 300 gives a view
        // 400 wide and 300 tall, while rotation 90 keeps it 300 wide and 400 tall.
        int desiredWidth = height;
        int desiredHeight = width;

        if (rotation == 90 || rotation == 270) {
            desiredWidth = width;
            desiredHeight = height;
        }

        // The cast throws ClassCastException unless the view's layout params are ConstraintLayout
        // params.
        ViewGroup.MarginLayoutParams params =
                (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

        params.height = desiredHeight;
        params.width = desiredWidth;

        imageView.setLayoutParams(params);
    }

    public void rotate(ImageView imageView, int rotation) {
        imageView.setRotation(rotation);
    }
}
