/*
 * Buffers input into whole cipher blocks, processes each full block as more data arrives, and pads
 * or unpads the final block in doFinal through the pluggable padding object. init must run first:
 * it sets the direction, gives any supplied random source to the padding and keys the cipher.
 * processByte and processBytes then feed data, and doFinal flushes the rest and resets. A full
 * block is held back rather than processed at once, so doFinal always has a last block to pad or
 * strip.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.crypto.params.ParametersWithRandom;

public class PaddedBufferedCipher extends BufferedBlockCipher {
    /**
     * doFinal asks it to fill the final block when encrypting and, when decrypting, for the number
     * of trailing pad bytes to drop; defaults to Pkcs7Padding.
     */
    public CipherEngine3 padding;

    public PaddedBufferedCipher(BlockCipher blockCipher) {
        this(blockCipher, new Pkcs7Padding());
    }

    public PaddedBufferedCipher(BlockCipher blockCipher, CipherEngine3 padding) {
        super(blockCipher);
        cipher = blockCipher;
        this.padding = padding;
        // The staging buffer is exactly one cipher block long; bufOff counts the bytes held in it.
        buf = new byte[blockCipher.getBlockSize()];
        bufOff = 0;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters cipherParameters) throws IllegalArgumentException {
        CipherParameters param;
        this.forEncryption = forEncryption;
        // Clears buffered bytes from any earlier run before re-keying.
        reset();
        // A random source wrapped around the key goes only to the padding, and the cipher gets the
        // inner parameters; without one the padding is initialised with null.
        if (cipherParameters instanceof ParametersWithRandom) {
            ParametersWithRandom parametersWithRandom = (ParametersWithRandom) cipherParameters;
            padding.init(parametersWithRandom.getRandom());
            param = parametersWithRandom.getParameters();
        } else {
            padding.init(null);
            param = cipherParameters;
        }
        cipher.init(forEncryption, param);
    }

    @Override
    public int getOutputSize(int len) {
        // Output of a full run through doFinal, rounded up to whole blocks, plus a whole pad block
        // when encrypting data that already ends on a block boundary. With 16-byte blocks, 5
        // buffered and 27 new give 48 when encrypting and 32 when decrypting; 5 and 20 give 25,
        // leftOver 9, so 32.
        int length = bufOff + len;
        int leftOver = length % buf.length;
        if (leftOver == 0) {
            if (forEncryption) {
                return buf.length + length;
            }
            return length;
        }
        return (length + buf.length) - leftOver;
    }

    @Override
    public int getUpdateOutputSize(int len) {
        // Bytes processBytes can emit now: whole blocks of buffered plus new data, less one block
        // held back when the total ends on a boundary. With 16-byte blocks, 5 and 27 give 32, so
        // 16; 5 and 20 give 25, so 16.
        int leftOver = (bufOff + len) % buf.length;
        if (leftOver == 0) {
            return Math.max(0, (len - buf.length) + bufOff);
        }
        return (len + bufOff) - leftOver;
    }

    @Override
    public int processByte(byte in, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        int resultLen = 0;
        // A full buffer is processed only when one more byte arrives, so the last full block stays
        // for doFinal.
        if (bufOff == buf.length) {
            resultLen = cipher.processBlock(buf, 0, out, outOff);
            bufOff = 0;
        }
        buf[bufOff++] = in;
        return resultLen;
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException, IllegalStateException {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = getBlockSize();
        int outLength = getUpdateOutputSize(len);
        // The destination is checked for room before any state changes, so a short buffer fails
        // with no input consumed.
        if (outLength <= 0 || outOff + outLength <= out.length) {
            int resultLen;
            int gapLen = buf.length - bufOff;
            // Input that fits the gap, or exactly fills it, is only buffered; longer input first
            // completes the held block and processes it.
            if (len > gapLen) {
                System.arraycopy(in, inOff, buf, bufOff, gapLen);
                resultLen = cipher.processBlock(buf, 0, out, outOff) + 0;
                bufOff = 0;
                len -= gapLen;
                inOff += gapLen;
                // Uses > rather than >=, so with 16-byte blocks and 32 bytes left one block is
                // processed and the last 16 are copied into buf.
                while (len > buf.length) {
                    resultLen += cipher.processBlock(in, inOff, out, resultLen + outOff);
                    len -= blockSize;
                    inOff += blockSize;
                }
            } else {
                resultLen = 0;
            }
            // The remainder, at most one block, waits in buf.
            System.arraycopy(in, inOff, buf, bufOff, len);
            bufOff += len;
            return resultLen;
        }
        throw new OutputLengthException("output buffer too short");
    }

    @Override
    public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, InvalidCipherTextException {
        int blockSize = cipher.getBlockSize();
        int resultLen;
        if (forEncryption) {
            if (bufOff == blockSize) {
                // Needs room for two blocks, the held block plus the pad block, and resets before
                // throwing so no partial state carries over.
                if (blockSize * 2 + outOff > out.length) {
                    reset();
                    throw new OutputLengthException("output buffer too short");
                }
                // A full held block is encrypted first, leaving an empty buffer that the padding
                // fills into a whole pad block.
                resultLen = cipher.processBlock(buf, 0, out, outOff);
                bufOff = 0;
            } else {
                resultLen = 0;
            }
            // pads the last block in place before encrypting it
            padding.getOutputSize(buf, bufOff);
            resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);
            reset();
            return resultLen;
        } else {
            // Ciphertext must end on a block boundary, with its last block held in buf; anything
            // else, including no input at all, is rejected.
            if (bufOff == blockSize) {
                // Decrypts in place so the padding is read before anything reaches out; only the
                // data bytes are copied.
                resultLen = cipher.processBlock(buf, 0, buf, 0);
                bufOff = 0;
                try {
                    int dataLen = resultLen - padding.decrypt(buf);
                    System.arraycopy(buf, 0, out, outOff, dataLen);
                    resultLen = dataLen;
                    return resultLen;
                } finally {
                    // Runs even when the padding check throws, so the buffered plaintext never
                    // survives a failed run.
                    reset();
                }
            }
            reset();
            throw new DataLengthException("last block incomplete in decryption");
        }
    }
}
