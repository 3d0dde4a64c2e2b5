/*
 * A Glide cache Key that turns a resource into a transformed one.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import android.content.Context;

public interface ResourceTransformation<T> extends Key {

    Resource<T> transform(Context context, Resource<T> resource, int intrinsicWidth, int outWidth);
}
