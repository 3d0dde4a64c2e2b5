/*
 * SecureRandom whose output comes from an SP 800-90 DRBG that providerFactory creates from
 * seedSpec on first use. nextBytes and mixSeed share that delegate under the object's lock.
 * generateSeed draws directly from the entropy source, and setSeed reaches only baseRandom, never
 * the DRBG.
 */
package unnamed;

import org.bouncycastle.crypto.prng.EntropySource;
import org.bouncycastle.crypto.prng.EntropyUtil;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

import java.security.SecureRandom;

public class ReseedingSecureRandom extends SecureRandom {

    public final CipherProvider providerFactory;
    public final EntropySource seedSpec;
    public final boolean predictionResistant;

    public final SecureRandom baseRandom;

    /**
     * Null until the first nextBytes or mixSeed call; it is created under the lock, so at most
     * once.
     */
    public SP80090DRBG delegate;

    public ReseedingSecureRandom(SecureRandom baseRandom,
            EntropySource seedSpec,
            CipherProvider providerFactory, boolean predictionResistant) {
        this.baseRandom = baseRandom;
        this.seedSpec = seedSpec;
        this.providerFactory = providerFactory;
        this.predictionResistant = predictionResistant;
    }

    @Override
    public void nextBytes(final byte[] bytes) {
        synchronized (this) {
            if (delegate == null) {
                delegate = providerFactory.createInstance(seedSpec);
            }

            // a negative result makes it reseed and generate once more
            if (delegate.generate(bytes, null, predictionResistant) < 0) {
                // A null additional input means the reseed uses only fresh entropy from the DRBG's
                // own source.
                delegate.reseed(null);
                delegate.generate(bytes, null, predictionResistant);
            }
        }
    }

    @Override
    public byte[] generateSeed(int numBytes) {
        // Takes numBytes straight from the entropy source, bypassing the DRBG and its state.
        return EntropyUtil.generateSeed(seedSpec, numBytes);
    }

    @Override
    public String getAlgorithm() {
        return providerFactory.getAlgorithm();
    }

    @Override
    public void setSeed(byte[] seed) {
        synchronized (this) {
            // baseRandom may be null, and in that case the seed is dropped.
            if (baseRandom != null) {
                baseRandom.setSeed(seed);
            }
        }
    }

    @Override
    public void setSeed(long seed) {
        synchronized (this) {
            if (baseRandom != null) {
                baseRandom.setSeed(seed);
            }
        }
    }

    public void mixSeed(byte[] seed) {
        synchronized (this) {
            if (delegate == null) {
                delegate = providerFactory.createInstance(seedSpec);
            }
            // The caller's bytes are fed in as additional input to the reseed, so they are mixed
            // with fresh entropy rather than replacing it.
            delegate.reseed(seed);
        }
    }

}
