/*
 * Builds LiveData that publishes PagedLists from a DataSource.Factory and a PagedList.Config. The
 * setters store an optional initial key, boundary callback and fetch executor. build hands these
 * to buildLiveData, with the serial executor from TaskExecutorHolder as the notify executor. Each
 * compute creates a fresh DataSource and listens for its invalidation. That invalidation triggers
 * another compute, which starts from the previous list's last key.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

/**
 * livedata build from paged constraints
 */
public final class PagedListBuilder<Key, Value> {
    public Key initialKey;
    public DataSource.Factory<Key, Value> dataSourceFactory;
    public PagedList.Config configBuilt;
    public Executor fetchExecutor;
    public PagedList.BoundaryCallback boundaryCallback;

    public LiveData<PagedList<Value>> build()
    {
        return PagedListBuilder.buildLiveData(initialKey, configBuilt, boundaryCallback, dataSourceFactory, TaskExecutorHolder.getSerialExecutor(), fetchExecutor);
    }

    public PagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {

        this.boundaryCallback = boundaryCallback;
        // Returns this so the setters can be chained before build.
        return this;
    }

    public PagedListBuilder<Key, Value> setFetchExecutor(Executor executor) {
        fetchExecutor = executor;
        return this;
    }

    public PagedListBuilder<Key, Value> setInitialKey(Key key) {
        initialKey = key;
        return this;
    }

    public PagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        // The default fetch executor is set before the null checks, so setFetchExecutor can still
        // replace it afterwards.
        fetchExecutor = TaskExecutorHolder.getParallelExecutor();

        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.dataSourceFactory = dataSourceFactory;
        configBuilt = config;
    }

    public static <Key, Value> LiveData<PagedList<Value>> buildLiveData(final Key key, PagedList.Config config,
                                            final PagedList.BoundaryCallback boundaryCallback,
                                            final DataSource.Factory<Key, Value> dataSourceFactory, Executor notifyExecutor, Executor executor) {

        return new ComputableLiveData<PagedList<Value>>(executor) {
            public DataSource<Key, Value> dataSource;
            public PagedList<Value> currentList;

            // Kept in a field so the same instance can be removed from the old source before a new
            // one is created; otherwise a stale source's invalidation would trigger a recompute.
            public final DataSource.InvalidatedCallback invalidatedCallback =  new DataSource.InvalidatedCallback() {
                @Override
                public void onInvalidated() {
                    invalidate();
                }
            };

            @Override
            public PagedList<Value> compute() {
                Object initializeKey2 = key;
                // On the first compute currentList is null and the caller's key is used; later
                // computes resume from the last key of the previous list, so a reload keeps its
                // position.
                PagedList<Value> localList = this.currentList;
                if (localList != null) {
                    initializeKey2 = localList.getLastKey();
                }

                // recreate the list while the freshly built one reports itself detached
                do {
                    PagedList.Builder builder2;
                    if (dataSource != null) {
                        dataSource.removeInvalidatedCallback(invalidatedCallback);
                    }

                    dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(invalidatedCallback);
                    builder2 = new PagedList.Builder(dataSource, config);
                    // Each retry reuses the same starting key with a new source from the factory.
                    currentList = builder2.setNotifyExecutor(notifyExecutor).setFetchExecutor(executor).setBoundaryCallback(boundaryCallback).setInitialKey(initializeKey2).build();
                } while(currentList.isDetached());

                return this.currentList;
            }
        }.getLiveData();
    }
}
