/*
 * Reads a Diffie-Hellman public key from a stream as a fixed-length, unsigned, big-endian number
 * and pairs it with the given domain parameters.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

public class DhPublicKeyDecoder
    implements StreamDecoder
{
    public DHParameters domain;

    public DhPublicKeyDecoder(DHParameters domain)
    {
        this.domain = domain;
    }

    @Override
    public AsymmetricKeyParameter decode(InputStream encoded)
        throws IOException
    {
        // The byte length of p, rounded up: a 2048-bit p gives (2048 + 7) / 8 = 256 bytes.
        int kLen = (domain.getP().bitLength() + 7) / 8;

        byte[] octets = new byte[kLen];

        Streams.readFully(encoded, octets, 0, octets.length);

        // Signum 1 keeps the key positive even when the first byte's high bit is set.
        return new DHPublicKeyParameters(new BigInteger(1, octets), domain);
    }
}
