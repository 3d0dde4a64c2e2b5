/*
 * Stream cipher base that maps each byte on its own through the subclass's transform, so output
 * length equals input length; getDelegate exposes a CipherEngine that processBytes does not use.
 */
package unnamed;

import org.bouncycastle.crypto.StreamCipher;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;

public abstract class ByteTransformCipher implements CipherEngine, StreamCipher {
    public final CipherEngine delegate;

    public abstract byte transform(byte input);

    public ByteTransformCipher(CipherEngine delegate) {
        this.delegate = delegate;
    }

    public CipherEngine getDelegate() {
        return this.delegate;
    }

    @Override
    public int processBytes(byte[] input, int inOff, int len, byte[] out, int outOff) throws DataLengthException {
        // Both bounds are checked before anything is written, so a failing call leaves out
        // untouched; len 0 returns 0.
        if (inOff + len > input.length) {
            throw new DataLengthException("input buffer too small");
        } else if (outOff + len > out.length) {
            throw new OutputLengthException("output buffer too short");
        } else {
            int end = inOff + len;

            for(int i = inOff; i < end; ++i) {
                out[outOff++] = this.transform(input[i]);
            }

            return len;
        }
    }
}
