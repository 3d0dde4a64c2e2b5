/*
 * Computes the SM3 hash, 32 bytes of output, on top of Bouncy Castle's GeneralDigest, which
 * buffers input bytes and hands complete 4-byte words to processWord. Words collect in wordBuffer
 * until 16 are present; processBlock then expands them to 68 words, runs 64 rounds over copies of
 * the eight state words and XORs the result back into state. In doFinal, finish pads the message,
 * with processLength placing the bit length in the last two words, and the state is then written
 * big-endian before a reset. copy and reset(Memoable) carry a partial hash between instances.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class SM3Digest
    extends GeneralDigest
{
    /**
     * Eight chaining words: reset loads the fixed starting values, and each block XORs its round
     * output into them.
     */
    public int[] state = new int[8];

    /**
     * Words of the current block, filled from index 0 up to bufOff.
     */
    public int[] wordBuffer = new int[16];
    /**
     * Scratch space rebuilt for each block, so copyState does not carry it over; it has 68 entries
     * because the last round reads index 63 + 4.
     */
    public int[] expandedWords = new int[68];

    /**
     * Shared by all instances and filled once by the static block.
     */
    public static final int[] roundConstants = new int[64];

    static
    {
        int i;

        // Each constant is its base value rotated left by the round number; at i = 0 Java takes
        // the shift by 32 mod 32, so the value stays unrotated.
        for (i = 0; i < 16; ++i)
        {
            roundConstants[i] = (0x79cc4519 << i) | (0x79cc4519 >>> (32 - i));
        }

        for (i = 16; i < 64; ++i)
        {
            // From round 16 the rotation amount is taken mod 32, so round 32 again uses the
            // unrotated base and round 40 rotates by 8.
            int n = (i % 32);

            roundConstants[i] = (0x7a879d8a << n) | (0x7a879d8a >>> (32 - n));
        }
    }

    /**
     * Number of words now in wordBuffer, from 0 to 16.
     */
    public int bufOff;

    public SM3Digest()
    {
        reset();
    }

    public SM3Digest(SM3Digest original)
    {
        // super copies GeneralDigest's byte buffer and counters, and copyState copies this class's
        // fields.
        super(original);
        copyState(original);
    }

    @Override
    public Memoable copy()
    {
        return new SM3Digest(this);
    }

    /**
     * Reset based on another SM3 digest.
     */
    @Override
    public void reset(Memoable src)
    {
        // The source must be an SM3Digest or the cast throws ClassCastException.
        SM3Digest originalImpl = (SM3Digest)src;
        super.copyIn(originalImpl);
        copyState(originalImpl);
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties()
    {
        // As bcprov's digests: half the output size in bits, 256 when used as a PRF.
        int bits = purpose == CryptoServicePurpose.PRF ? 256 : getDigestSize() * 4;
        return new DefaultServiceProperties(getAlgorithmName(), bits, this, purpose);
    }

    @Override
    public String getAlgorithmName()
    {
        return "SM3";
    }

    @Override
    public int getDigestSize()
    {
        return 32;
    }

    @Override
    public void processWord(byte[] input, int inOff)
    {
        // The top byte needs no mask because any sign extension is shifted out past bit 31.
        int n = input[inOff] << 24;
        ++inOff;
        n |= ((input[inOff] & 0xff) << 16);
        ++inOff;
        n |= ((input[inOff] & 0xff) << 8);
        ++inOff;
        n |= (input[inOff] & 0xff);
        wordBuffer[bufOff] = n;

        ++bufOff;

        // A full block is compressed at once, and processBlock sets bufOff back to 0.
        if (bufOff >= 16)
        {
            processBlock();
        }
    }

    /**
     * Pads the current block with zero words and appends the 64-bit message length.
     */
    @Override
    public void processLength(long bitLength)
    {
        // Example: at bufOff 15 only one word is left, too few for the two length words, so it is
        // zeroed and that block is compressed first; words 0 to 13 are then zeroed and the length
        // fills 14 and 15. At bufOff 14 no padding is needed.
        if (bufOff > 14)
        {
            wordBuffer[bufOff] = 0;
            ++bufOff;

            processBlock();
        }

        while (bufOff < 14)
        {
            wordBuffer[bufOff] = 0;
            ++bufOff;
        }

        // bufOff ends at 16 without compressing; GeneralDigest.finish compresses this last block
        // after processLength returns.
        wordBuffer[bufOff++] = (int)(bitLength >>> 32);
        wordBuffer[bufOff++] = (int)(bitLength);
    }

    /**
     * @return the size, in bytes, of the digest produced by this message digest.
     */
    @Override
    public int doFinal(byte[] out, int outOff)
    {
        finish();

        // Writes the eight ints as 32 big-endian bytes, so out needs 32 bytes from outOff.
        Pack.intToBigEndian(state, out, outOff);

        // Resetting lets the same instance start a new message at once.
        reset();

        return 32;
    }

    /**
     *  reset the chaining variables
     */
    @Override
    public void reset()
    {
        // super.reset clears GeneralDigest's byte buffer and length count before the chaining
        // words are reloaded.
        super.reset();

        /*
         * Initial Hash values
         */
        state[0] = 0x7380166f;
        state[1] = 0x4914b2b9;
        state[2] = 0x172442d7;
        state[3] = 0xda8a0600;
        state[4] = 0xa96f30bc;
        state[5] = 0x163138aa;
        state[6] = 0xe38dee4d;
        state[7] = 0xb0fb0e4e;

        bufOff = 0;
    }

    @Override
    public void processBlock()
    {

        //
        // Expand the 16 word block into 68 words.
        //
        for(int i = 0; i < 16; i++)
        {
            expandedWords[i] = wordBuffer[i];
        }
        // Example for i = 16: word 0 XOR word 7 XOR word 13 rotated by 15 goes through P1, then is
        // XORed with word 3 rotated by 7 and with word 10.
        for(int i = 16; i < 68; i++)
        {
            expandedWords[i] = permuteP1(expandedWords[i - 16] ^ expandedWords[i - 9] ^ ((expandedWords[i - 3] << 15) | (expandedWords[i - 3] >>> (32 - 15)))) ^ ((expandedWords[i - 13] << 7) | (expandedWords[i - 13] >>> (32 - 7))) ^ expandedWords[i - 6];
        }

        //
        // set up registers
        //
        int A = state[0];
        int B = state[1];
        int C = state[2];
        int D = state[3];
        int E = state[4];
        int F = state[5];
        int G = state[6];
        int H = state[7];

        int ss1, ss2, tt1, tt2;

        //
        // 64 rounds
        //
        int R = 0;
        // The first 16 rounds use the XOR-only ffFirst and ggParity; the other 48 use ffMajority
        // and ggChoose.
        for(int i = 0; i < 16; i++, R++)
        {
            ss1 = ((A << 12) | (A >>> (32 - 12))) + E + roundConstants[R];
            ss1 = (ss1 << 7) | (ss1 >>> (32 - 7));
            ss2 = ss1 ^ ((A << 12) | (A >>> (32 - 12)));
            // Round R mixes W[R] XOR W[R + 4] into tt1 and W[R] alone into tt2.
            tt1 = ffFirst(A, B, C) + D + ss2 + (expandedWords[R] ^ expandedWords[R + 4]);
            tt2 = ggParity(E, F, G) + H + ss1 + (expandedWords[R]);
            D = C;
            C = (B << 9) | (B >>> (32 - 9));
            B = A;
            A = tt1;
            H = G;
            G = (F << 19) | (F >>> (32 - 19));
            F = E;
            E = permuteP0(tt2);
        }
        for(int i = 16; i < 64; i++, R++)
        {
            ss1 = ((A << 12) | (A >>> (32 - 12))) + E + roundConstants[R];
            ss1 = (ss1 << 7) | (ss1 >>> (32 - 7));
            ss2 = ss1 ^ ((A << 12) | (A >>> (32 - 12)));
            tt1 = ffMajority(A, B, C) + D + ss2 + (expandedWords[R] ^ expandedWords[R + 4]);
            tt2 = ggChoose(E, F, G) + H + ss1 + (expandedWords[R]);
            D = C;
            C = (B << 9) | (B >>> (32 - 9));
            B = A;
            A = tt1;
            H = G;
            G = (F << 19) | (F >>> (32 - 19));
            F = E;
            E = permuteP0(tt2);
        }


        // XORing the round output into the old state makes the new state depend on both the
        // previous chaining value and the block.
        state[0] ^= A;
        state[1] ^= B;
        state[2] ^= C;
        state[3] ^= D;
        state[4] ^= E;
        state[5] ^= F;
        state[6] ^= G;
        state[7] ^= H;

        // Lets processWord start filling the next block at index 0.
        bufOff = 0;
    }

    public final int ffFirst(int X, int Y, int Z)
    {
        return (X ^ Y ^ Z);
    }
    public final int ffMajority(int X, int Y, int Z)
    {
        return (X & Z) | (X & Y) | (Y & Z);
    }
    public final int ggParity(int X, int Y, int Z)
    {
        return X ^ Y ^ Z;
    }
    public final int ggChoose(int X, int Y, int Z)
    {
        return (X & Y) | (~X & Z);
    }
    public final int permuteP0(int X)
    {
        return X ^ ((X << 9) | (X >>> 23)) ^ ((X << 17) | (X >>> 15));
    }
    public final int permuteP1(int X)
    {
        return X ^ ((X << 15) | (X >>> 17)) ^ ((X << 23) | (X >>> 9));
    }

    /**
     * Copies the chaining words, the partly filled block and its fill count.
     */
    public final void copyState(SM3Digest originalImpl)
    {

        System.arraycopy(originalImpl.state, 0, state, 0, state.length);
        System.arraycopy(originalImpl.wordBuffer, 0, wordBuffer, 0, wordBuffer.length);
        bufOff = originalImpl.bufOff;
    }
}
