/*
 * A Bouncy Castle Digest that buffers every byte written and, on doFinal, copies them out
 * unchanged and resets. getDigestSize is the buffered count, so it changes with input and must be
 * read before doFinal to size the output array.
 */
package unnamed;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.util.Arrays;

import java.io.ByteArrayOutputStream;

/**
 * A digest whose output is its input, unchanged.
 */
public class NullDigest implements Digest {
    public DigestBuffer buffer;

    public NullDigest() {
        buffer = new DigestBuffer();
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        final int result = buffer.size();

        buffer.copyTo(out, outOff);

        reset();
        return result;
    }

    @Override
    public String getAlgorithmName() {
        return "NULL";
    }

    @Override
    public int getDigestSize() {
        return buffer.size();
    }

    @Override
    public void reset() {
        buffer.reset();
    }

    @Override
    public void update(byte in) {
        buffer.write(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        buffer.write(in, inOff, len);
    }

    public static class DigestBuffer extends ByteArrayOutputStream {

        public void copyTo(byte[] cpy, int cpyOff) {
            // out must have room for size() bytes starting at cpyOff.
            System.arraycopy(buf, 0, cpy, cpyOff, this.size());
        }

        @Override
        public void reset() {
            super.reset();
            // Zeroes the backing array so earlier input does not remain in memory after reset.
            Arrays.clear(buf);
        }
    }
}
