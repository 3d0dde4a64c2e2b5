package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Sends the selection when subscribed, on whatever thread the subscription runs.
 */
public final class SubscriptionSingle extends Single<MaterializeResult> {

    public final String bpId;

    public final Boolean skipId;

    public final String token;

    public final ListChangeRequest selection;

    public SubscriptionSingle(String bpId, ListChangeRequest selection, String token, Boolean skipId) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(selection, "selection");
        this.bpId = bpId;
        this.selection = selection;
        this.token = token;
        this.skipId = skipId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResult> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // When skipId is TRUE, the id is sent as null and the flag as true. When skipId is
            // null or FALSE, the selection's id is sent.
            MaterializeRequestDto request = new MaterializeRequestDto((this.skipId != null && this.skipId.booleanValue()) ? null : this.selection.getId(), this.selection, this.skipId != null && this.skipId.booleanValue());
            MaterializeResult result = new ApiService2().getApi().sendSelection(this.bpId, request, this.token);
            observer.onSuccess(result);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
