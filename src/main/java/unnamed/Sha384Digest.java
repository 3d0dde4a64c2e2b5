/*
 * Computes SHA-384 digests on Bouncy Castle's LongDigest, which buffers input and runs the 64-bit
 * compression over the chaining words H1 to H8. reset loads the SHA-384 starting words. doFinal
 * pads the message, writes the first six words as 48 big-endian bytes, and then resets so the
 * object can be reused. copy, reset(Memoable) and getEncodedState move the running state between
 * instances.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class Sha384Digest
    extends LongDigest
{
    /**
     * Six 64-bit words of 8 bytes each, 6 × 8 = 48, so H7 and H8 never reach the output.
     */
    private static final int DIGEST_LENGTH = 48;

    /**
     * Standard constructor
     */
    public Sha384Digest()
    {
    }

    /**
     * Copy constructor.  This will copy the state of the provided message
     * digest.
     */
    public Sha384Digest(Sha384Digest t)
    {
        super(t);

    }

    public Memoable copy()
    {
        // Returns a separate digest that continues from the current state, through the copy
        // constructor.
        return new Sha384Digest(this);
    }

    public void reset(Memoable t)
    {
        // The argument must be a Sha384Digest; any other Memoable fails the cast.
        copyIn((Sha384Digest)t);
    }

    public int doFinal(byte[] out, int outOff)
    {
            // finish pads the buffered input and processes the last block, so H1 to H6 hold the
            // final hash before they are written.
            finish();

        // The words go at offsets 0, 8, … 40, so out needs 48 bytes starting at outOff.
        Pack.longToBigEndian(H1, out, outOff);
        Pack.longToBigEndian(H2, out, outOff + 8);
        Pack.longToBigEndian(H3, out, outOff + 16);
        Pack.longToBigEndian(H4, out, outOff + 24);
        Pack.longToBigEndian(H5, out, outOff + 32);
        Pack.longToBigEndian(H6, out, outOff + 40);

        // Restarts the digest so that the next update begins a new message.
        reset();

        return DIGEST_LENGTH;
    }

    /**
     * reset the chaining variables to the IV values.
     */
    public void reset()
    {
        // Clears LongDigest's buffered bytes and counters before the starting words are loaded.
        super.reset();

          /* SHA-384 initial hash value
         */
        H1 = 0xcbbb9d5dc1059ed8L;
        H2 = 0x629a292a367cd507L;
        H3 = 0x9159015a3070dd17L;
        H4 = 0x152fecd8f70e5939L;
        H5 = 0x67332667ffc00b31L;
        H6 = 0x8eb44a8768581511L;
        H7 = 0xdb0c2e0d64f98fa7L;
        H8 = 0x47b5481dbefa4fa4L;
    }

    public byte[] getEncodedState()
    {
        // The array is sized by LongDigest for the whole running state, and populateState fills it
        // in.
        byte[] encoded = new byte[getEncodedStateSize()];
        super.populateState(encoded);
        return encoded;
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties()
    {
        // As bcprov's digests: half the output size in bits, 256 when used as a PRF.
        int bits = purpose == CryptoServicePurpose.PRF ? 256 : getDigestSize() * 4;
        // For any purpose other than PRF, bits is 48 × 4 = 192.
        return new DefaultServiceProperties(getAlgorithmName(), bits, this, purpose);
    }

    public int getDigestSize()
    {
        return DIGEST_LENGTH;
    }

    public String getAlgorithmName()
    {
        return "SHA-384";
    }
}
