/*
 * Declares a byte generator that is first initialised with derivation parameters and then fills
 * length bytes of output starting at offset, returning an int.
 */
package unnamed;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.DerivationParameters;

public interface RandomBytesGenerator {
    void init(DerivationParameters params);

    int generateBytes(byte[] output, int offset, int length) throws DataLengthException, IllegalArgumentException;
}
