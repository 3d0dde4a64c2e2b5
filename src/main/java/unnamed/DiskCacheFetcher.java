/*
 * Tries each cache key in turn, reads the disk-cache file stored under that key plus the helper's
 * signature, and asks that file's loaders for a fetch until one can be started. The key index, the
 * loader list and the loader index persist between startNext calls, so a later call resumes with
 * the next loader of the same file and only then moves on to the next key. Results and failures
 * from the started fetcher come back through onDataReady and onLoadFailed, which report them to
 * the callback tagged with the current key and the disk-cache origin.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Walks the cache keys, looks up the cached file of each one and starts the first loader
 * that can handle that file.
 */
public class DiskCacheFetcher implements FetcherGenerator, ResourceFetcher.DataCallback<Object> {
    public final List<CacheKey> cacheKeys;
    public final LoadHelper<?> helper;
    public final FetcherGenerator.Callback callback;

    // Current index into cacheKeys.
    public int keyIndex = -1;

    /**
     * Key of the cache file currently being loaded; set only when a file is found, so the
     * callbacks report the key whose file is open.
     */
    public CacheKey sourceKey;
    // Loaders for the current cache file.
    public List<DataLoader<File, ?>> modelLoaders;

    // Index into modelLoaders.
    public int loaderIndex;

    /**
     * Volatile because cancel may read it from another thread while startNext replaces it.
     */
    public volatile DataLoader.LoadData<?> loadData;

    public File cacheFile;

    public DiskCacheFetcher(LoadHelper<?> helper, FetcherGenerator.Callback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public DiskCacheFetcher(List<CacheKey> cacheKeys, LoadHelper<?> helper, FetcherGenerator.Callback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        while (true) {
            boolean started = false;
            // Once a file's loaders are entered, this call returns whether one started and does
            // not advance to another key.
            if (modelLoaders != null && hasMoreLoaders()) {
                loadData = null;
                while (!started && hasMoreLoaders()) {
                    DataLoader<File, ?> loader = modelLoaders.get(loaderIndex++);
                    loadData =
                            loader.buildLoadData(
                                    cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
                    // A load is started only if the loader built one and the helper has a load
                    // path for its data class.
                    if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        started = true;
                        loadData.fetcher.loadData(helper.getPriority(), this);
                    }
                }

                return started;
            }

            // A key with no cached file leaves modelLoaders exhausted or null, so the loop falls
            // through to the next key; past the last key the result is false.
            keyIndex++;
            if (keyIndex >= cacheKeys.size()) {
                return false;
            }

            CacheKey sourceId = cacheKeys.get(keyIndex);
            // The helper's signature is part of the lookup, so files stored under another
            // signature do not match.
            SourceCacheKey originalKey = new SourceCacheKey(sourceId, helper.getSignature());
            cacheFile = helper.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.getLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
    }

    public final boolean hasMoreLoaders() {
        return loaderIndex < modelLoaders.size();
    }

    @Override
    public void cancel() {
        // Local copy so the field cannot turn null between the check and the call.
        DataLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // The same key is passed in both key positions.
        callback.onDataFetchReady(sourceKey, data, loadData.fetcher, DataOrigin.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetchFailed(sourceKey, e, loadData.fetcher, DataOrigin.DATA_DISK_CACHE);
    }
}
