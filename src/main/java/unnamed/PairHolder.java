package unnamed;

/**
 * A holder of two values; BytePair holds two byte arrays.
 */
public interface PairHolder {
}
