/*
 * SHA-512 built on Bouncy Castle's LongDigest, which does the buffering, length counting, padding
 * and 64-bit rounds over the eight chaining words H1 to H8. This class supplies the initial
 * values, output length, name and final output. doFinal completes the hash, writes the words
 * big-endian into 64 bytes, then resets so the instance can hash again. copy and reset(Memoable)
 * let callers snapshot and restore a running state.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

/**
 * implementation of SHA-512.
 */
public class Sha512Digest
    extends LongDigest
{
    private static final int DIGEST_LENGTH = 64;

    /**
     * Standard constructor
     */
    public Sha512Digest()
    {
    }

    /**
     * Copy constructor.
     */
    public Sha512Digest(Sha512Digest t)
    {
        super(t);
    }

    @Override
    public Memoable copy() {
        return new Sha512Digest(this);
    }

    @Override
    public void reset(Memoable digest) {
        // The cast requires the argument to be a Sha512Digest; any other Memoable throws
        // ClassCastException.
        this.copyIn((Sha512Digest)digest);
    }

    public byte[] getEncodedState()
    {
        // Sized by LongDigest, the array receives the current chaining words and any partly filled
        // buffer, giving a byte snapshot of the running state.
        byte[] encoded = new byte[getEncodedStateSize()];
        super.populateState(encoded);
        return encoded;
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties()
    {
        // As bcprov's digests: half the output size in bits, 256 when used as a PRF.
        int bits = purpose == CryptoServicePurpose.PRF ? 256 : getDigestSize() * 4;
        // For a 64-byte output this gives 64 * 4 = 256, the same value as the PRF case.
        return new DefaultServiceProperties(getAlgorithmName(), bits, this, purpose);
    }

    @Override
    public String getAlgorithmName()
    {
        return "SHA-512";
    }

    @Override
    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }

    @Override
    public int doFinal(
            byte[] out,
            int outOff)
    {
        // Pads and processes the final block; the H words hold the finished hash only after this.
        finish();

        // Each word takes 8 bytes, so out needs 64 bytes from outOff; e.g. outOff 0 fills bytes 0
        // to 63.
        Pack.longToBigEndian(H1, out, outOff);
        Pack.longToBigEndian(H2, out, outOff + 8);
        Pack.longToBigEndian(H3, out, outOff + 16);
        Pack.longToBigEndian(H4, out, outOff + 24);
        Pack.longToBigEndian(H5, out, outOff + 32);
        Pack.longToBigEndian(H6, out, outOff + 40);
        Pack.longToBigEndian(H7, out, outOff + 48);
        Pack.longToBigEndian(H8, out, outOff + 56);

        // The running state is lost here, so a caller that wants to keep hashing after reading a
        // result must copy first.
        reset();

        return DIGEST_LENGTH;
    }

    /**
     * reset the chaining variables
     */
    @Override
    public void reset()
    {
        // Clears the buffer and byte counts before the chaining words are reloaded below.
        super.reset();

        /* SHA-512 initial hash value 
         * The first 64 bits of the fractional parts of the square roots 
         * of the first eight prime numbers 
         */
        
        H1 = 0x6a09e667f3bcc908L;
        H2 = 0xbb67ae8584caa73bL;
        H3 = 0x3c6ef372fe94f82bL;
        H4 = 0xa54ff53a5f1d36f1L;
        H5 = 0x510e527fade682d1L;
        H6 = 0x9b05688c2b3e6c1fL;
        H7 = 0x1f83d9abfb41bd6bL;
        H8 = 0x5be0cd19137e2179L;
    }
}
