package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes one of an event's contents its primary photo (PUT v1/places/events/{eventId}/content/{contentId},
 * EventRepository.linkContentToEvent); the event photos screen's "make primary" action, sent through
 * ContentActionViewModel.reportContent. Runs on the subscribing thread; a failure is logged and passed on.
 */
public final class ReportRequest extends Completable {
    public final String eventId;
    public final String contentId;

    public ReportRequest(String eventId, String contentId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        this.eventId = eventId;
        this.contentId = contentId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        try {
            new SyncRepositoryHolder().getRepository().linkContentToEvent(eventId, contentId);
            observer.onComplete();
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
