/*
 * Draws a bitmap layer of an animation onto a canvas. getBitmap takes the image from a callback
 * override first, then the host's lookup by reference id, then the layer's asset. drawLayer scales
 * that image by screen density into a destination rect, and getBounds reports the same scaled
 * asset size. addValueCallback installs or removes callback-driven overrides for the color filter
 * and the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapLayer extends LayerContext {
    /**
     * One paint is shared by every draw of this layer, and drawLayer sets its alpha again each
     * time.
     */
    public final Paint paint = (new CompatPaint(3));
    public final Rect src = new Rect();
    public final Rect dst = new Rect();
    public final PhotoItem imageAsset;
    public ShapeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public ShapeAnimation<Bitmap, Bitmap> imageAnimation;

    public BitmapLayer(DrawableHost lottieDrawable, LayerModel layer) {
        super(lottieDrawable, layer);
        // This is null when the host has no asset for the reference id; getBounds then keeps the
        // base bounds and drawLayer draws nothing.
        this.imageAsset = lottieDrawable.getPhotoItem(layer.getReferenceId());
    }

    public final Bitmap getBitmap() {
        Bitmap bitmap = null;
        if (this.imageAnimation != null) {
            bitmap = (Bitmap) this.imageAnimation.getValue();
            if (bitmap != null) {
                return bitmap;
            }
        }

        // Reached when no bitmap callback is set or the callback yields null; the host's lookup
        // takes precedence over the asset's own bitmap.
        bitmap = this.drawableHost.findBitmap(this.layerModel.getReferenceId());
        return bitmap != null ? bitmap : (this.imageAsset != null ? (Bitmap) this.imageAsset.getBitmap() : null);
    }

    @Override
    public <T> void addValueCallback(T property, PropertyCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are matched by identity. A null callback removes the override, and the normal
        // source is used again.
        if (property == DefaultStyles.shadowFilter) {
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new CallbackAnimation<>(callback);
            }
        } else if (property == DefaultStyles.placeholderBitmap) {
            if (callback == null) {
                this.imageAnimation = null;
            } else {
                this.imageAnimation = new CallbackAnimation<>(callback);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        if (this.imageAsset != null) {
            float density = MotionPathUtils.getDensityScale();
            // These bounds replace the base bounds: getIndex 100 and getSize 50 at density 2 give
            // a 200 by 100 box, which is then mapped through boundsMatrix.
            outBounds.set(0.0F, 0.0F, (float) this.imageAsset.getIndex() * density, (float) this.imageAsset.getSize() * density);
            this.boundsMatrix.mapRect(outBounds);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = this.getBitmap();
        // A recycled bitmap cannot be drawn, and without an asset there is nothing to scale
        // against, so the layer is skipped.
        if (bitmap != null && !bitmap.isRecycled() && this.imageAsset != null) {
            float density = MotionPathUtils.getDensityScale();
            this.paint.setAlpha(parentAlpha);
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
            }

            // The save/restore pair keeps the parentMatrix concat from affecting anything drawn
            // after this layer.
            canvas.save();
            canvas.concat(parentMatrix);
            this.src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (this.drawableHost.useAssetSize()) {
                // src always covers the whole bitmap, so the bitmap is stretched to dst. Sizes are
                // truncated to int: an asset width of 101 at density 1.5 gives 151.5, which is
                // drawn 151 pixels wide.
                this.dst.set(0, 0, (int) ((float) this.imageAsset.getIndex() * density), (int) ((float) this.imageAsset.getSize() * density));
            } else {
                this.dst.set(0, 0, (int) ((float) bitmap.getWidth() * density), (int) ((float) bitmap.getHeight() * density));
            }

            canvas.drawBitmap(bitmap, this.src, this.dst, this.paint);
            canvas.restore();
        }

    }
}
