/*
 * Key parameters that pair a 32-bit version number with an LMS public key. The encoding is the
 * version followed by the key's bytes. parse accepts an existing instance, a DataInputStream, a
 * byte array or any other InputStream, and each byte array or other stream ends up being read
 * through a DataInputStream. equals and hashCode both combine the version and the payload.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.lms.Composer;
import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;
import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class VersionedBlob
    extends LMSKeyParameters
{
    public final int version;
    public final LMSPublicKeyParameters payload;

    public VersionedBlob(int version, LMSPublicKeyParameters payload)
    {
        super(false);
        this.version = version;
        this.payload = payload;
    }

    /**
     * Parse in an input stream.
     *
     * @param block object to be parsed.
     * @return a VersionedBlob object.
     * @throws IOException in are issue parsing the VersionedBlob object.
     */
    public static VersionedBlob parse(Object block)
        throws IOException
    {
        if (block instanceof VersionedBlob)
        {
            // An existing instance is returned as is.
            return (VersionedBlob)block;
        }

        if (block instanceof DataInputStream)
        {
            DataInputStream dIn = (DataInputStream)block;

            // DataInputStream reads the version as a big-endian four-byte int, and the same stream
            // goes on to LMSPublicKeyParameters, so the key is read from the bytes that follow.
            int version = dIn.readInt();
            LMSPublicKeyParameters payload = LMSPublicKeyParameters.getInstance(block);

            return new VersionedBlob(version, payload);
        }
        else if (block instanceof byte[])
        {
            DataInputStream dIn = null;
            try
            {
                // The wrapping stream is closed in finally, even when parsing throws.
                dIn = new DataInputStream(new ByteArrayInputStream((byte[])block));

                return VersionedBlob.parse(dIn);
            }
            finally
            {
                if (dIn != null)
                {
                    dIn.close();
                }
            }
        }
        else if (block instanceof InputStream)
        {
            // Other streams are read to the end into a byte array, which then goes through the
            // byte-array branch.
            return VersionedBlob.parse(Streams.readAll((InputStream)block));
        }
        // Anything else, including null, fails with IllegalArgumentException.
        throw new IllegalArgumentException("cannot parse " + block);
    }

    public int getVersion()
    {
        return version;
    }

    public LMSPublicKeyParameters getPayload()
    {
        return payload;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a
        // VersionedBlob.
        if (o == null || VersionedBlob.class != o.getClass())
        {
            return false;
        }

        VersionedBlob that = (VersionedBlob)o;

        if (version != that.version)
        {
            return false;
        }
        if (!payload.equals(that.payload))
        {
            return false;
        }

        return true;
    }

    public byte[] getEncoded()
        throws IOException
    {
        // The encoding mirrors parse: the four-byte version first, then the key's own encoding.
        return Composer.compose()
            .u32str(version)
            .bytes(payload.getEncoded())
            .build();
    }

    public int hashCode()
    {
        int result = version;
        // For example, version 1 gives 31 plus the payload's hash.
        result = 31 * result + payload.hashCode();
        return result;
    }
}
