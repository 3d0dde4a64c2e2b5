/*
 * Bouncy Castle key-generation parameters, fixing strength at 256 and using the caller's
 * SecureRandom.
 */
package unnamed;

import org.bouncycastle.crypto.KeyGenerationParameters;
import java.security.SecureRandom;

public class SecureRandomGenerator extends KeyGenerationParameters {

  public SecureRandomGenerator(SecureRandom random) {
    super(random, 256);
  }
}
