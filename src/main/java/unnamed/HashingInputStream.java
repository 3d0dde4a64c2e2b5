/*
 * Input stream wrapper that passes every byte actually read into a MessageAuthenticator, so the
 * digest covers exactly the bytes the caller consumed through read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HashingInputStream extends FilterInputStream
{
    public MessageAuthenticator digest;

    public HashingInputStream(InputStream in, MessageAuthenticator digest)
    {
        super(in);
        this.digest = digest;
    }

    @Override
    public int read() throws IOException
    {
        int b = in.read();
        // -1 marks end of stream and is not fed to the digest.
        if (b >= 0)
            digest.update((byte) b);
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        int n = in.read(b, off, len);
        // Only the n bytes really read are hashed, not the requested len; at end of stream n is -1
        // and nothing is hashed.
        if (n >= 0)
            digest.update(b, off, n);
        return n;
    }
}
