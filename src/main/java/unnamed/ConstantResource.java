/*
 * Wraps a single non-null value as a Glide Resource whose class comes from the value's runtime
 * class, whose size is always 1, and which does nothing when recycled.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ConstantResource<T> implements Resource<T> {
  public final T value;

  public ConstantResource(T value) {
    this.value = Preconditions.checkNotNull(value);
  }

  @Override
  public Class<T> getResourceClass() {
    return (Class<T>) value.getClass();
  }

  @Override
  public final T get() {
    return value;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  public final int getSize() {
    return 1;
  }
}
