/*
 * Acts as a Glide decoder that accepts every Drawable and passes it through unchanged inside a
 * SimpleResource, ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

public class DrawableTransformation2 implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        return new SimpleResource<>(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }
}
