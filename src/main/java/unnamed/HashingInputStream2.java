/*
 * Wraps an input stream and passes every byte read through it into a digest, so the digest covers
 * exactly the bytes that were consumed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.crypto.Digest;

public class HashingInputStream2 extends FilterInputStream {
    public Digest digest;

    public HashingInputStream2(InputStream stream, Digest digest) {
        super(stream);
        this.digest = digest;
    }

    @Override
    public int read() throws IOException {
        int result = in.read();
        // End of stream (-1) leaves the digest unchanged.
        if (result >= 0) digest.update((byte) result);
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int result = in.read(buffer, offset, count);
        // Only the bytes actually read are hashed. Bytes dropped by skip bypass this class and are
        // never hashed.
        if (result > 0) digest.update(buffer, offset, result);
        return result;
    }
}
