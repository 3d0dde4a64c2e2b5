/*
 * Names four error-correction levels, each paired with a two-bit format code and a capacity
 * number. ALL() builds a new array on each call, in the order L, M, Q, H.
 */
package unnamed;

public enum ErrorCorrectionLevel {
  /**
   * L.
   */
  L(0x01, 21),

  /**
   * M.
   */
  M(0x00, 25),

  /**
   * Q.
   */
  Q(0x03, 30),

  /**
   * H.
   */
  H(0x02, 34);

  /**
   * Codes do not follow declaration order: M is 0 and L is 1.
   */
  public final int formatBits;
  public final int dataCapacity;

  ErrorCorrectionLevel(int formatBits, int dataCapacity) {
    this.formatBits = formatBits;
    this.dataCapacity = dataCapacity;
  }

  public final int getDataCapacity() {
    return this.dataCapacity;
  }

  public final int getFormatBits() {
    return this.formatBits;
  }

  public static final ErrorCorrectionLevel[] ALL() {
    return new ErrorCorrectionLevel[] { L, M, Q, H };
  }
}
