/*
 * Fetches a branch's advanced options in the background and reports the outcome to a
 * ResultCallback2. execute subscribes to the API call with result codes -17 and -31, and passes
 * each event to handleResponse, which calls notifySuccess or notifyError according to the code.
 * When the call throws, handleFailure logs the error and sends notifyError a new event that
 * carries the generic error message. If the listener is null, neither notify method has any
 * effect.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;

public final class BranchUseCase extends ApiTask<LegacyLineDetails> {

    public final String branchId;

    public static final Companion Companion = new Companion(null);

    public BranchUseCase(String branchId, ResultCallback2<LegacyLineDetails> listener) {
        super(listener);
        // Rejects a null branchId before it is stored; a null value makes the Kotlin intrinsic
        // throw.
        Intrinsics.checkNotNullParameter(branchId, "branchId");

        this.branchId = branchId;
    }

    public final void execute() {
        // Captured so the lambdas can pass this use case to the static handlers.
        BranchUseCase useCase = this;

        // These codes pair with handleResponse: -17 goes to success and -31 to error.
        // The advanced options of the temporal (not yet active) branch.
        subscribeInBackground(LegacyLineCall.observe(LegacyLineCall.api().getAdvancedOptions(this.branchId),
                        new EventCodeResult(-17, -31), (event, body) -> event.setInfo(body.getEntity())),
                (event) -> {
                    // Every event the call emits goes to handleResponse, which chooses the
                    // callback from the event code.
                    handleResponse(useCase, event);
                },
                (throwable) -> {
                    // Errors thrown by the call come here, not to handleResponse.
                    handleFailure(useCase, throwable);
                });
    }

    public final void notifySuccess(LegacyLineDetails event) {
        ResultCallback2<LegacyLineDetails> listener = this.getListener();
        if (listener != null) {
            listener.onSuccess(event);
        }

    }

    public final void notifyError(LegacyLineDetails event) {
        ResultCallback2<LegacyLineDetails> listener = this.getListener();
        if (listener != null) {
            listener.onError(event);
        }

    }

    @Override
    public String getTag() {
        // Used as the log tag when handleFailure records an error.
        return "GetAdvOptionsTmpLocationUseCase";
    }

    public static final void handleResponse(BranchUseCase useCase, LegacyLineDetails event) {
        // Events with any code other than -31 or -17 are dropped, and the listener gets no
        // callback.
        switch (event.getCode()) {
            case -31:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                useCase.notifyError(event);
                break;
            case -17:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                useCase.notifySuccess(event);
        }

    }

    public static final void handleFailure(BranchUseCase useCase, Throwable throwable) {
        // The new event gets only the generic message; no code is set on it.
        LegacyLineDetails event = new LegacyLineDetails();
        event.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError(useCase.getTag(), throwable.getMessage());
        throwable.printStackTrace();
        useCase.notifyError(event);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
