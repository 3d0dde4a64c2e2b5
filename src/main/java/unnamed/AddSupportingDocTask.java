package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.ArrayList;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * Request that adds supporting documents to a BP and reports the result to the callback.
 */
public final class AddSupportingDocTask extends ApiTask<LegacyLineDetails> {
    public String bpId;
    public List<? extends ContentItem> contentDtos;
    public boolean forceRefresh;

    public AddSupportingDocTask(String bpId, List<? extends ContentItem> contentDTOS, ResultCallback2<LegacyLineDetails> callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(contentDTOS, "contentDTOS");
        this.bpId = bpId;
        this.contentDtos = contentDTOS;
    }

    public static final void handleResponse(AddSupportingDocTask task, LegacyLineDetails event) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        // -31 is reported as an error, -17 as a success; other codes are ignored
        switch (event.getCode()) {
            case -31:
                Intrinsics.checkNotNullExpressionValue(event, "event");
                task.deliverError(event);
                break;
            case -17:
                ResultCallback2<LegacyLineDetails> callback = task.getListener();
                // A missing callback is tolerated: the result is dropped silently.
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(event, "event");
                    callback.onSuccess(event);
                    break;
                }
                break;
        }
    }

    public static final void handleError(AddSupportingDocTask task, Throwable error) {
        Intrinsics.checkNotNullParameter(task, "this$0");
        // The transport failure is not passed on. The callback gets a fresh event carrying only
        // the generic message, while the cause goes to the log and stack trace.
        LegacyLineDetails event = new LegacyLineDetails();
        event.setMessage(GarveNexApplication.genericErrorMessage);
        GarveNexUtils.logError(task.getTag(), error.getMessage());
        error.printStackTrace();
        task.deliverError(event);
    }

    public final void load() {
        // The flag and list are read when load runs, so changes made afterwards do not affect a
        // request already subscribed.
        // The documents are "suppdocN" parts next to a "suppdoc" form label; with the flag set they
        // belong to a sales profile and go to the sales-profile service.
        subscribeInBackground(io.reactivex.Observable.defer(() -> {
                    List<UploadBodyPartMapper.UploadingImage> images = new ArrayList<>();
                    int index = 0;
                    for (ContentItem content : contentDtos) {
                        images.add(new UploadBodyPartMapper.UploadingImage(Uri.parse(content.getLocalPath()),
                                "suppdoc" + index, "img".equals(content.getContentType())));
                        index++;
                    }
                    List<MultipartBody.Part> parts = UploadBodyPartMapper.INSTANCE.toBodyParts(images);
                    RequestBody label = RequestBody.create("suppdoc", MultipartBody.FORM);
                    return LegacyLineCall.observe(forceRefresh
                            ? ClientProvider.getClient().getRetrofit().create(SalesProfileService.class).uploadSuppDocs(bpId, parts, label)
                            : LegacyLineCall.api().uploadSuppDocs(bpId, parts, label),
                            getRetryPolicy(), (event, body) -> event.setSegments(new ArrayList<>(contentDtos)));
                }),
                event -> handleResponse(this, event),
                error -> handleError(this, error));
    }

    @Override
    public String getTag() {
        return "AddSupportingDoc";
    }

    public final void deliverError(LegacyLineDetails errorEvent) {
        final ResultCallback2<LegacyLineDetails> callback = getListener();
        if (callback != null) {
            callback.onError(errorEvent);
        }
    }

    public final void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }
}
