package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewAnimatableTarget<Bitmap> {
    /**
     * Constructor for a ImageViewTarget.
     *
     * @param view The view to wrap.
     */
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        // Shows the loaded bitmap by handing it straight to the wrapped ImageView.
        view.setImageBitmap(resource);
    }

    @Override
    public Drawable getCurrentDrawable() {
        // The drawable the wrapped ImageView shows now (Transition.ViewAdapter).
        return view.getDrawable();
    }
}
