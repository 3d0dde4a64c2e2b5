/*
 * Wraps a Glide Resource in a pooled, lock-guarded holder. obtain takes an instance from a
 * thread-safe pool of up to 20 and calls init. The wrapped resource is recycled and the wrapper
 * returned to the pool only after both recycle and unlock have run, in either order.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class EngineResource<Z> implements Resource<Z>, FactoryPools.Poolable {

    public static final Pools.Pool<EngineResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<EngineResource<?>>() {
        @Override
        public EngineResource<?> create() {
            return new EngineResource<Object>();
        }
    });

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resourceValue;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    public static <Z> EngineResource<Z> obtain(Resource<Z> resource) {
        // checkNotNull fails if the pool returns null; init then overwrites any state left from
        // the instance's earlier use.
        EngineResource<Z> r = (EngineResource<Z>) Preconditions.checkNotNull(POOL.acquire());
        r.init(resource);
        return r;
    }

    public final void init(Resource<Z> resource) {
        isRecycled = false;
        // A fresh wrapper starts locked, so a recycle before unlock only sets isRecycled.
        isLocked = true;
        resourceValue = resource;
    }

    @Override
    public Class<Z> getResourceClass() {
        return resourceValue.getResourceClass();
    }

    @Override
    public Z get() {
        return resourceValue.get();
    }

    @Override
    public int getSize() {
        return resourceValue.getSize();
    }

    // marks the resource as recycled; it is released right away unless it is still locked
    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resourceValue.recycle();
            // clear nulls resourceValue before handing the wrapper back, so get, getSize and
            // getResourceClass must not be called again until obtain reinitialises it.
            clear();
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    public final void clear() {
        resourceValue = null;
        POOL.release(this);
    }

    /**
     * Calling this twice throws. If recycle() ran while the wrapper was locked, the release happens
     * here.
     */
    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        // isLocked must be cleared before calling recycle, otherwise recycle would see the lock
        // and defer the release again.
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }
}
