package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class DhPublicKeyDecoder
    implements StreamDecoder
{
    public DhGroup domain;

    public DhPublicKeyDecoder(DhGroup domain)
    {
        this.domain = domain;
    }

    @Override
    public AbstractKey decode(InputStream encoded)
        throws IOException
    {
        // Modulus size rounded up to whole bytes: 2048 bits give 256 bytes, and 2049 bits give
        // 257.
        int kLen = (domain.getModulus().bitLength() + 7) / 8;

        byte[] octets = new byte[kLen];

        StreamUtils.readFully(encoded, octets, 0, octets.length);

        // Signum 1 reads the bytes as unsigned big-endian, so a leading 1 bit does not make the
        // key negative.
        return new DhPublicKey(new BigInteger(1, octets), domain);
    }
}
