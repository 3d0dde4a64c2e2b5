/*
 * Runs a one-shot Completable that, when subscribed, passes its chat item to
 * ContentInteractionDelegate.clear and then completes. The static track entry point wraps a new
 * instance with a doFinally cleanup and hands it to UseCaseExecutor under a use-case name. It then
 * records the returned Disposable in the shared static DisposableManager, using the companion as
 * key; the cleanup clears that key's entries when the stream ends.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class LastSeenCompletable extends Completable {

    public static final Companion companion = new Companion(null);

    public static final DisposableManager disposables = new DisposableManager();

    public final ChatItem chatDTO;

    public LastSeenCompletable(ChatItem chatDTO2) {
        Intrinsics.checkNotNullParameter(chatDTO2, "chatDTO2");
        this.chatDTO = chatDTO2;
    }

    public static final DisposableManager getDisposables() {
        return disposables;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        // The Completable contract requires onSubscribe before any other signal; an empty
        // Disposable is passed because the work below runs synchronously within this call.
        completableObserver.onSubscribe(Disposables.empty());
        new ContentInteractionDelegate().clear(this.chatDTO);
        completableObserver.onComplete();
    }

    public static final void track(ChatItem chatDTO2) {
        companion.track(chatDTO2);
    }

    public static final class Companion {

        public Companion() {
        }

        public static final void removeDisposable(Companion companion) {
            Intrinsics.checkNotNullParameter(companion, "this$0");
            LastSeenCompletable.getDisposables().getStore().clear(companion);
        }

        public final void track(ChatItem chatDTO2) {
            Intrinsics.checkNotNullParameter(chatDTO2, "chatDTO2");

            // doFinally runs after completion, error or disposal, so the store entry is cleared on
            // every outcome.
            Completable doFinally = new LastSeenCompletable(chatDTO2).doFinally(() -> removeDisposable(this));
            Intrinsics.checkNotNullExpressionValue(doFinally, "SetMyLastSeenTimestampUs\u2026lDisposable.clear(this) }");
            Disposable disposable = UseCaseExecutor.execute(doFinally, "SetMyLastSeenTimestampUseCase");

            LastSeenCompletable.getDisposables().getStore().add(this, disposable);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
