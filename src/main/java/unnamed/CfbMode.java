package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;

/**
 * CFB mode over a block cipher with a segment size that can be smaller than the cipher block; the
 * direction given at init decides whether the output or the input, the ciphertext in both cases,
 * feeds the register.
 */
public class CfbMode {
    public BlockCipher cipher = null; // Underlying Block Cipher
    public int blockSize; // Block Size
    public byte[] iv; // Vector Initialisation
    public byte[] register; // Buffer Register
    public byte[] keyStream; // Buffer Keystream
    public boolean encrypting;

    public CfbMode(BlockCipher cipher, int blockSize) {
        this.cipher = cipher;
        // The size is given in bits; for example 64 becomes 8 bytes per call.
        this.blockSize = blockSize/8; // segment size (bytes) = I/O byte
        iv = new byte[cipher.getBlockSize()];
        register = new byte[cipher.getBlockSize()];
        keyStream = new byte[cipher.getBlockSize()];
    }

    public String getAlgorithmName() {
        // Reports the segment size back in bits, for example "/CFB64".
        return cipher.getAlgorithmName() + "/CFB" + (blockSize * 8);
    }

    public int getBlockSize() {
        return blockSize;
    }

    public void encryptBlock(byte[] plaintextCiphertext) {
        cipher.processBlock(register, 0, plaintextCiphertext, 0);
    }

    public void init(boolean encrypting, CipherParameters cp) throws IllegalArgumentException {
        this.encrypting = encrypting;
        if (cp instanceof ParametersWithIV) {
            ParametersWithIV ivInfo = (ParametersWithIV) cp;
            byte[] iv = ivInfo.getIV();
            // A shorter IV is right-aligned and padded with leading zeros; a longer one is cut to
            // the block length.
            if (iv.length < this.iv.length) {
                for (int i = 0; i < this.iv.length - iv.length; i++) this.iv[i] = 0;
                System.arraycopy(iv, 0, this.iv, this.iv.length - iv.length,
                        iv.length);
            } else {
                System.arraycopy(iv, 0, this.iv, 0, this.iv.length);
            }
            reset();
            // The cipher is always used in its forward direction, since CFB only encrypts the
            // register.
            cipher.init(true, ivInfo.getParameters());
        } else {
            reset();
            cipher.init(true, cp);
        }
    }

    public int processBytes(byte[] plaintextCiphertext, int plaintextCiphertextOffset, byte[] ciphertextPlaintext,
                            int ciphertextPlaintextOffset) throws DataLengthException, IllegalStateException {
        // Each call handles exactly one segment of blockSize bytes and never a partial one.
        if (plaintextCiphertextOffset + blockSize > plaintextCiphertext.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (ciphertextPlaintextOffset + blockSize > ciphertextPlaintext.length) {
            throw new OutputLengthException("output buffer too short");
        }

        // 1 Encrypt the register into the keystream
        cipher.processBlock(register, 0, keyStream, 0);

        // 2 XOR Keystream with Data at proper segment size (via I/O byte size)
        for (int i = 0; i < blockSize; i++) {
            ciphertextPlaintext[ciphertextPlaintextOffset + i] = (byte) (keyStream[i] ^ plaintextCiphertext[plaintextCiphertextOffset + i]);
        }

        // 3 Shift/Fill Register with Ciphertext based on I/O byte size
        System.arraycopy(register, blockSize, register, 0, register.length
                - blockSize);
        // The register takes in the ciphertext: the output when encrypting, the input when
        // decrypting.
        System.arraycopy(encrypting ? ciphertextPlaintext : plaintextCiphertext,
                encrypting ? ciphertextPlaintextOffset : plaintextCiphertextOffset,
                register, register.length - blockSize, blockSize);

        return blockSize;
    }

    public void reset() {
        // 0 Insert Frame IV to Encrypted Buffer Register
        System.arraycopy(iv, 0, register, 0, iv.length);
        cipher.reset();
    }
}
