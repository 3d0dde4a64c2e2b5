/*
 * Holds a fixed 56-byte key value as an asymmetric key parameter marked not private through
 * super(false). The one-argument constructor checks the length before copying, while the
 * two-argument one copies 56 bytes from any offset. Both copyStateTo and getEncoded hand out
 * copies of the held bytes.
 */
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class Bytes56Param extends AsymmetricKeyParameter {

    public final byte[] data;

    public Bytes56Param(byte[] buf) {
        this(checkBuffer(buf), 0);
    }

    public Bytes56Param(byte[] buf, int i) {
        super(false);
        this.data = new byte[56];
        // Throws if fewer than 56 bytes remain after offset i; any bytes beyond those 56 are
        // ignored.
        System.arraycopy(buf, i, this.data, 0, 56);
    }

    public static byte[] checkBuffer(byte[] buf) {
        if (buf.length != 56) {
            throw new IllegalArgumentException("'buf' must have length 56");
        }
        return buf;
    }

    public void copyStateTo(byte[] dest, int i) {
        System.arraycopy(data, 0, dest, i, 56);
    }

    public byte[] getEncoded() {
        return Arrays.clone(data);
    }
}
