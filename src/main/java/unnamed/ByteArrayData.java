package unnamed;

public class ByteArrayData
    implements z8f {
  public byte[] data;

  /**
   * Copies the range, so later changes to the caller's array do not reach this object.
   */
  public ByteArrayData(byte[] data, int offset, int length) {
    this.data = new byte[length];
    System.arraycopy(data, offset, this.data, 0, length);
  }

  public byte[] getData() {
    return data;
  }

  public ByteArrayData(byte[] data) {
    this(data, 0, data.length);
  }
}
