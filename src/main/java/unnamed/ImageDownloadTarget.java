/*
 * A Glide target that only logs when a resource finishes loading or its load is cleared; it never
 * keeps or uses the resource.
 */
package unnamed;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

public final class ImageDownloadTarget<T> extends CustomTarget<T> {
    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        Logger.log("Download successful", this);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        Logger.log("On load cleared", this);
    }
}
