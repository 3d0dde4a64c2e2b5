/*
 * Base for a paged data source that can report itself invalid, keeps invalidation listeners, and
 * offers a factory for new sources. LoadCallbackHelper delivers one load's outcome to a
 * PageResult2.Receiver. dispatchOnExecutor sets callbackCalled under the lock, so a second result
 * or error throws. It then runs dispatchToCallback on the executor if one is set, or else on the
 * calling thread. dispatchIfInvalid ends a load early with an empty result once the source reports
 * invalid.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PagingDataSource<Key, Value> {

    /**
     * Atomic flag read by isInvalid. It starts false, and a helper's dispatchIfInvalid sends an
     * empty result once it reads true.
     */
    public AtomicBoolean invalidated = new AtomicBoolean(false);

    /**
     * Copy-on-write list: each add or remove copies the array. Duplicates are kept, so a callback
     * added twice needs two removes.
     */
    public CopyOnWriteArrayList<InvalidatedCallback> invalidationCallbacks =
            new CopyOnWriteArrayList<>();

    public boolean isInvalid() {
        return invalidated.get();
    }

    public interface InvalidatedCallback{}

    public void addInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        invalidationCallbacks.add(onInvalidatedCallback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback onInvalidatedCallback) {
        invalidationCallbacks.remove(onInvalidatedCallback);
    }

    public abstract boolean isContiguous();

    /**
     * Factory for {@link PagingDataSource}s.
     *
     * @param <Key> Key identifying items in DataSource.
     * @param <Value> Type of items in the list loaded by the DataSources.
     */
    public abstract static class DataSourceFactory<Key, Value> {
        public abstract PagingDataSource<Key, Value> create();
    }

    public static class LoadCallbackHelper<T> {

        /**
         * Guards executor and callbackCalled, so checking and setting the once-only flag and
         * reading the executor happen as one step against concurrent dispatches or setExecutor
         * calls.
         */
        public final Object lock = new Object();
        /**
         * Load kind, passed back unchanged as the first argument of every receiver call, so one
         * receiver can tell its loads apart.
         */
        public final int type;
        public Executor executor = null;

        public final PageResult2.Receiver<T> callback;
        public final PagingDataSource dataSource;

        public boolean callbackCalled = false;

        public LoadCallbackHelper(
                PagingDataSource dataSource,
                int type,
                Executor mainThreadExecutor,
                PageResult2.Receiver<T> callback) {
            this.dataSource = dataSource;
            this.type = type;
            this.executor = mainThreadExecutor;
            this.callback = callback;
        }

        public void setExecutor(Executor executor) {
            synchronized (lock) {
                this.executor = executor;
            }
        }

        /**
         * @return True if we detected invalidate and dispatched a callback, false otherwise.
         */
        public boolean dispatchIfInvalid() {
            if (dataSource.isInvalid()) {
                onResult(PageResult2.empty());
                return true;
            } else {
                return false;
            }
        }

        /**
         * A non-null result goes to onPageResult. Otherwise the error and retryable flag go to
         * onPageError, so a null result reaches onPageError even when the error is also null.
         */
        public void dispatchToCallback(
                final PageResult2<T> result,
                final Throwable error,
                boolean retryable) {
            if (result != null) {
                callback.onPageResult(type, result);
            } else {
                callback.onPageError(type, error, retryable);
            }
        }

        // Dispatches at most once, on the executor when one is set.
        public final void dispatchOnExecutor(
                final PageResult2<T> result,
                final Throwable error,
                boolean retryable) {
            final Executor executor;
            // The executor is copied to a local under the lock and the receiver runs outside it,
            // so a slow receiver never holds the lock.
            synchronized (lock) {
                if (callbackCalled) {
                    throw new IllegalStateException("callback.onResult/onError already called,"
                            + " cannot call again.");
                }
                callbackCalled = true;
                executor = this.executor;
            }
            // With no executor, the receiver runs synchronously on the caller's thread before this
            // method returns.
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        dispatchToCallback(result, error, retryable);
                    }
                });
            } else {
                dispatchToCallback(result, error, retryable);
            }
        }

        /**
         * Reports a success with no error and retryable false. Calling it again, or after
         * dispatchIfInvalid has fired, throws IllegalStateException.
         */
        public void onResult(final PageResult2<T> result) {
            dispatchOnExecutor(result, null, false);
        }
    }

}
