package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the callback-style use cases: runs their requests off the main thread, delivers the
 * results on it, reports to the callback set on it, and keeps the subscriptions until dispose.
 */
public abstract class BaseUseCase<T> {
    public ResultCallback2<T> callback;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ResultCallback2<T> getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback2<T> callback) {
        this.callback = callback;
    }

    public void notifySuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void notifyError(T result) {
        if (callback != null) {
            callback.onError(result);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        disposables.clear();
    }

    public Disposable execute(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
        addDisposable(disposable);
        return disposable;
    }
}
