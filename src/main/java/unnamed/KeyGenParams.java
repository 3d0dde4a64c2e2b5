/*
 * Bouncy Castle key-generation parameters that carry an IntegerPairWithIndex and derive the base
 * class's key size from it.
 */
package unnamed;

import org.bouncycastle.crypto.KeyGenerationParameters;

import java.security.SecureRandom;

public class KeyGenParams extends KeyGenerationParameters {
    public IntegerPairWithIndex keyParams;

    public KeyGenParams(SecureRandom source, IntegerPairWithIndex keyParams) {
        super(source, keySizeOf(keyParams));
        this.keyParams = keyParams;
    }

    public IntegerPairWithIndex getKeyParams() {
        return keyParams;
    }

    public static int keySizeOf(IntegerPairWithIndex keyParams) {
        // A nonzero index is the size itself; an index of 0 falls back to the first value's bit
        // length, e.g. 255 gives 8.
        return keyParams.getIndex() != 0 ? keyParams.getIndex() : keyParams.getFirstValue().bitLength();
    }
}
