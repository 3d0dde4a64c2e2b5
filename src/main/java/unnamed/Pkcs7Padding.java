package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * A padder that adds PKCS7/PKCS5 padding to a block.
 */
public class Pkcs7Padding implements CipherEngine3{

    /**
     * Initialise the padder.
     *
     * @param random a SecureRandom if available.
     */
    @Override
    public void init(SecureRandom random) throws IllegalArgumentException {
    }

    /**
     * fill the block from inOff to its end with the padding byte and
     * return the number of padding bytes added.
     *
     * @param input the block to pad.
     * @param inOff the offset where the padding starts.
     */
    @Override
    public  int getOutputSize(byte[] input,int inOff){
        // For a 16-byte block with inOff 13, three bytes of value 3 are written and 3 returned;
        // inOff equal to length writes nothing and returns 0.
        byte code = (byte) (input.length - inOff);
        while (inOff < input.length) {
            input[inOff] = code;
            inOff++;
        }
        return code;
    }

    /**
     * check the padding and return the number of bytes at the end of
     * block that are part of the padding.
     *
     * @param in the block containing the padding.
     * @return the number of bytes of padding.
     * @throws InvalidCipherTextException if the padding is badly formed
     * or invalid.
     */
    @Override
    public int decrypt(byte[] in)
            throws InvalidCipherTextException {
        // Masked with 0xff so the pad byte reads as 0 to 255.
        int count = in[in.length - 1] & 0xff;
        byte countAsbyte = (byte) count;

        int failed = (count > in.length ? 1 : 0) | (count == 0 ? 1 : 0);

        // Visits every byte and only ORs into failed, so the time taken doesn't depend on where a
        // mismatch is. With count 4, only the last four bytes must equal 4.
        for (int i=0; i<in.length; i++)
        {
            failed |= (in.length - i <= count ? 1 : 0) & (in[i] != countAsbyte ? 1 : 0);
        }

        if (failed != 0)
        {
            throw new InvalidCipherTextException("pad block corrupted");
        }

        return count;
    }
}
