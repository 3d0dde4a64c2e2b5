package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;
import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

/**
 * A size-limited in-memory cache that stores {@link Resource} resources.
 */
public class ResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {
    public MemoryCache.ResourceRemovedListener listener;

    /**
     * @param size The maximum sum of the sizes of the resources kept in memory.
     */
    public ResourceCache(long size) {
        super(size);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // Level 40 and above calls clearMemory(). Levels 20 to 39, or 15 (running critical), pass half of
        // getMaxSize() to trimToSize, for example 100 becomes 50. Lower levels do nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getSize(Resource<?> item) {
        // The resource's own reported size is what counts toward the limit. null is handled by
        // super.
        return item == null ? super.getSize(null) : item.getSize();
    }

    @Override
    public void onItemEvicted(Key key, Resource<?> oldValue) {
        // The listener is notified only when one is set and there was an old value.
        if (listener != null && oldValue != null) {
            listener.onResourceRemoved(oldValue);
        }
    }
}
