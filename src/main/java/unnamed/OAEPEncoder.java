/*
 * Wraps an asymmetric block cipher engine with OAEP padding. Encryption lays out label hash, zero
 * padding, a 0x01 sentinel and the message, masks that with a random seed, masks the seed in turn,
 * then passes the block to the engine. Decryption reverses these steps and checks the layout. init
 * must run first, since it sets the direction and the random source. The block sizes reported to
 * callers lose 1 + 2*hLen bytes on the plaintext side, where hLen is the label hash length.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.Arrays;

import java.security.SecureRandom;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class OAEPEncoder implements CipherEngine2
{
    /**
     * The cipher that encrypts or decrypts the whole padded block.
     */
    public CipherEngine2     engine;
    /**
     * Used only by generateMask; it may be a different digest from the one that produced
     * defaultHash.
     */
    public Digest            digest;
    /**
     * Hash of the encoding parameters, computed once at construction. Its length hLen sets both
     * the seed size and the padding overhead.
     */
    public byte[]            defaultHash;
    /**
     * Set by init. It picks encodeBlock or decodeBlock in processBlock and decides which side of
     * the block sizes is reduced.
     */
    public boolean           forEncryption;
    public SecureRandom      random;

    public OAEPEncoder(
            CipherEngine2  cipher,
            Digest         hash,
            Digest         mgf1Hash,
            byte[]         encodingParams)
    {
        this.engine = cipher;
        this.digest = mgf1Hash;
        this.defaultHash = new byte[hash.getDigestSize()];

        // reset drops any state already in hash, so defaultHash depends only on encodingParams. A
        // null encodingParams gives the hash of empty input.
        hash.reset();

        if (encodingParams != null)
        {
            hash.update(encodingParams, 0, encodingParams.length);
        }

        hash.doFinal(defaultHash, 0);
    }


    public OAEPEncoder(
            CipherEngine2  cipher,
            Digest         hash,
            byte[]         encodingParams)
    {
        // The same digest serves for both the label hash and mask generation.
        this(cipher, hash, hash, encodingParams);
    }

    @Override
    public int getInputBlockSize()
    {
        int baseBlockSize = engine.getInputBlockSize();

        if (forEncryption)
        {
            // Room left for the message: for example, a 255-byte engine block with a 32-byte hash
            // leaves 255 - 1 - 64 = 190 bytes.
            return baseBlockSize - 1 - 2 * defaultHash.length;
        }
        else
        {
            return baseBlockSize;
        }
    }

    @Override
    public int getOutputBlockSize()
    {
        int baseBlockSize = engine.getOutputBlockSize();

        if (forEncryption)
        {
            return baseBlockSize;
        }
        else
        {
            // Decrypted output loses the seed, the label hash and the sentinel, the same 1 +
            // 2*hLen overhead as on encryption.
            return baseBlockSize - 1 - 2 * defaultHash.length;
        }
    }

    @Override
    public void init(
            boolean             forEncryption,
            CipherParameters    param)
    {
        // A random source supplied with the parameters is used for seeds; otherwise the
        // registrar's default SecureRandom is used. param goes to the engine unchanged, wrapper
        // included.
        if (param instanceof ParametersWithRandom)
        {
            ParametersWithRandom    rParam = (ParametersWithRandom)param;

            this.random = rParam.getRandom();
        }
        else
        {
            this.random = CryptoServicesRegistrar.getSecureRandom();
        }

        engine.init(forEncryption, param);

        this.forEncryption = forEncryption;
    }

    @Override
    public byte[] processBlock(
            byte[]      in,
            int         inOff,
            int         inLen)
            throws InvalidCipherTextException
    {
        if (forEncryption)
        {
            return encodeBlock(in, inOff, inLen);
        }
        else
        {
            return decodeBlock(in, inOff, inLen);
        }
    }

    /**
     * Writes value big-endian into out[0..3], so out needs at least four bytes; for example,
     * counter 1 becomes 00 00 00 01.
     */
    public final void intToBytes(int value, byte[] out)
    {
        out[0] = (byte)(value >>> 24);
        out[1] = (byte)(value >>> 16);
        out[2] = (byte)(value >>> 8);
        out[3] = (byte)(value >>> 0);
    }

    public byte[] decodeBlock(
            byte[]      in,
            int         inOff,
            int         inLen)
            throws InvalidCipherTextException
    {
        byte[] data = engine.processBlock(in, inOff, inLen);
        int t = 0;
        /*
         * the engine's output may be shorter than the block,
         * so we need to pad it again if so.
         */
        byte[] tmp = new byte[engine.getOutputBlockSize()];
        // A block too short for seed, label hash and sentinel only sets t here. Every failure then
        // reaches the single throw further down.
        if (tmp.length < 2 * defaultHash.length + 1)
        {
            t = 1;
        }
        // The engine may drop leading zero bytes, so its output is right-aligned in a zeroed
        // buffer the size of its output block.
        if (data.length <= tmp.length)
        {
            System.arraycopy(data, 0, tmp, tmp.length - data.length, data.length);
        }
        else
        {
            // Engine output longer than the block is truncated and flagged as invalid.
            System.arraycopy(data, 0, tmp, 0, tmp.length);

            t = 1;
        }

        byte[] block = tmp;

        //
        // unmask the seed.
        //
        byte[] stream = generateMask(block, defaultHash.length, block.length - defaultHash.length, defaultHash.length);

        // This is the reverse of encodeBlock's order. The seed is recovered first, using a mask
        // built from the still-masked data block, and the recovered seed then yields the mask for
        // the data block.
        for (int i = 0; i != defaultHash.length; i++)
        {
            block[i] ^= stream[i];
        }

        //
        // unmask the message block.
        //
        stream = generateMask(block, 0, defaultHash.length, block.length - defaultHash.length);

        // After this loop, block[hLen..] holds the label hash, the zero padding, the 0x01 sentinel
        // and the message.
        for (int i = defaultHash.length; i != block.length; i++)
        {
            block[i] ^= stream[i - defaultHash.length];
        }

        //
        // check the hash of the encoding params.
        // long check to try to avoid this been a source of a timing attack.
        //
        for (int i = 0; i != defaultHash.length; i++)
        {
            if (defaultHash[i] != block[defaultHash.length + i])
            {
                t = 1;
            }
        }

        //
        // find the data block
        //
        int j = defaultHash.length * 2;
        // block.length means no nonzero byte has been found yet.
        int index = block.length;


        // The scan starts after the seed and label hash at 2*hLen and records the first nonzero
        // byte, but runs to the end regardless. The non-short-circuit & evaluates both operands on
        // every pass.
        for (; j != block.length; j++)
        {
            if (block[j] != 0 & index == block.length)
            {
                index = j;
            }
        }

        // If no nonzero byte was found, index is still block.length and decoding fails; Math.min
        // keeps the next read in bounds in that case. The first nonzero byte must be the 0x01
        // sentinel.
        t = index > block.length - 1 ? 1 : t;
        t = block[Math.min(index, block.length - 1)] != 1 ? 1 : t;
        // Steps past the sentinel. The message is everything after it, and is empty when the
        // sentinel is the last byte.
        index++;

        if (t != 0)
        {
            // The block is zeroed on both the error and success paths, so the unmasked plaintext
            // does not stay in it.
            Arrays.fill(block, (byte) 0);
            throw new InvalidCipherTextException("data wrong");
        }

        byte[] output = new byte[block.length - index];

        System.arraycopy(block, index, output, 0, output.length);

        Arrays.fill(block, (byte) 0);

        return output;
    }

    public byte[] encodeBlock(
            byte[]      in,
            int         inOff,
            int         inLen)
            throws InvalidCipherTextException
    {
        // getInputBlockSize already subtracts the 1 + 2*hLen overhead, so this limit is the real
        // message capacity.
        if (inLen > getInputBlockSize())
        {
            throw new DataLengthException("input data too long");
        }

        // With a 127-byte engine input and a 20-byte hash, at most 86 message bytes fit, and the
        // block is 86 + 41 = 127 bytes.
        byte[] block = new byte[getInputBlockSize() + 1 + 2 * defaultHash.length];

        //
        // copy in the message
        //
        System.arraycopy(in, inOff, block, block.length - inLen, inLen);

        //
        // add sentinel
        //
        block[block.length - inLen - 1] = 0x01;

        //
        // as the block is already zeroed - there is no need to add
        // PS; add the hash of the encoding params.
        //
        System.arraycopy(defaultHash, 0, block, defaultHash.length, defaultHash.length);

        //
        // generate the seed.
        //
        byte[] seed = new byte[defaultHash.length];
        // random is null until init sets it, so encoding before init fails at this call.
        random.nextBytes(seed);

        //
        // mask the message block.
        //
        byte[] mask = generateMask(seed, 0, seed.length, block.length - defaultHash.length);

        // The data block (label hash, zero padding, sentinel, message) is masked with generator
        // output seeded by the random seed.
        for (int i = defaultHash.length; i != block.length; i++)
        {
            block[i] ^= mask[i - defaultHash.length];
        }

        //
        // add in the seed block
        //
        System.arraycopy(seed, 0, block, 0, defaultHash.length);

        //
        // mask the seed.
        //
        mask = generateMask(block, defaultHash.length, block.length - defaultHash.length, defaultHash.length);

        // The seed is then masked with output derived from the masked data block, which lets
        // decodeBlock recover the seed first.
        for (int i = 0; i != defaultHash.length; i++)
        {
            block[i] ^= mask[i];
        }

        //
        // return the encrypted block.
        //
        return engine.processBlock(block, 0, block.length);
    }

    /**
     * mask generator function
     */
    public final byte[] generateMask(byte[] Z, int zOff, int zLen, int length)
    {
        // The mask is digest(Z[zOff..zOff+zLen] || counter) for counter 0, 1, ..., joined and cut
        // to length. For example, length 50 with a 20-byte digest takes full hashes for counters 0
        // and 1, plus the first 10 bytes of the hash for counter 2.
        byte[] mask = new byte[length];
        byte[] hashBuf = new byte[digest.getDigestSize()];
        byte[] C = new byte[4];
        int counter = 0;

        // reset drops leftover state, and doFinal leaves the digest reset, so every round hashes
        // only Z and its own counter.
        digest.reset();
        while (counter < (length / hashBuf.length))
        {
            intToBytes(counter, C);

            digest.update(Z, zOff, zLen);
            digest.update(C, 0, C.length);
            digest.doFinal(hashBuf, 0);

            System.arraycopy(hashBuf, 0, mask, counter * hashBuf.length, hashBuf.length);
            counter++;
        }

        if ((counter * hashBuf.length) < length)
        {
            intToBytes(counter, C);
            digest.update(Z, zOff, zLen);
            digest.update(C, 0, C.length);
            digest.doFinal(hashBuf, 0);
            System.arraycopy(hashBuf, 0, mask, counter * hashBuf.length, mask.length - (counter * hashBuf.length));
        }

        return mask;
    }
}
