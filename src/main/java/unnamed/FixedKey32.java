/*
 * Holds a 32-byte Bouncy Castle public key parameter. The constructors copy exactly 32 bytes from
 * the caller's array, and encode and getEncoded hand them back.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class FixedKey32 extends AsymmetricKeyParameter {

  public final byte[]    keyBytes = new byte[32];

  public FixedKey32(byte[] buf) {
    // The one-argument form requires a length of exactly 32 and then delegates with offset 0; the
    // offset form only needs 32 bytes to be available after offset.
    this(checkLength(buf), 0);
  }

  public FixedKey32(byte[] buf, int offset) {
    super(false);
    System.arraycopy(buf, offset, keyBytes, 0, 32);
  }

  public static byte[] checkLength(byte[] buf) {
    if (buf.length != 32) {
      throw new IllegalArgumentException("'buf' must have length 32");
    }
    return buf;
  }

  // Copies the 32 key bytes into out, starting at offset.
  public void encode(byte[] out, int offset) {
    System.arraycopy(keyBytes, 0, out, offset, 32);
  }

  public byte[] getEncoded() {
    return Arrays.clone(keyBytes);
  }
}
