/*
 * Glide resource that wraps a GifDrawable. Its size comes from the drawable, recycle halts
 * playback and then releases it, and initialize readies the first frame's bitmap for drawing.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class AnimatedDrawableResource extends DrawableResource<GifDrawable> implements Initializable {

    public AnimatedDrawableResource(GifDrawable drawableResult) {
        super(drawableResult);
    }

    @Override
    public void recycle() {
        // Playback is halted before the drawable's frames are released.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }
}
