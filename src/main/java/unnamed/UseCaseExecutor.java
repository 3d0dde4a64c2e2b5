package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs use cases off the main thread and delivers their results on it.
 */
public final class UseCaseExecutor {

    private UseCaseExecutor() {
    }

    public static Completable execute(Completable useCase) {
        return useCase.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts the use case at once; a failure is logged under the given name.
     */
    public static Disposable execute(Completable useCase, String name) {
        return execute(useCase).subscribe(
                () -> Logger.log(name + " done", name),
                throwable -> Logger.log(name + " failed: " + throwable, name));
    }

    /**
     * Starts the stream as it is (its schedulers set by the caller); the end or a failure is
     * logged under the given name.
     */
    public static <T> Disposable executeWithTag(Observable<T> useCase, String name) {
        return useCase.subscribe(
                result -> { },
                throwable -> Logger.log(name + " failed: " + throwable, name),
                () -> Logger.log(name + " done", name));
    }

    public static <T> Single<T> executeList(Single<T> useCase) {
        return useCase.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> execute(Single<T> useCase) {
        return executeList(useCase);
    }

    public static <T> Single<T> executeSingle(Single<T> useCase) {
        return executeList(useCase);
    }

    public static <T> Observable<T> execute(Observable<T> useCase) {
        return useCase.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable executeCompletable(Completable useCase) {
        return execute(useCase);
    }

    /**
     * The use case on the io pool, its result left there (a step of a longer chain).
     */
    public static Completable io(Completable useCase) {
        return useCase.subscribeOn(Schedulers.io());
    }

    /**
     * useCase on the given schedulers; in the mask, bit 1 leaves the work on the io pool and bit 2
     * the result on the main thread.
     */
    public static <T> Single<T> applySingleSchedulers(Single<T> useCase, Scheduler subscribeOn, Scheduler observeOn, int mask, Object marker) {
        return useCase.subscribeOn((mask & 1) != 0 ? Schedulers.io() : subscribeOn)
                .observeOn((mask & 2) != 0 ? AndroidSchedulers.mainThread() : observeOn);
    }
}
