/*
 * Sends one representative transfer in the background through ApiTask and routes the reply to the
 * listener by its code.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

/**
 * Names a new representative of a business profile (PUT .../{bpId}/representative/transfer with
 * the bp and user ids); code -17 reports success, -31 the server's error, and a stream failure an
 * event with the generic message.
 */
public final class RepresentativeSaveUseCase extends ApiTask<LegacyLineDetails> {

    public final LinkBranchRequest request;

    public RepresentativeSaveUseCase(LinkBranchRequest request, ResultCallback2<LegacyLineDetails> listener) {
        super(listener);
        this.request = request;
    }

    @Override
    public String getTag() {
        // This tag also labels the log line written when the stream fails.
        return "SaveRepresentativeUseCase";
    }

    public final void load() {
        // The bp id is read from the request, and the whole request goes as the body. ApiTask's
        // retry policy wraps the call.
        subscribeInBackground(LegacyLineCall.observe(LegacyLineCall.api().transferRepresentative(request.getBpId(), request),
                        getRetryPolicy(), null),
                event -> {
                    ResultCallback2<LegacyLineDetails> listener = getListener();
                    // When getListener returns null, the reply is dropped.
                    if (listener == null) {
                        return;
                    }
                    // Only codes -17 and -31 reach the listener; a reply with any other code calls
                    // neither callback.
                    if (event.getCode() == -17) {
                        listener.onSuccess(event);
                    } else if (event.getCode() == -31) {
                        listener.onError(event);
                    }
                },
                throwable -> {
                    // A stream failure has no server event, so a new one that carries only the
                    // generic message goes to onError, and the throwable's message is logged under
                    // the tag.
                    LegacyLineDetails event = new LegacyLineDetails();
                    event.setMessage(GarveNexApplication.genericErrorMessage);
                    GarveNexUtils.logError(getTag(), throwable.getMessage());
                    ResultCallback2<LegacyLineDetails> listener = getListener();
                    if (listener != null) {
                        listener.onError(event);
                    }
                });
    }
}
