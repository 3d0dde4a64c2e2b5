package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes contents from an event (DELETE v1/places/events/{eventId}/content with the ids as body;
 * EventRepository.inviteContacts). Runs on the subscribing thread; a failure is logged and passed on.
 */
public final class RemoveContentRequest extends Completable {
    public final String eventId;
    public final ContentsDTO contents;

    public RemoveContentRequest(String eventId, ContentsDTO contents) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(contents, "contents");
        this.eventId = eventId;
        this.contents = contents;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            new SyncRepositoryHolder().getRepository().inviteContacts(eventId, contents);
            observer.onComplete();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
