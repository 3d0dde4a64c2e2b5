package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A public key made of a parameter set, a public seed and root bytes.
 */
public class SerializedPublicKey
    implements q1g
{
    public final oxf params;

    public final byte[] publicSeed;
    public final byte[] root;

    public SerializedPublicKey(oxf params, byte[] publicSeed, byte[] root)
    {
        this.params = params;
        this.publicSeed = publicSeed;
        this.root = root;
    }

    /**
     * Accepts an existing key, a DataInputStream, a byte array or another InputStream. Anything
     * else, including null, throws IllegalArgumentException.
     */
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
            // Layout: a 4-byte int selecting params, then c() seed bytes, then d()*c() root bytes.
            // With c()=32 and d()=2 that is 4+32+64 = 100 bytes. readFully throws EOFException on
            // short input.
            oxf params = oxf.e(in.readInt());

            byte[] publicSeed = new byte[params.c()];
            in.readFully(publicSeed);
            byte[] root = new byte[params.d() * params.c()];
            in.readFully(root);
            return new SerializedPublicKey(params, publicSeed, root);
        }
        if (src instanceof byte[])
        {
            DataInputStream in = null;
            try
            {
                in = new DataInputStream(new ByteArrayInputStream((byte[])src));
                return parse(in);
            }
            finally
            {
                // The stream is closed even when parsing throws.
                if (in != null)
                {
                    in.close();
                }
            }
        }
        if (src instanceof InputStream)
        {
            return parse(h2g.c((InputStream)src));
        }
        throw new IllegalArgumentException("cannot parse " + src);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || SerializedPublicKey.class != o.getClass())
        {
            return false;
        }

        SerializedPublicKey that = (SerializedPublicKey)o;

        // Arrays are compared by content, which matches the Arrays.hashCode used in hashCode.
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
        // Fields are written in the same order parse reads them: params, then seed, then root.
        return kxf.f().i(params.f()).d(publicSeed).d(root).b();
    }

    @Override
    public int hashCode()
    {
        int result = params != null ? params.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(publicSeed);
        result = 31 * result + Arrays.hashCode(root);
        return result;
    }
}
