/*
 * Narrows the return type of the inherited chained setters of RequestOptions to
 * BitmapRequestOptions, so a chain started on this type keeps exposing it without a cast at each
 * call site. Every override only delegates to the superclass method with the same arguments and
 * casts what it returns.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The class is final, so no subclass can alter these casts. Implementing Cloneable is what lets
 * Object.clone copy an instance if the superclass chain reaches it; without it that call throws
 * CloneNotSupportedException.
 */
public final class BitmapRequestOptions extends RequestOptions implements Cloneable {
  @Override
  public BitmapRequestOptions overrideSize(int size) {
    // The cast succeeds only when the superclass returns an object whose runtime type is
    // BitmapRequestOptions, such as this instance or a copy of it. If a plain RequestOptions ever
    // came back, this and every other override here would throw ClassCastException.
    return (BitmapRequestOptions) super.overrideSize(size);
  }

  @Override
  public BitmapRequestOptions diskCacheStrategy(Priority2 diskCacheStrategy) {
    return (BitmapRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public <Y> BitmapRequestOptions setOption(Option<Y> option, Y value) {
    return (BitmapRequestOptions) super.setOption(option, value);
  }

  @Override
  public BitmapRequestOptions transform(Transformation transformation) {
    return (BitmapRequestOptions) super.transform(transformation);
  }

  @Override
  public BitmapRequestOptions sizeMultiplier(float floatValue) {
    return (BitmapRequestOptions) super.sizeMultiplier(floatValue);
  }

  @Override
  public BitmapRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (BitmapRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public BitmapRequestOptions transformBitmap(ResourceTransformation<Bitmap> transformation) {
    return (BitmapRequestOptions) super.transformBitmap(transformation);
  }

  @Override
  public BitmapRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (BitmapRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public BitmapRequestOptions apply(RequestCreator<?> toApply) {
    return (BitmapRequestOptions) super.apply(toApply);
  }

  @Override
  public BitmapRequestOptions lock() {
    return (BitmapRequestOptions) super.lock();
  }

  /**
   * Object.clone keeps the runtime class of the copied object, so a clone reached through it is a
   * BitmapRequestOptions and the cast holds.
   */
  @Override
  public BitmapRequestOptions clone() {
    return (BitmapRequestOptions) super.clone();
  }

  @Override
  public BitmapRequestOptions decodeAs(Class<?> clazz) {
    return (BitmapRequestOptions) super.decodeAs(clazz);
  }

  @Override
  public BitmapRequestOptions priority(RequestPriority priority) {
    return (BitmapRequestOptions) super.priority(priority);
  }

  @Override
  public BitmapRequestOptions downsample(DownsampleStrategy strategy) {
    return (BitmapRequestOptions) super.downsample(strategy);
  }

  @Override
  public BitmapRequestOptions timeout(int value) {
    return (BitmapRequestOptions) super.timeout(value);
  }

  @Override
  public BitmapRequestOptions centerCrop() {
    return (BitmapRequestOptions) super.centerCrop();
  }

  @Override
  public BitmapRequestOptions fitCenter() {
    return (BitmapRequestOptions) super.fitCenter();
  }

  @Override
  public BitmapRequestOptions centerInside() {
    return (BitmapRequestOptions) super.centerInside();
  }

  @Override
  public BitmapRequestOptions circleCrop() {
    return (BitmapRequestOptions) super.circleCrop();
  }

  /**
   * This is the two-value form of overrideSize; width and height are passed on to the superclass
   * in that order.
   */
  @Override
  public BitmapRequestOptions overrideSizeXY(int width, int height) {
    return (BitmapRequestOptions) super.overrideSizeXY(width, height);
  }
}
