/*
 * Retrofit callback that turns a branch-creation response into one LegacyLineDetails event on an
 * RxJava emitter. A 201 status gives the event code's primary value and the body's branch DTO. Any
 * other status gives the secondary value and the message the repository parses from the error
 * body. Transport failures reach the emitter as errors instead.
 */
package unnamed;

import io.reactivex.ObservableEmitter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CreateBranchCallback implements Callback<BranchResponse> {
    public final ObservableEmitter<LegacyLineDetails> emitter;
    public final EventCodeResult eventCode;
    public final BpRepository repository;

    public CreateBranchCallback(EventCodeResult eventCode, BpRepository repository, ObservableEmitter<LegacyLineDetails> emitter) {
        this.eventCode = eventCode;
        this.repository = repository;
        this.emitter = emitter;
    }


    @Override
    public void onResponse(Call<BranchResponse> call, Response<BranchResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LegacyLineDetails branchEvent = new LegacyLineDetails();
        // 201: the branch was created and comes back in the body.
        if (response.code() == 201) {
            branchEvent.setCode(eventCode.getPrimaryValue());
            BranchResponse body = response.body();
            // A 201 with an empty body still emits the event, just with a null fare.
            branchEvent.setFare(body == null ? null : body.getBranchDTO());
        } else {
            branchEvent.setCode(eventCode.getSecondaryValue());
            ApiError error = repository.parseResponse(response.code(), response.errorBody());
            // If the repository returns no error object, this check throws and nothing is emitted
            // for the response.
            Intrinsics.checkNotNull(error);
            branchEvent.setMessage(error.getMessage());
        }
        // Each response emits exactly one event and then completes the stream.
        emitter.onNext(branchEvent);
        emitter.onComplete();
    }

    @Override
    public void onFailure(Call<BranchResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        emitter.onError(t);
    }
}
