/*
 * Requests a place by id through the repository's getLivePlace on a background subscription and
 * routes each emitted event to the listener. execute passes the code pair 9042/9043, then sends
 * events with code 9042 to notifySuccess and events with code -31 to notifyError. A stream failure
 * becomes a new event that carries the generic error message; it is logged under the tag and then
 * sent to notifyError.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

/**
 * Use case that loads the advanced options of a place and reports the resulting event to the listener.
 */
public final class BranchDetailsUseCase extends ApiTask<PlaceEvent> {

    public static final Companion Companion = new Companion(null);

    public final String placeId;

    public BranchDetailsUseCase(String placeId, ResultCallback2<PlaceEvent> listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        this.placeId = placeId;
    }

    @Override
    public String getTag() {
        // This string is also the log tag that the stream's error handler uses.
        return "GetAdvancedOptionsUseCase";
    }

    public final void execute() {
        Observable<PlaceEvent> observable =
                new SyncRepositoryHolder().getRepository().getLivePlace(placeId, new EventCodeResult(9042, 9043));

        subscribeInBackground(observable, event -> {
            // Codes other than 9042 and -31, including 9043, produce no callback at all.
            switch (event.getCode()) {
                case 9042:
                    notifySuccess(event);
                    break;
                case -31:
                    notifyError(event);
                    break;
            }
        }, throwable -> {
            PlaceEvent event = new PlaceEvent();

            event.setMessage(GarveNexApplication.genericErrorMessage);

            GarveNexUtils.logError(getTag(), throwable.getMessage());

            throwable.printStackTrace();

            notifyError(event);
        });
    }

    /**
     * getListener may return null, and in that case the event is dropped without error;
     * notifyError follows the same rule.
     */
    public final void notifySuccess(PlaceEvent event) {
        ResultCallback2<PlaceEvent> listener = getListener();
        if (listener != null) {
            listener.onSuccess(event);
        }
    }

    public final void notifyError(PlaceEvent event) {
        ResultCallback2<PlaceEvent> listener = getListener();
        if (listener != null) {
            listener.onError(event);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
