/*
 * Loads a LegacyLineDetails for the stored id and routes it to the listener. load() passes the id
 * to fetch, which wraps the API call in LegacyLineCall.observe with the task's retry policy, and
 * subscribes to it through subscribeInBackground. Any result code other than the two checked ones
 * leads to no listener call. A thrown error becomes a new event that carries the application's
 * generic message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

/**
 * Requests a BranchEvent for an id: the profile's "get started" (PUT v3/.../businessprofile/{id}/getstart/,
 * the end of the onboarding steps); -17 reports success, -31 the server's error.
 */
public final class BusinessDeleteUseCase extends ApiTask<LegacyLineDetails> {

    public final String id;

    public BusinessDeleteUseCase(String id, ResultCallback2<LegacyLineDetails> listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    /**
     * fetch uses its own argument rather than the id field, so it can be called for any id; load
     * passes the stored one.
     */
    public Observable<LegacyLineDetails> fetch(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return LegacyLineCall.observe(LegacyLineCall.api().getStartedBusinessProfile(id), getRetryPolicy(), null);
    }

    public final void load() {
        subscribeInBackground(fetch(id), event -> {
            ResultCallback2<LegacyLineDetails> listener = getListener();
            // getListener can return null, and the result is then dropped without any callback.
            if (listener == null) {
                return;
            }
            if (event.getCode() == -17) {
                listener.onSuccess(event);
            } else if (event.getCode() == -31) {
                listener.onError(event);
            }
        }, error -> {
            // The listener never receives the throwable itself: it gets a fresh event with the
            // generic message, and the throwable's message is only logged under getTag().
            LegacyLineDetails event = new LegacyLineDetails();
            event.setMessage(GarveNexApplication.genericErrorMessage);
            GarveNexUtils.logError(getTag(), error.getMessage());
            ResultCallback2<LegacyLineDetails> listener = getListener();
            if (listener != null) {
                listener.onError(event);
            }
        });
    }

    @Override
    public String getTag() {
        return "GetStartBpUseCase";
    }
}
