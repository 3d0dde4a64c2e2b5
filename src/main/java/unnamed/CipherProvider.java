package unnamed;

/**
 * Factory for packet providers tied to one algorithm.
 */
public interface CipherProvider {
    /** Creates a new instance from the given entropy source. */
    public PacketProvider createInstance(EntropySource entropySource);

    /** Returns the name of the algorithm associated with this provider. */
    public String getAlgorithm();
}
