package unnamed;

import android.content.Context;

public interface ResourceTransformation<T> extends DigestUpdater {

    /**
     * Takes the source resource with intrinsicWidth and outWidth and returns a Resource of the
     * same type.
     */
    Resource<T> transform(Context context, Resource<T> resource, int intrinsicWidth, int outWidth);
}
