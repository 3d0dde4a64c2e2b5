package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * A Completable that updates the chat's last-seen state each time it is subscribed.
 */
public final class LastSeenCompletable extends Completable {

    public static final Companion companion = new Companion(null);

    /**
     * One manager is shared by every tracked call.
     */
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
        new ContentInteractionDelegate().updateLastSeen(this.chatDTO);
    }

    public static final void track(ChatItem chatDTO2) {
        companion.track(chatDTO2);
    }

    public static final class Companion {

        public Companion() {
        }

        public static final void removeDisposable(Companion companion) {
            Intrinsics.checkNotNullParameter(companion, "this$0");
            LastSeenCompletable.getDisposables().getRegistry().clear(companion);
        }

        public final void track(ChatItem chatDTO2) {
            Intrinsics.checkNotNullParameter(chatDTO2, "chatDTO2");

            // Once the update terminates or is disposed, doFinally removes the registry entry
            // keyed by the companion.
            Completable doFinally = new LastSeenCompletable(chatDTO2).doFinally(() -> removeDisposable(this));
            Intrinsics.checkNotNullExpressionValue(doFinally, "SetMyLastSeenTimestampUs\u2026lDisposable.clear(this) }");
            Disposable disposable = UseCaseExecutor.subscribe(UseCaseExecutor.applySchedulers(doFinally), "SetMyLastSeenTimestampUseCase");

            // Every call registers under the same single companion key. Clearing it from one
            // finished call therefore affects that shared key for all calls.
            LastSeenCompletable.getDisposables().getRegistry().add(this, disposable);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
