/*
 * Immutable holder of settings for a key derivation: block size, parallelism, iteration count, a
 * random source and an optional key length.
 */
package unnamed;

import java.security.SecureRandom;

public class KdfParameters
{

    public final int iterations;

    public final SecureRandom random;

    public final int keyLength;

    public final int blockSize;

    public final int parallelism;

    public KdfParameters(int blockSize, int parallelism, int iterations, SecureRandom random)
    {
        // Without a key length, -1 is stored, and getKeyLength returns it unchanged.
        this(blockSize, parallelism, iterations, random, -1);
    }

    /**
     * Values are stored without range checks; note that blockSize and parallelism come before
     * iterations.
     */
    public KdfParameters(int blockSize, int parallelism, int iterations, SecureRandom random, int keyLength)
    {
        this.blockSize = blockSize;
        this.parallelism = parallelism;
        this.iterations = iterations;
        this.keyLength = keyLength;
        this.random = random;
    }

    public int getIterations()
    {
        return iterations;
    }

    public int getBlockSize()
    {
        return blockSize;
    }

    public int getParallelism()
    {
        return parallelism;
    }

    public SecureRandom getRandom()
    {
        return random;
    }

    public int getKeyLength()
    {
        return keyLength;
    }
}
