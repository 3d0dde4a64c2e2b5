/*
 * Runs logout as an RxJava Completable. Subscribing requests a token, then waits for a
 * LogoutEvents callback. startSubscription builds this flow only for a null, empty or "-1" user
 * token; otherwise it completes at once. The subscription is tracked in a shared DisposableManager
 * until it finishes. Errors post Counter(6008).
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class LogoutCompletable: Completable() {
    companion object {
        private val disposables = DisposableManager()

        @JvmStatic
        fun startSubscription() {
            val userId = getUserToken()
            // Only run the logout flow when there is no valid user id
            val completable = if (userId.isNullOrEmpty() || "-1" == userId) {
                LogoutCompletable()
            } else {
                Completable.complete()
            }
            val disposable: Disposable = completable.applySchedulers()
                .doFinally {
                    disposables.tracker().remove(this)
                }
                .subscribeBy(onError = { EventBusHolder.bus().post(Counter(6008)) })
            disposables.tracker().add(this, disposable)
        }
    }

    override fun subscribeActual(observer: CompletableObserver?) {
        try {
            // Runs synchronously, and any exception here reaches the observer as onError.
            TokenFetcher().request().execute()
            LogoutEvents().subscribe(CompletionListener(observer))
        } catch (ex: Exception) {
            observer?.onError(ex)
        }
    }

    class CompletionListener(private val observer: CompletableObserver?) : LogoutEvents.Listener {
        override fun onCompleted() = observer?.onComplete() ?: Unit
        /**
         * Failure reaches the observer as an error with no message or cause.
         */
        override fun onFailed() = observer?.onError(Throwable()) ?: Unit
    }
}
