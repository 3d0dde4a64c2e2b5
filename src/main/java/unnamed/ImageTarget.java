package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the load lifecycle: start, failure, a ready resource, or a clear, each with the
 * drawable to show.
 */
public interface ImageTarget<R> extends LifecycleCallbacks {
  void onLoadStarted(Drawable placeholder);

  void onLoadFailed(Drawable errorDrawable);

  void onResourceReady(
      R resource, Matcher2<? super R> transition);

  void onLoadCleared(Drawable placeholder);

  void getSize(SizeCallback cb);

  void removeCallback(SizeCallback cb);

  Request4 getRequest();

  void setRequest(Request4 request);
}
