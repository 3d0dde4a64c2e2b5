package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps soft references to registered values and removes cleared references
 * from its map whenever a new value is registered.
 */
public class SoftCache {
	
	/**
	 * The instance is created only when getInstance first loads this holder. Class initialization
	 * runs once even with concurrent callers.
	 */
	public static final class InstanceHolder {	
		public static final SoftCache INSTANCE = new SoftCache();
	}
	
	/**
	 * Get the shared instance of the cache.
	 * 
	 * @return the shared instance of the cache.
	 */
	public static SoftCache getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Lock object; not used by this class.
	 */
	public final Object lock;
	
	/**
	 * The referent hashmap is used to maintain "hard references" to the soft references below.
	 */
	public final Map<SoftReference<CacheValue>, Boolean> referents;

	/**
	 * The reference queue is used to track cleared references so that they can be
	 * removed from the above map.
	 */
	public final ReferenceQueue<CacheValue> staleQueue;

	/**
	 * Create a new cache.
	 * 
	 */
	public SoftCache() {
		lock = new Object();
		referents = new ConcurrentHashMap<>();
		staleQueue = new ReferenceQueue<>();
	}

	/**
	 * Ensure that all soft references that were in the stale queue are reaped from the cache.
	 */
	public final void expungeStaleEntries() {
		// SoftReference keys use identity equality, so each removal matches exactly the registered
		// reference.
		for (Reference<? extends CacheValue> sv; (sv = staleQueue.poll()) != null;) {
			referents.remove(sv);
		}
	}

	/**
	 * Create and register a new soft reference to the value.
	 * 
	 * @param value the value to reference.
	 * @return a new registered soft reference.
	 */
	public SoftReference<CacheValue> register(CacheValue value) { 
		SoftReference<CacheValue> soft = new SoftReference<>(value, staleQueue);
		// The map keeps the SoftReference object itself reachable. Without it, the reference could
		// be collected and never enqueued.
		referents.put(soft, true);
		// Cleared entries are dropped only here, so they stay in the map until the next
		// registration.
		expungeStaleEntries(); 
		return soft;
	}

}
