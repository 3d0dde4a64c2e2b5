package unnamed;

import io.reactivex.ObservableEmitter;

public final class CreateBranchCallback implements RetrofitCallback<BranchResponse> {
    public final ObservableEmitter<LegacyLineDetails> emitter;
    public final EventCodeResult eventCode;
    public final BpRepository repository;

    public CreateBranchCallback(EventCodeResult eventCode, BpRepository repository, ObservableEmitter<LegacyLineDetails> emitter) {
        this.eventCode = eventCode;
        this.repository = repository;
        this.emitter = emitter;
    }


    @Override
    public void onResponse(ApiCall<BranchResponse> call, ApiResponse<BranchResponse> response) {
        RuntimeChecks.checkParameterNotNull(call, "call");
        RuntimeChecks.checkParameterNotNull(response, "response");
        LegacyLineDetails branchEvent = new LegacyLineDetails();
        // 201: the branch was created and comes back in the body.
        if (response.code() == 201) {
            branchEvent.setCode(eventCode.getSuccessCode());
            BranchResponse body = response.body();
            // A null body still reports the success code, with a null fare.
            branchEvent.setFare(body == null ? null : body.getBranchDTO());
        } else {
            branchEvent.setCode(eventCode.getErrorCode());
            ApiError error = repository.parseError(response.code(), response.errorBody());
            // If parseError returns null, this check throws before any event is emitted.
            RuntimeChecks.checkNotNull(error);
            branchEvent.setMessage(error.getMessage());
        }
        // Each response emits exactly one event and then completes; transport failures go to
        // onError instead.
        emitter.onNext(branchEvent);
        emitter.onComplete();
    }

    @Override
    public void onFailure(ApiCall<BranchResponse> call, Throwable t) {
        RuntimeChecks.checkParameterNotNull(call, "call");
        RuntimeChecks.checkParameterNotNull(t, "t");
        emitter.onError(t);
    }
}
