package unnamed;

/**
 * SHA-384: the SHA-512 engine with its own initial values, output cut to 48 bytes.
 */
public class Sha384Digest
    extends LongDigest
{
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
        return new Sha384Digest(this);
    }

    public void reset(Memoable t)
    {
        // Throws ClassCastException if t is not a Sha384Digest.
        k((Sha384Digest)t);
    }

    public int doFinal(byte[] out, int outOff)
    {
            l();

        // Only the first six of the eight 64-bit state words are written out, 6 x 8 = 48 bytes.
        Pack.s(f, out, outOff);
        Pack.s(g, out, outOff + 8);
        Pack.s(h, out, outOff + 16);
        Pack.s(i, out, outOff + 24);
        Pack.s(j, out, outOff + 32);
        Pack.s(k, out, outOff + 40);

        // Resets after output so the same instance can start a new digest at once.
        reset();

        return DIGEST_LENGTH;
    }

    /**
     * reset the chaining variables to the IV values.
     */
    public void reset()
    {
        super.reset();

          /* SHA-384 initial hash value
         */
        f = 0xcbbb9d5dc1059ed8L;
        g = 0x629a292a367cd507L;
        h = 0x9159015a3070dd17L;
        i = 0x152fecd8f70e5939L;
        j = 0x67332667ffc00b31L;
        k = 0x8eb44a8768581511L;
        l = 0xdb0c2e0d64f98fa7L;
        m = 0x47b5481dbefa4fa4L;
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
