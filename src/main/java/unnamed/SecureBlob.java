/*
 * CipherParameters holder for two byte arrays and a count. The arrays are copied on construction
 * and again on each getter.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.util.Arrays;

public class SecureBlob implements CipherParameters {

    public byte[] firstBytes;
    public byte[] secondBytes;
    public int count;

    public SecureBlob(byte[] first, byte[] second, int count) {
        // Bouncy Castle's Arrays.clone returns null for null input, so a null array stays null.
        firstBytes = Arrays.clone(first);
        secondBytes = Arrays.clone(second);
        this.count = count;
    }

    public byte[] getFirstBytes() {
        return Arrays.clone(firstBytes);
    }

    public byte[] getSecondBytes() {
        return Arrays.clone(secondBytes);
    }

    public int getCount() {
        return count;
    }
}
