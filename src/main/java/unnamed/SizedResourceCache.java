/*
 * LRU cache keyed by a model plus a width and height, with key objects drawn from a shared pool
 * and returned to it. get takes a temporary key, looks up the value and recycles the key at once.
 * put hands its key to the cache, which recycles it when the entry is evicted.
 */
package unnamed;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class SizedResourceCache<A, B> {
    public final LruCache<CacheKey<A>, B> cache;

    public SizedResourceCache(long maxSize) {
        this.cache = new LruCache<CacheKey<A>, B>(maxSize) {
            @Override
            public void onItemEvicted(CacheKey<A> key, B value) {
                key.recycle();
            }
        };
    }

    public B get(A model, int width, int height) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        B result = cache.get(key);
        // A get does not store the lookup key in the cache, so the key goes straight back to the
        // pool.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B value) {
        CacheKey<A> key = CacheKey.obtain(model, width, height);
        // The key now belongs to the cache and returns to the pool only through onItemEvicted.
        cache.put(key, value);
    }

    public static final class CacheKey<A> {

        /**
         * Shared by every cache instance and guarded by synchronizing on the queue itself.
         */
        public static final Queue<CacheKey<?>> POOL = Util.createQueue(0);

        public int width;
        public int height;
        public A model;

        public static <A> CacheKey<A> obtain(A model, int width, int height) {
            CacheKey<A> key;
            synchronized (POOL) {
                key = (CacheKey<A>) POOL.poll();
            }
            if (key == null) {
                key = new CacheKey<>();
            }
            key.init(model, width, height);
            return key;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (POOL) {
                POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CacheKey) {
                CacheKey<?> other = (CacheKey<?>) o;
                return width == other.width
                        && height == other.height
                        && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Mixes the same three fields that equals compares; for height 2 and width 3 the value
            // is 31*2+3 = 65 before the model's hash is added.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
