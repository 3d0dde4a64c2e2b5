/*
 * Completable that, on each subscription, fetches an access token from the shared client's auth
 * repository and saves it into TokenAuthenticator. Companion.refresh first runs
 * RequiresRefreshToken and subscribes this use case only when its Boolean is true. The resulting
 * Disposable is kept in the static tokenStore under the Companion as key until the chain ends.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class RefreshTokenUseCase extends Completable {
    public static final DisposableManager tokenStore = new DisposableManager();

    public RefreshTokenUseCase() {}

    public static final DisposableManager getTokenStore() {
        return tokenStore;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        if (observer != null) {
            // RxJava requires onSubscribe before any terminal signal, so an empty Disposable goes
            // first; the work below runs synchronously and disposing it does not stop it.
            observer.onSubscribe(Disposables.empty());
        }
        try {
            String token = ClientProvider.getClient().getAuthRepository().getAccessToken2();
            TokenAuthenticator.getInstance().saveToken(token);
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Exception e) {
            if (observer != null) {
                observer.onError(e);
            }
        }
    }

    public RefreshTokenUseCase(DefaultConstructorMarker marker) {
        this();
    }

    public static final void refresh() {
        Companion.refresh();
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The Boolean is unboxed, so null throws; true yields a new refresh, false a Completable
         * that completes at once.
         */
        public static final CompletableSource toRefreshSource(Boolean it) {
            Completable refreshTokenSource =
                    it
                            ? new RefreshTokenUseCase()
                            : Completable.complete();

            return UseCaseExecutor.io(refreshTokenSource);
        }

        public static final void clearDisposable(Companion this$0) {
            RefreshTokenUseCase.getTokenStore().getStore().clear(this$0);
        }

        // Refreshes the token only when one is required and drops the subscription once done.
        public final void refresh() {
            // doFinally removes the stored entry whether the chain completes, fails or is
            // disposed.
            Completable refreshTokenSourceNew =
                    UseCaseExecutor.execute(new RequiresRefreshToken())
                            .flatMapCompletable(required -> toRefreshSource(required))
                            .doFinally(() -> clearDisposable(this));

            Disposable disposable =
                    UseCaseExecutor.execute(refreshTokenSourceNew, "refreshToken");
            // The Disposable is stored under the Companion itself, the same key that
            // clearDisposable clears.
            RefreshTokenUseCase.getTokenStore().getStore().add(this, disposable);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
