package unnamed;

/**
 * An interface for obtaining random bytes from some source.
 */
public interface EntropySource {
    /**
     * Returns the entropy bytes.
     */
    byte[] getEntropy();
    /**
     * Returns the size of byte array this entropy source returns.
     */
    int entropySize();
}
