package unnamed;

import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

/**
 * Factory for packet providers tied to one algorithm.
 */
public interface CipherProvider {
    /** Creates a new instance from the given entropy source. */
    public SP80090DRBG createInstance(EntropySource entropySource);

    /** Returns the name of the algorithm associated with this provider. */
    public String getAlgorithm();
}
