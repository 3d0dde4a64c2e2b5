package unnamed;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.StreamBlockCipher;
import org.bouncycastle.crypto.DataLengthException;

/**
 * implements a Cipher-FeedBack (CFB) mode on top of a simple cipher.
 */
public class CfbBlockCipher extends StreamBlockCipher {
    public byte[] iv;
    public byte[] feedbackRegister;
    public byte[] keyStream;
    public byte[] blockBuffer;
    public int blockIndex;
    public boolean encrypting;

    public int blockSize;

    public BlockCipher cipher = null;

    /**
     * Basic constructor.
     *
     * @param cipher the block cipher to be used as the basis of the feedback mode.
     * @param bitBlockSize the block size in bits (note: a multiple of 8)
     */
    public CfbBlockCipher(BlockCipher cipher, int bitBlockSize) {
        super(cipher);

        // The segment size must be a multiple of 8 bits, from 8 up to the cipher block size. For
        // example, a 16-byte cipher allows CFB8 through CFB128.
        if (bitBlockSize > (cipher.getBlockSize() * 8) || bitBlockSize < 8
                || bitBlockSize % 8 != 0) {
            throw new IllegalArgumentException("CFB" + bitBlockSize + " not supported");
        }

        this.cipher = cipher;
        this.blockSize = bitBlockSize / 8;
        // iv, feedbackRegister and keyStream are full cipher blocks; blockBuffer holds one CFB
        // segment of blockSize bytes.
        this.iv = new byte[cipher.getBlockSize()];
        this.feedbackRegister = new byte[cipher.getBlockSize()];
        this.keyStream = new byte[cipher.getBlockSize()];
        this.blockBuffer = new byte[this.blockSize];
    }

    /** return the block size of this mode in bytes */
    @Override
    public int getBlockSize() {
        return blockSize;
    }

    /** Process one block of input from the array in and write it to the out array.
     *
     * @param in the array containing the input data.
     * @param inOff offset into the in array the data starts at.
     * @param out the array the output data will be copied into.
     * @param outOff the offset into the out array the output will start at.
     * @exception org.bouncycastle.crypto.DataLengthException if there isn't enough data in in, or
     * space in out.
     * @exception IllegalStateException if the cipher isn't initialised.
     * @return the number of bytes processed and produced.
     */
    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff)
            throws DataLengthException, IllegalStateException {
        // Handles exactly blockSize bytes per call and reports that count.
        processBytes(in, inOff, blockSize, out, outOff);
        return blockSize;
    }

    /** Process one byte, encrypting or decrypting depending on the mode.
     *
     * @param in The byte to process.
     */
    @Override
    protected byte calculateByte(byte in)
            throws DataLengthException, IllegalStateException {
        return (encrypting) ? encryptByte(in) : decryptByte(in);
    }

    /** Do the appropriate processing for CFB mode decryption. */
    public final byte decryptByte(byte in) {
        // Keystream for each segment comes from encrypting the current register at the segment's
        // first byte. Decryption also uses the forward cipher.
        if (blockIndex == 0) {
            cipher.processBlock(feedbackRegister, 0, keyStream, 0);
        }
        // The incoming ciphertext byte is saved before the XOR because the register is fed with
        // ciphertext in both directions.
        blockBuffer[blockIndex] = in;

        byte decryptedByte = (byte) (in ^ keyStream[blockIndex++]);

        if (blockIndex == blockSize) {
            // The register shifts left by one segment and the segment's ciphertext fills the freed
            // tail. For example, with a 16-byte register and CFB8, bytes 1..15 move to 0..14 and
            // the new byte lands at 15.
            blockIndex = 0;

            // move the block down 1
            System.arraycopy(feedbackRegister, blockSize, feedbackRegister, 0,
                    feedbackRegister.length - blockSize);

            // add the ciphertext onto the block (this is where we "feedback" the cipher text)
            System.arraycopy(blockBuffer, 0, feedbackRegister, feedbackRegister.length - blockSize,
                    blockSize);
        }

        return decryptedByte;
    }

    /** Do the appropriate processing for CFB mode encryption. */
    public final byte encryptByte(byte in) {
        if (blockIndex == 0) {
            cipher.processBlock(feedbackRegister, 0, keyStream, 0);
        }

        byte c = (byte) (in ^ keyStream[blockIndex]);
        // The output ciphertext, not the plaintext, is stored for feedback.
        blockBuffer[blockIndex++] = c;

        if (blockIndex == blockSize) {
            blockIndex = 0;

            // move the block down 1
            System.arraycopy(feedbackRegister, blockSize, feedbackRegister, 0,
                    feedbackRegister.length - blockSize);

            // now add the new cipher text on to the block
            System.arraycopy(blockBuffer, 0, feedbackRegister, feedbackRegister.length - blockSize, blockSize);
        }

        return c;

    }

    public byte[] getIV() {
        // Returns a copy of the current register, so after data has been processed it differs from
        // the IV passed to init.
        return Arrays.clone(feedbackRegister);
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getAlgorithmName() + "/CFB" + (blockSize * 8);
    }

    /** initialise the cipher and, possibly, the initialisation vector (IV).
     * An IV which is too short is padded with leading zeros.
     *
     * @param encrypting if true the cipher is initialised for
     * encryption, if false for decryption.
     * @param params the key and other data required by the cipher.
     * @exception IllegalArgumentException if the params argument is
     * inappropriate.
     */
    @Override
    public void init(boolean encrypting, CipherParameters params)
            throws IllegalArgumentException {
        this.encrypting = encrypting;

        if (params instanceof ParametersWithIV) {
            ParametersWithIV ivParam = (ParametersWithIV) params;
            byte[] iv = ivParam.getIV();

            // A short IV is right-aligned behind zeros. For example, a 12-byte IV in a 16-byte
            // block gives zeros at 0..3 and the IV at 4..15. A longer IV contributes only its
            // first block-size bytes.
            if (iv.length < this.iv.length) {
                // prepend the supplied IV with zeros
                System.arraycopy(iv, 0, this.iv, this.iv.length - iv.length, iv.length);
                for (int i = 0; i < this.iv.length - iv.length; i++) {
                    this.iv[i] = 0;
                }
            } else {
                System.arraycopy(iv, 0, this.iv, 0, this.iv.length);
            }

            // The reset must follow the IV copy so the register reloads the new IV.
            reset();

            // if null it's an IV changed only.
            if (ivParam.getParameters() != null) {
                // Always initialised for encryption, because CFB only ever runs the cipher
                // forward.
                cipher.init(true, ivParam.getParameters());
            }
        } else {
            reset();

            // if it's null, key is to be reused.
            if (params != null) {
                // Null params keep the existing key and only reset the chaining state.
                cipher.init(true, params);
            }
        }
    }

    /** reset the chaining vector back to the IV and reset the underlying cipher. */
    @Override
    public void reset() {
        // Drops any partly processed segment and restarts from the stored IV.
        System.arraycopy(iv, 0, feedbackRegister, 0, iv.length);
        Arrays.fill(blockBuffer, (byte) 0);

        blockIndex = 0;

        cipher.reset();
    }
}
