/*
 * Holds its own copy of a byte range as Bouncy Castle CipherParameters, so later changes to the
 * caller's array do not reach it.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class ByteArrayData
    implements CipherParameters {
  public byte[] data;

  public ByteArrayData(byte[] data, int offset, int length) {
    this.data = new byte[length];
    // Copies length bytes from offset; a range that runs past the source array makes arraycopy
    // throw.
    System.arraycopy(data, offset, this.data, 0, length);
  }

  public byte[] getData() {
    // Returns the stored array itself, so writes through it change this object's data.
    return data;
  }

  public ByteArrayData(byte[] data) {
    this(data, 0, data.length);
  }
}
