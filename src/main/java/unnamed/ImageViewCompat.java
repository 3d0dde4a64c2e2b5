/*
 * Reads and writes an ImageView's image tint list and tint mode across API levels. On API 21 and
 * later, calls go to the view's own tint methods through Api21Impl. Below that, they go to the
 * support tint methods when the view implements TintableImageSourceView; otherwise the getters
 * return null and the setters do nothing. On exactly API 21, each setter also re-sets the current
 * drawable, as its own comment describes.
 */
package unnamed;

import androidx.core.widget.TintableImageSourceView;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

public class ImageViewCompat {
    public static ColorStateList getImageTintList(ImageView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Api21Impl.getImageTintList(view);
        } else if (view instanceof TintableImageSourceView) {
            return ((TintableImageSourceView) view).getSupportImageTintList();
        }
        return null;
    }

    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Api21Impl.getImageTintMode(view);
        } else if (view instanceof TintableImageSourceView) {
            return ((TintableImageSourceView) view).getSupportImageTintMode();
        }
        return null;
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Api21Impl.setImageTintList(view, tintList);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 the drawable is re-set so the new tint is applied
                final Drawable imageDrawable = view.getDrawable();
                // The check looks at the tint list that was just set. Clearing the list to null
                // therefore skips the drawable re-set.
                final boolean hasTint = Api21Impl.getImageTintList(view)
                        != null;

                if (imageDrawable != null && hasTint) {
                    // A stateful drawable is first given the view's current state, so it keeps
                    // showing, for example, its pressed look after being re-set.
                    if (imageDrawable.isStateful()) {
                        imageDrawable.setState(view.getDrawableState());
                    }
                    view.setImageDrawable(imageDrawable);
                }
            }
        } else if (view instanceof TintableImageSourceView) {
            ((TintableImageSourceView) view).setSupportImageTintList(tintList);
        }
    }

    public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Api21Impl.setImageTintMode(view, mode);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 the drawable is re-set so the new tint is applied
                final Drawable imageDrawable = view.getDrawable();
                // Even when only the mode changes, the re-set runs only if a tint list exists. A
                // mode set without a list leaves the drawable alone.
                final boolean hasTint = Api21Impl.getImageTintList(view)
                        != null;

                if (imageDrawable != null && hasTint) {
                    if (imageDrawable.isStateful()) {
                        imageDrawable.setState(view.getDrawableState());
                    }
                    view.setImageDrawable(imageDrawable);
                }
            }
        } else if (view instanceof TintableImageSourceView) {
            ((TintableImageSourceView) view).setSupportImageTintMode(mode);
        }
    }

    /**
     * Within this class, every call into Api21Impl sits behind an SDK_INT >= LOLLIPOP check.
     */
    public static class Api21Impl {
        public static ColorStateList getImageTintList(ImageView imageView) {
            return imageView.getImageTintList();
        }

        public static PorterDuff.Mode getImageTintMode(ImageView imageView) {
            return imageView.getImageTintMode();
        }

        public static void setImageTintList(ImageView imageView,
                                            ColorStateList tintList) {
            imageView.setImageTintList(tintList);
        }

        public static void setImageTintMode(ImageView imageView,
                                            PorterDuff.Mode tintMode) {
            imageView.setImageTintMode(tintMode);
        }
    }
}
