/*
 * Target of an image load: receives start, failure, ready and cleared callbacks, with placeholder
 * or error drawables or the resource and its transition. It reports its size through a
 * SizeReadyCallback and stores the Request driving it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget<R> extends LifecycleListener {
  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(
      R resource, Matcher2<? super R> transition);

  void onLoadCleared(Drawable placeholder);

  void getSize(SizeReadyCallback cb);

  void removeCallback(SizeReadyCallback cb);

  Request getRequest();

  void setRequest(Request request);
}
