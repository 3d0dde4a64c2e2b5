package unnamed;

/**
 * A pooled wrapper that forwards to resourceValue. The wrapped resource is released only once the
 * wrapper is both recycled and unlocked.
 */
public final class EngineResource<Z> implements fi2<Z>, ep2.f {

    public static final el0<EngineResource<?>> POOL = ep2.d(20, new ep2.d<EngineResource<?>>() {
        @Override
        public EngineResource<?> create() {
            return new EngineResource<Object>();
        }
    });

    public final gp2 stateVerifier = gp2.a();
    public fi2<Z> resourceValue;
    public boolean isLocked;
    public boolean isRecycled;

    @SuppressWarnings("unchecked")
    public static <Z> EngineResource<Z> obtain(fi2<Z> resource) {
        // Pooled objects are reused, so init must reset both flags. Every obtained wrapper starts
        // locked and not recycled.
        EngineResource<Z> r = (EngineResource<Z>) cp2.d(POOL.b());
        r.init(resource);
        return r;
    }

    public final void init(fi2<Z> resource) {
        isRecycled = false;
        isLocked = true;
        resourceValue = resource;
    }

    @Override
    public Class<Z> b() {
        return resourceValue.b();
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
    public synchronized void a() {
        stateVerifier.c();
        isRecycled = true;
        if (!isLocked) {
            resourceValue.a();
            // This returns the wrapper to POOL. The instance must not be used after this point.
            clear();
        }
    }

    @Override
    public gp2 d() {
        return stateVerifier;
    }

    public final void clear() {
        resourceValue = null;
        POOL.a(this);
    }

    /**
     * Calling this twice throws. If a() ran while the wrapper was locked, the release happens
     * here.
     */
    public synchronized void unlock() {
        stateVerifier.c();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            a();
        }
    }
}
