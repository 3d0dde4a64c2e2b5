package unnamed;

/**
 * Multiplication by a fixed field element in GF(2^n), on values held as longs: precompute sets
 * the element up, scalarMultiply replaces a value by its product with it.
 */
public interface ScalarMultiplier {
    void precompute(long[] base);

    void scalarMultiply(long[] value);
}
