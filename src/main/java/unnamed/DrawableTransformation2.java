package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Passes a Drawable through unchanged by wrapping it as a Resource.
 */
public class DrawableTransformation2 implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        // width, height and options are ignored.
        return DrawableResources.wrap(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        // Accepts every Drawable.
        return true;
    }
}
