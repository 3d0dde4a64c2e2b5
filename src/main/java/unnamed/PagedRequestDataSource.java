/*
 * Feeds a page-keyed paging list from a factory that takes a page key and the last known
 * initial-request value, and returns a DataPage to subscribe to. Each load calls requestPage with
 * a key, 1 for the initial load and params.key otherwise, plus a handler that turns the response
 * into the callback's keys. Successful responses update initialRequest, which later requests send
 * back. Errors go to errorLiveData instead of the paging callback. Each subscription is stored
 * under its page key until its request ends.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

public final class PagedRequestDataSource<T> extends PageKeyedDataSource<Integer, T> {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts at 0 and is replaced by each loaded response's value, so every page request carries
     * what the most recent response reported.
     */
    public long initialRequest;
    public final Function2<Integer, Long, DataPage<T>> useCaseFactory;
    public final MutableLiveData<Throwable> errorLiveData;
    public final DisposableManager disposables;

    public PagedRequestDataSource(Function2<? super Integer, ? super Long, ? extends DataPage<T>> useCaseFactory,
            MutableLiveData<Throwable> errorLiveData) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(errorLiveData, "errorLiveData");
        // The cast only narrows the wildcard generic type for storage; the same function object is
        // kept.
        this.useCaseFactory = (Function2<Integer, Long, DataPage<T>>) (Function2) useCaseFactory;
        this.errorLiveData = errorLiveData;
        this.disposables = new DisposableManager();
    }

    /**
     * Runs from doFinally after success, error or disposal, and disposes whatever the store holds
     * for this page key.
     */
    public static final void onPageRequestFinished(PagedRequestDataSource source, int requestKey) {
        Intrinsics.checkNotNullParameter(source, "this$0");
        source.disposables.getStore().dispose(requestKey);
    }

    public static final void onPageLoaded(PagedRequestDataSource source, Function1 successCallback,
            GenericPagedResponse response) {
        Intrinsics.checkNotNullParameter(source, "this$0");
        Intrinsics.checkNotNullParameter(successCallback, "$successCallback");
        // initialRequest is set before the handler runs, so a load the handler triggers already
        // sends the new value.
        source.initialRequest = response.getInitialRequest();
        Intrinsics.checkNotNullExpressionValue(response, "it");
        successCallback.invoke(response);
    }

    public static final void onPageError(PagedRequestDataSource source, Throwable error) {
        Intrinsics.checkNotNullParameter(source, "this$0");
        // postValue allows the error to be reported from any thread. The paging callback receives
        // no result for this load.
        source.errorLiveData.postValue(error);
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params,
            PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object key = params.key;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        requestPage(((Number) key).intValue(), new AfterPageHandler(params, callback));
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params,
            PageKeyedDataSource.LoadCallback<Integer, T> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Object key = params.key;
        Intrinsics.checkNotNullExpressionValue(key, "params.key");
        requestPage(((Number) key).intValue(), new BeforePageHandler(params, callback));
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params,
            PageKeyedDataSource.LoadInitialCallback<Integer, T> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The first page always uses key 1; the handlers derive the next and previous keys from
        // it.
        requestPage(1, new InitialPageHandler(callback));
    }

    // Runs the request for the page and keeps its subscription until the request finishes.
    public final void requestPage(int requestKey, Function1<? super GenericPagedResponse<T>, Unit> successCallback) {
        PagedRequestDataSource<T> source = this;
        // doFinally sits before subscribe, so onPageRequestFinished runs after the success or
        // error callback has been called.
        Disposable disposable = useCaseFactory.invoke(requestKey, this.initialRequest)
                .doFinally(() -> onPageRequestFinished(source, requestKey))
                .subscribe(response -> onPageLoaded(source, successCallback, response),
                        error -> onPageError(source, error));
        DisposableMap bucket = this.disposables.getStore();
        Integer key = requestKey;
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        // Stored under the page key, so the request's end disposes it with any other of that page.
        bucket.add(key, disposable);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
