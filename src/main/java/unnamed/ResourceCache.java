package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

/**
 * A size-limited in-memory cache that stores {@link fi2} resources.
 */
public class ResourceCache extends zo2<kg2, fi2<?>> implements fj2 {
    public fj2.a listener;

    /**
     * @param size The maximum sum of the sizes of the resources kept in memory.
     */
    public ResourceCache(long size) {
        super(size);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void a(int level) {
        // Level 40 and above calls b(). Levels 20 to 39, or 15 (running critical), pass half of
        // h() to m, for example 100 becomes 50. Lower levels do nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            b();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            m(h() / 2);
        }
    }

    @Override
    public void e(fj2.a listener) {
        this.listener = listener;
    }

    @Override
    public int i(fi2<?> item) {
        // The resource's own reported size is what counts toward the limit. null is handled by
        // super.
        return item == null ? super.i(null) : item.getSize();
    }

    @Override
    public void j(kg2 key, fi2<?> oldValue) {
        // The listener is notified only when one is set and there was an old value.
        if (listener != null && oldValue != null) {
            listener.a(oldValue);
        }
    }
}
