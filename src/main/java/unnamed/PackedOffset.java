/*
 * Holds two 32-bit ints packed in one long, x in the high half and y in the low half. Static
 * methods work on the raw long, and the instance methods pass packedValue to them, so boxed and
 * raw values give the same text, equality and hash.
 */
package unnamed;

import androidx.compose.ui.unit.IntOffsetKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PackedOffset {
  public static final PackedOffset.Companion Companion = new PackedOffset.Companion(null);
  /**
   * IntOffset(0, 0) packs to the long 0.
   */
  public static final long Zero = IntOffsetKt.IntOffset(0, 0);
  public final long packedValue;

  public PackedOffset(long packedValue) {
    this.packedValue = packedValue;
  }

  public static final long access$getZero$cp() {
    return Zero;
  }

  public static String format(long value) {
    return "(" + getX(value) + ", " + getY(value) + ")";
  }

  @Override
  public String toString() {
    return format(getPackedValue());
  }

  public static final PackedOffset box(long value) {
    return new PackedOffset(value);
  }

  /**
   * Returns the long unchanged; it only marks a raw value as a packed offset.
   */
  public static long create(long value) {
    return value;
  }

  /**
   * Only a boxed PackedOffset can match; a raw Long with the same bits gives false.
   */
  public static boolean isEqual(long value, Object other) {
    if (!(other instanceof PackedOffset)) {
      return false;
    }
    return value == ((PackedOffset) other).getPackedValue();
  }

  public static final boolean valuesEqual(long first, long second) {
    return first == second;
  }

  // x is stored in the upper 32 bits, y in the lower 32 bits.
  public static final int getX(long value) {
    // The arithmetic shift keeps x's sign, so a negative x comes back negative.
    return (int) (value >> 32);
  }

  public static final int getY(long value) {
    // The mask keeps the low 32 bits, and the int cast reads bit 31 as the sign: packed
    // 0x00000003FFFFFFFE gives x 3 and y -2.
    return (int) (value & 4294967295L);
  }

  /**
   * Hashes the whole long, which matches equals comparing the whole long.
   */
  public static int hash(long value) {
    return Long.hashCode(value);
  }

  @Override
  public boolean equals(Object other) {
    return isEqual(getPackedValue(), other);
  }

  @Override
  public int hashCode() {
    return hash(getPackedValue());
  }

  public final long getPackedValue() {
    return packedValue;
  }

  public static final class Companion {
    public Companion() {
    }

    public final long getZero() {
      return PackedOffset.access$getZero$cp();
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
