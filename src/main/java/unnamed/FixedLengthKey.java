/*
 * Wraps a fixed 57-byte value as a BouncyCastle key parameter flagged as non-private. The
 * single-array constructor rejects any other length, while the offset constructor copies 57 bytes
 * from off and throws IndexOutOfBoundsException when fewer remain. Both keep their own copy, and
 * getEncoded returns a fresh clone.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class FixedLengthKey extends AsymmetricKeyParameter {
    public final byte[] buffer;

    public static byte[] validateBuffer(byte[] buf) {
        if (buf.length != 57) {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        return buf;
    }

    public FixedLengthKey(byte[] buf) {
        this(validateBuffer(buf), 0);
    }

    public FixedLengthKey(byte[] buf, int off) {
        super(false);
        this.buffer = new byte[57];
        System.arraycopy(buf, off, this.buffer, 0, 57);
    }

    public void copyTo(byte[] buf, int off) {
        System.arraycopy(this.buffer, 0, buf, off, 57);
    }

    public byte[] getEncoded() {
        return Arrays.clone(this.buffer);
    }
}
