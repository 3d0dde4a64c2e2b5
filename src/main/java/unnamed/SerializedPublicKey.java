/*
 * Holds an LM-OTS public key as its parameter set, public seed and root bytes, and converts it to
 * and from a byte layout. parse accepts an existing instance, a DataInputStream, a byte array or
 * any InputStream, and funnels the last two into the DataInputStream branch. getEncoded writes the
 * same fields in the same order. equals and hashCode compare by content, so keys decoded
 * separately from the same bytes are equal.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import org.bouncycastle.pqc.crypto.lms.Composer;
import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;
import org.bouncycastle.util.Encodable;
import org.bouncycastle.util.io.Streams;

public class SerializedPublicKey
    implements Encodable
{
    /**
     * Sets the seed and root lengths that parse reads.
     */
    public final LMOtsParameters params;

    public final byte[] publicSeed;
    public final byte[] root;

    public SerializedPublicKey(LMOtsParameters params, byte[] publicSeed, byte[] root)
    {
        this.params = params;
        this.publicSeed = publicSeed;
        this.root = root;
    }

    public static SerializedPublicKey parse(Object src)
        throws IOException
    {
        if (src instanceof SerializedPublicKey)
        {
            return (SerializedPublicKey)src;
        }
        if (src instanceof DataInputStream)
        {
            DataInputStream in = (DataInputStream)src;
            // Layout: a 4-byte int selecting params, then getN() seed bytes, then getP()*getN() root bytes.
            // With getN()=32 and getP()=2 that is 4+32+64 = 100 bytes. readFully throws EOFException on
            // short input.
            LMOtsParameters params = LMOtsParameters.getParametersForType(in.readInt());

            byte[] publicSeed = new byte[params.getN()];
            in.readFully(publicSeed);
            byte[] root = new byte[params.getP() * params.getN()];
            in.readFully(root);
            return new SerializedPublicKey(params, publicSeed, root);
        }
        if (src instanceof byte[])
        {
            // Wraps the in-memory array; the finally block closes it even if parsing throws.
            DataInputStream in = null;
            try
            {
                in = new DataInputStream(new ByteArrayInputStream((byte[])src));
                return parse(in);
            }
            finally
            {
                if (in != null)
                {
                    in.close();
                }
            }
        }
        if (src instanceof InputStream)
        {
            // Reads the stream to its end first, so bytes after the key are consumed and ignored.
            return parse(Streams.readAll((InputStream)src));
        }
        // Anything else, including null, is rejected here.
        throw new IllegalArgumentException("cannot parse " + src);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals this one.
        if (o == null || SerializedPublicKey.class != o.getClass())
        {
            return false;
        }

        SerializedPublicKey that = (SerializedPublicKey)o;

        if (params != null ? !params.equals(that.params) : that.params != null)
        {
            return false;
        }
        if (!Arrays.equals(publicSeed, that.publicSeed))
        {
            return false;
        }
        return Arrays.equals(root, that.root);
    }

    @Override
    public byte[] getEncoded()
        throws IOException
    {
        // Field order mirrors parse: the parameter type as a 32-bit value, then the seed, then the
        // root.
        return Composer.compose().u32str(params.getType()).bytes(publicSeed).bytes(root).build();
    }

    @Override
    public int hashCode()
    {
        // Combines the same three fields that equals compares, which keeps it consistent with
        // equals.
        int result = params != null ? params.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(publicSeed);
        result = 31 * result + Arrays.hashCode(root);
        return result;
    }
}
