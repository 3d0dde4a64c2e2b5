/*
 * Wraps a SecureRandom as Bouncy Castle key-generation parameters with a strength of 32 * 8 - 1 =
 * 255.
 */
package unnamed;

import org.bouncycastle.crypto.KeyGenerationParameters;
import java.security.SecureRandom;

public class SecureRandomGenerator2 extends KeyGenerationParameters {
    public SecureRandomGenerator2(SecureRandom random) {
        super(random, 32 * Byte.SIZE - 1);
    }

}
