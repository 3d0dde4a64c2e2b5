/*
 * Grows a boolean array as values are appended, starting from existing data, and hands out copies
 * trimmed to the filled length.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class BooleanArrayBuilder extends PrimitiveArrayBuilder<boolean[]> {
  public boolean[] buffer;

  public int size;

  public BooleanArrayBuilder(boolean[] bufferWithData) {
    super();
    Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
    this.buffer = bufferWithData;
    // Every element of the given array counts as filled, so appends go after them.
    this.size = bufferWithData.length;
    // Guarantees room for at least 10 elements; for example, a 3-element input grows to length 10
    // with size still 3.
    this.ensureCapacity(10);
  }

  @Override
  public int getSize() {
    return this.size;
  }

  @Override
  public void ensureCapacity(int requiredCapacity) {
    if (this.buffer.length < requiredCapacity) {
      boolean[] tmp = this.buffer;
      // The new length is the larger of the request and double the old length: length 10 asked for
      // 11 becomes 20, while length 4 asked for 10 becomes 10.
      boolean[] resized = Arrays.copyOf(tmp, kotlin.ranges.RangesKt.coerceAtLeast(requiredCapacity, tmp.length * 2));
      Intrinsics.checkNotNullExpressionValue(resized, "java.util.Arrays.copyOf(this, newSize)");
      this.buffer = resized;
    }
  }

  public final void append(boolean value) {
    // Lets the base class make room, using its default capacity argument, before the write at
    // index size.
    PrimitiveArrayBuilder.ensureCapacityWithDefaults$default(this, 0, 1, null);
    this.buffer[this.getSize()] = value;
    this.size = this.getSize() + 1;
  }

  @Override
  public boolean[] getBuffer() {
    // Returns a copy of only the first size elements, so later appends do not change arrays
    // already handed out.
    boolean[] copy = Arrays.copyOf(this.buffer, this.getSize());
    Intrinsics.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
    return copy;
  }
}
