/*
 * Collects optional image-loading components, and in build2 fills each one still null with a
 * default before assembling an ImageLoader. The memory budget is created first because the bitmap
 * pool, byte-array pool and memory cache take their sizes from it. The engine is created after
 * them because it takes the memory cache, the disk cache factory and the executors. Fields set
 * before build2 are used as given.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {

	public final Map<Class<?>, TransitionSpec<?, ?>> transcoders = new ArrayMap2<>();
	public TaskExecutor diskCacheExecutor;
	public TaskExecutor sourceExecutor;
	public TaskExecutor animationExecutor;
	public ImageEngine engine;
	public BitmapStore bitmapPool;
	public ByteArrayStore arrayPool;
	public MemoryBudget memorySizeCalculator;
	public NetworkMonitorFactory connectivityMonitorFactory;
	public RequestManagerProvider.Factory requestManagerFactory;
	public DiskStore.Factory diskCacheFactory;
	public ResourceMemoryCache memoryCache;
	public boolean imageDecodingEnabled;
	public int logLevel = Log.INFO;

	public boolean activeResourceRetentionEnabled;

	/**
	 * The default factory gives each request a fresh LoadOptions.
	 */
	public ImageLoader.OptionsFactory requestOptionsFactory =
			new ImageLoader.OptionsFactory() {
				@Override
				public LoadOptions build() {
					return new LoadOptions();
				}
			};
	public List<ImageRequestListener<Object>> defaultRequestListeners;
	public boolean loggingRequestOrigins;

	public ImageLoader build2(Context context) {
		if (diskCacheExecutor == null) {
			diskCacheExecutor = TaskExecutor.newDiskCacheExecutor();
		}

		if (sourceExecutor == null) {
			sourceExecutor = TaskExecutor.newSourceExecutor();
		}

		if (animationExecutor == null) {
			animationExecutor = TaskExecutor.newAnimationExecutor();
		}

		if (memorySizeCalculator == null) {
			memorySizeCalculator = new MemoryBudget.Builder(context).build();
		}

		if (connectivityMonitorFactory == null) {
			connectivityMonitorFactory = new DefaultNetworkMonitorFactory();
		}

		if (bitmapPool == null) {
			// A size of zero or less gets a pool that stores nothing instead of an LRU pool.
			int size = memorySizeCalculator.getBitmapPoolSize();
			if (size > 0) {
				bitmapPool = new LruBitmapStore(size);
			} else {
				bitmapPool = new PassThroughBitmapStore();
			}
		}

		if (arrayPool == null) {
			// The array pool is always LRU, sized from the budget even when that size is zero.
			arrayPool = new LruByteArrayStore(memorySizeCalculator.getArrayPoolSize());
		}

		if (memoryCache == null) {
			memoryCache = new LruResourceMemoryCache(memorySizeCalculator.getMemoryCacheSize());
		}

		if (diskCacheFactory == null) {
			diskCacheFactory = new AppDiskStoreFactory(context);
		}

		if (engine == null) {
			engine =
					new ImageEngine(
							memoryCache,
							diskCacheFactory,
							sourceExecutor,
							diskCacheExecutor,
							TaskExecutor.newUnlimitedExecutor(),
							animationExecutor,
							activeResourceRetentionEnabled);
		}

		// A supplied list is wrapped read-only, and the wrapper still reflects later changes made
		// through the caller's own reference.
		if (defaultRequestListeners == null) {
			defaultRequestListeners = Collections.emptyList();
		} else {
			defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
		}

		// The request manager factory may still be null here, since build2 gives it no default.
		RequestManagerProvider requestManagerRetriever =
				new RequestManagerProvider(requestManagerFactory);
		return new ImageLoader(
				context,
				engine,
				memoryCache,
				bitmapPool,
				arrayPool,
				requestManagerRetriever,
				connectivityMonitorFactory,
				logLevel,
				requestOptionsFactory,
				transcoders,
				defaultRequestListeners,
				loggingRequestOrigins,
				imageDecodingEnabled);
	}

	public ImageLoaderBuilder setLogLevel(int logLevel) {
		// Accepts only Android's VERBOSE through ERROR; for example, Log.ASSERT is rejected with
		// an exception.
		if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
			throw new IllegalArgumentException(
					"Log level must be one of Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, or Log.ERROR");
		}
		this.logLevel = logLevel;
		return this;
	}

	public void setRequestManagerFactory(
			RequestManagerProvider.Factory factory) {
		this.requestManagerFactory = factory;
	}
}
