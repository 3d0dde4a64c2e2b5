/*
 * Adapts a SecureRandom into Bouncy Castle entropy sources. Each get call returns a source of the
 * requested bit size whose bytes are drawn from that SecureRandom. The source reports prediction
 * resistance directly from the useSeedOnly flag.
 */
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.EntropySourceProvider;
import org.bouncycastle.crypto.prng.SP800SecureRandom;

public class SecureRandomEntropyProvider implements EntropySourceProvider {

  public final SecureRandom random;
  public final boolean useSeedOnly;

  public SecureRandomEntropyProvider(
      SecureRandom random,
      boolean useSeedOnly) {
    this.random = random;
    this.useSeedOnly = useSeedOnly;
  }

  @Override
  public EntropySource get(int bitSize) {
    return new EntropySource() {
      @Override
      public boolean isPredictionResistant() {
        // The flag is only reported here; getEntropy draws bytes the same way whatever its value.
        return useSeedOnly;
      }

      @Override
      public byte[] getEntropy() {
        // Only SP800SecureRandom instances fill the bytes through nextBytes; any other SecureRandom goes through
        // generateSeed.
        if (!(random instanceof SP800SecureRandom)) {
          // The byte count rounds the bits up: 256 bits give 32 bytes, and 257 bits give (257 + 7)
          // / 8 = 33.
          return random.generateSeed((bitSize + 7) / 8);
        }
        byte[] entData = new byte[(bitSize + 7) / 8];
        random.nextBytes(entData);
        return entData;
      }

      @Override
      public int entropySize() {
        // Reports the bit size that was requested, not the bytes returned, so 257 stays 257.
        return bitSize;
      }
    };
  }
}
