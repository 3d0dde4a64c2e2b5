package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

/**
 * livedata build from paged constraints
 */
public final class PagedListBuilder<Key, Value> {
    public Key initialKey;
    public PagingDataSource.DataSourceFactory<Key, Value> dataSourceFactory;
    public Callback2.PagedListConfig configBuilt;
    public Executor fetchExecutor;
    public Callback2.PagedListBoundaryCallback boundaryCallback;

    /**
     * The notify executor is always the serial executor; only the fetch executor can be changed.
     */
    public LiveData<Callback2<Value>> build()
    {
        return PagedListBuilder.buildLiveData(initialKey, configBuilt, boundaryCallback, dataSourceFactory, TaskExecutorHolder.getSerialExecutor(), fetchExecutor);
    }

    public PagedListBuilder<Key, Value> setBoundaryCallback(Callback2.PagedListBoundaryCallback<Value> boundaryCallback) {

        this.boundaryCallback = boundaryCallback;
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

    public PagedListBuilder(PagingDataSource.DataSourceFactory<Key, Value> dataSourceFactory, Callback2.PagedListConfig config) {
        // The fetch executor stays the parallel one until setFetchExecutor is called.
        fetchExecutor = TaskExecutorHolder.getParallelExecutor();

        // A null config is reported before a null factory.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.dataSourceFactory = dataSourceFactory;
        configBuilt = config;
    }

    /**
     * Arguments are captured at the call, so setters used after build() leave an already returned
     * LiveData unchanged.
     */
    public static <Key, Value> LiveData<Callback2<Value>> buildLiveData(final Key key, Callback2.PagedListConfig config,
                                            final Callback2.PagedListBoundaryCallback boundaryCallback,
                                            final PagingDataSource.DataSourceFactory<Key, Value> dataSourceFactory, Executor notifyExecutor, Executor executor) {

        return new ComputedLiveData<Callback2<Value>>(executor) {
            public PagingDataSource<Key, Value> dataSource;
            public Callback2<Value> currentList;

            public final PagingDataSource.InvalidatedCallback invalidatedCallback =  new PagingDataSource.InvalidatedCallback() {};

            @Override
            public Callback2<Value> compute() {
                // The first load starts at the given key; later loads resume from the previous
                // list's last key.
                Object initializeKey2 = key;
                Callback2<Value> localList = this.currentList;
                if (localList != null) {
                    initializeKey2 = localList.getLastKey();
                }

                // recreate the list while the freshly built one reports itself detached
                do {
                    Callback2.PagedListBuilderImpl builder2;
                    if (dataSource != null) {
                        // The callback is moved to each new data source, so only the current one
                        // holds it.
                        dataSource.removeInvalidatedCallback(invalidatedCallback);
                    }

                    dataSource = dataSourceFactory.create();
                    dataSource.addInvalidatedCallback(invalidatedCallback);
                    builder2 = new Callback2.PagedListBuilderImpl(dataSource, config);
                    currentList = builder2.setNotifyExecutor(notifyExecutor).setFetchExecutor(executor).setBoundaryCallback(boundaryCallback).setInitialKey(initializeKey2).build();
                } while(currentList.isDetached());

                return this.currentList;
            }
        }.getLiveData();
    }
}
