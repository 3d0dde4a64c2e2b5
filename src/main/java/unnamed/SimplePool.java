package unnamed;

/**
 * Simple non-thread safe pool of objects.
 *
 * @param <T> The pooled type.
 */
public class SimplePool<T> implements Pool<T> {

    /** The pool data. */
    public final Object[] pool;

    /** The number of pooled instances. */
    public int size;

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     */
    public SimplePool(int maxPoolSize) {
        // A zero-length backing array could never hold an instance, so sizes below 1 are rejected
        // up front.
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        if (size > 0) {
            final int lastPooledIdx = size - 1;
            T instance = (T) pool[lastPooledIdx];
            // Clearing the vacated slot stops the pool from keeping a reference to an object it no
            // longer owns.
            pool[lastPooledIdx] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @Override
    public void releaseAll(T[] elements, int elemCount) {
        // A count larger than the array is clamped to the array length, so the loop never reads
        // past its end.
        if (elemCount > elements.length) {
            elemCount = elements.length;
        }

        for (int i = 0; i < elemCount; i++) {
            final T element = elements[i];
            // Once the pool is full the remaining elements are skipped silently, with no report
            // back to the caller.
            if (size < pool.length) {
                pool[size] = element;
                size++;
            }
        }
    }
}
