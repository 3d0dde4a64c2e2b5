/*
 * Keeps up to maxSize released objects in an array and hands them back last in, first out; size
 * counts the filled slots from index 0 upward.
 */
package unnamed;

import androidx.core.util.Pools.Pool;

/**
 * Pool of objects
 *
 * @param <T> the type of objects in the pool
 */
public class ObjectPool<T> implements Pool<T> {
    public final Object[] pool;

    public int size;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean release(T instance) {
        // Releasing an instance that is already pooled, compared by identity, throws instead of
        // letting one object be acquired twice.
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }

        // When all slots are full, the instance is not kept and false is returned.
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }

        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        T result = null;
        // An empty pool returns null, so callers must create the object themselves.
        if (size > 0) {
            int lastPoolIndex = size - 1;

            result = (T) pool[lastPoolIndex];
            // Clearing the slot keeps the pool from holding a reference to an object it has handed
            // out.
            pool[lastPoolIndex] = null;
            size--;
        }

        return result;
    }

    public final boolean contains(T element) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == element) {
                return true;
            }
        }
        return false;
    }
}
