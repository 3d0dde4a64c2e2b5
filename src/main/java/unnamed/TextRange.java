/*
 * Stores a text span as two ints packed into one long, start in the high half and end in the low
 * half, with static helpers that read the packed value directly and a boxing wrapper for object
 * use. Start may exceed end for a reversed range, so length, containment and overlap all work on
 * min and max.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Represents a text range. It starts from start (inclusive) and ends at end (exclusive)
 */
public final  class TextRange {
  public static final Companion Companion;
  public static final long Zero;

  static {
      Companion = new Companion(null);
      Zero = TextRangeKt.textRange(0);
  }

  public final   long packedValue;

  public   TextRange(    long packedValue) {
    super();
    this.packedValue = packedValue;
  }

  public static long getZero() {
    return Zero;
  }

  public static boolean contains(long $this, long other) {
    // Containment uses min and max, so a reversed range behaves like its forward form. Example:
    // (5, 2) contains (3, 4) because 2 <= 3 and 4 <= 5.
    return getMin($this) <= getMin(other) && getMax(other) <= getMax($this);
  }

  // start is inclusive and end is exclusive
  public static boolean contains(long $this, int targetIndex) {
    int min = getMin($this);
    return targetIndex < getMax($this) && min <= targetIndex;
  }

  public static boolean getCollapsed(long $this) {
    return getStart($this) == getEnd($this);
  }

  /**
   * Never negative: for start 7 and end 3 the length is 4.
   */
  public static int getLength(long $this) {
    return getMax($this) - getMin($this);
  }

  public static int getMax(long $this) {
    return getStart($this) > getEnd($this) ? getStart($this) : getEnd($this);
  }

  public static int getMin(long $this) {
    return getStart($this) > getEnd($this) ? getEnd($this) : getStart($this);
  }

  public static boolean getReversed(long $this) {
    return getStart($this) > getEnd($this);
  }

  public static boolean overlaps(long $this, long other) {
    // Strict comparisons mean ranges that only touch do not overlap: (0, 3) and (3, 5) fail on 3 <
    // 3.
    return getMin($this) < getMax(other) && getMin(other) < getMax($this);
  }

  public static  java.lang.String formatRange(long $this) {
    return "TextRange(" + TextRange.getStart($this) + ", " + TextRange.getEnd($this) + ")";
  }

  @Override
  public   java.lang.String toString() {
    return TextRange.formatRange(this.getPackedValue());
  }

  public static TextRange box(long v) {
    return new TextRange(v);
  }

  public static long unbox(long v) {
    return v;
  }

  public static boolean equalsImpl(long $this, java.lang.Object other) {
    if(!(other instanceof TextRange)) {
      return false;
    } else {
      // Equal only to another TextRange with the same packed long; a raw Long is never equal.
      return $this == ((TextRange)other).getPackedValue();
    }
  }

  public static boolean equalsValues(long p1, long p2) {
    return p1 == p2;
  }

  // end is packed in the lower 32 bits
  public static int getEnd(long $this) {
    // Masking keeps the low 32 bits before the int cast. Example: packed 0x0000000300000007 has
    // end 7.
    return (int)($this & 4294967295L);
  }

  // start is packed in the higher 32 bits
  public static int getStart(long $this) {
    // The arithmetic shift keeps the high half's sign; for the same packed value start is 3.
    return (int)($this >> 32);
  }

  public static int packedHashCode(long $this) {
    return java.lang.Long.hashCode($this);
  }

  @Override
  public   boolean equals(    java.lang.Object other) {
    return TextRange.equalsImpl(this.getPackedValue(), other);
  }

  @Override
  public   int hashCode() {
    return TextRange.packedHashCode(this.getPackedValue());
  }

  public final   long getPackedValue() {
    return this.packedValue;
  }

  public static final  class Companion {
     public Companion() {
      super();
    }

     public final   long getZero() {
      return TextRange.getZero();
    }

    public   Companion(   DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
