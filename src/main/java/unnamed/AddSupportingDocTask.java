package unnamed;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * Request that adds supporting documents to a BP and reports the result to the callback.
 */
public final class AddSupportingDocTask extends ApiTask<LegacyLineDetails> {
    public String bpId;
    public List<? extends ContentItem> contentDtos;
    public final ApiService2 api;
    public boolean forceRefresh;

    public AddSupportingDocTask(String bpId, List<? extends ContentItem> contentDTOS, ResultCallback2<LegacyLineDetails> callback) {
        super(callback);
        NullChecks.checkParameterNotNull(bpId, "bpId");
        NullChecks.checkParameterNotNull(contentDTOS, "contentDTOS");
        this.bpId = bpId;
        this.contentDtos = contentDTOS;
        api = new ApiService2();
    }

    public static final void handleResponse(AddSupportingDocTask task, LegacyLineDetails event) {
        NullChecks.checkParameterNotNull(task, "this$0");
        // -31 is reported as an error, -17 as a success; other codes are ignored
        switch (event.getCode()) {
            case -31:
                NullChecks.checkValueNotNull(event, "event");
                task.deliverError(event);
                break;
            case -17:
                ResultCallback2<LegacyLineDetails> callback = task.getCallback();
                // A missing callback is tolerated: the result is dropped silently.
                if (callback != null) {
                    NullChecks.checkValueNotNull(event, "event");
                    callback.onSuccess(event);
                    break;
                }
                break;
        }
    }

    public static final void handleError(AddSupportingDocTask task, Throwable error) {
        NullChecks.checkParameterNotNull(task, "this$0");
        // The transport failure is not passed on. The callback gets a fresh event carrying only
        // the generic message, while the cause goes to the log and stack trace.
        LegacyLineDetails event = new LegacyLineDetails();
        event.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError(task.getTaskName(), error.getMessage());
        error.printStackTrace();
        task.deliverError(event);
    }

    public final void load() {
        // The flag and list are read when load runs, so changes made afterwards do not affect a
        // request already subscribed.
        subscribe(api.getService().addSupportingDocs(bpId, contentDtos, forceRefresh, getContext()),
                event -> handleResponse(this, event),
                error -> handleError(this, error));
    }

    @Override
    public String getTaskName() {
        return "AddSupportingDoc";
    }

    public final void deliverError(LegacyLineDetails errorEvent) {
        final ResultCallback2<LegacyLineDetails> callback = getCallback();
        if (callback != null) {
            callback.onError(errorEvent);
        }
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }
}
