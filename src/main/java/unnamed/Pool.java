package unnamed;

/** The object pool SimplePool implements (constraintlayout-core's Pools.Pool is package-private). */
public interface Pool<T> {
    T acquire();

    boolean release(T instance);

    void releaseAll(T[] elements, int elemCount);
}
