package unnamed;

/**
 * implementation of SHA-512.
 */
public class Sha512Digest
    extends LongDigestBase
{
    /**
     * 64 bytes is 8 state words of 8 bytes each.
     */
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
    public Snapshot copy() {
        return new Sha512Digest(this);
    }

    @Override
    public void copyFrom(Snapshot digest) {
        // Throws ClassCastException if the snapshot is not a Sha512Digest.
        this.copyFromDigest((Sha512Digest)digest);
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
        // Padding and the final block are processed before the state is written out.
        finish();

        // Each word is written big-endian at offsets 8 apart, filling out[outOff..outOff+63]; out
        // needs 64 bytes from outOff.
        LongPacker.writeBigEndian(h0, out, outOff);
        LongPacker.writeBigEndian(h1, out, outOff + 8);
        LongPacker.writeBigEndian(h2, out, outOff + 16);
        LongPacker.writeBigEndian(h3, out, outOff + 24);
        LongPacker.writeBigEndian(h4, out, outOff + 32);
        LongPacker.writeBigEndian(h5, out, outOff + 40);
        LongPacker.writeBigEndian(h6, out, outOff + 48);
        LongPacker.writeBigEndian(h7, out, outOff + 56);

        // Resets after output so the same instance can be used for a new hash.
        reset();

        return DIGEST_LENGTH;
    }

    /**
     * reset the chaining variables
     */
    @Override
    public void reset()
    {
        // The base class buffers are cleared before the chaining state is set back to its initial
        // values.
        super.reset();

        /* SHA-512 initial hash value 
         * The first 64 bits of the fractional parts of the square roots 
         * of the first eight prime numbers 
         */
        
        h0 = 0x6a09e667f3bcc908L;
        h1 = 0xbb67ae8584caa73bL;
        h2 = 0x3c6ef372fe94f82bL;
        h3 = 0xa54ff53a5f1d36f1L;
        h4 = 0x510e527fade682d1L;
        h5 = 0x9b05688c2b3e6c1fL;
        h6 = 0x1f83d9abfb41bd6bL;
        h7 = 0x5be0cd19137e2179L;
    }
}
