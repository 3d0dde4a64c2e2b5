/*
 * Requests a shareable link for an entity and publishes progress and outcome through a single
 * LiveData of Resource<String>. shareEntityByLink marks loading, runs the use case, then stores
 * success with the link or failure with the error. loading(false) is set afterwards in every end
 * case, disposal included. The subscription goes to the base class for disposal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

public final class ShareEntityViewModel extends DisposingViewModel {
    public final MutableLiveData<Resource<String>> shareLink;

    public ShareEntityViewModel() {
        MutableLiveData<Resource<String>> mutableLiveData = new MutableLiveData<>();
        this.shareLink = mutableLiveData;
    }

    public final LiveData<Resource<String>> getShareLink() {
        return this.shareLink;
    }

    public final void shareEntityByLink(ContentActionRequest shareEntityByLinkDTO) {
        Intrinsics.checkNotNullParameter(shareEntityByLinkDTO, "shareEntityByLinkDTO");
        Resource<String> value = this.shareLink.getValue();
        Resource.Companion companion = Resource.Companion;
        // Skip when a request is already loading.
        if (!Intrinsics.areEqual(value, companion.loading(true))) {
            // Setting loading before subscribing makes a second call during the request hit the
            // guard above.
            this.shareLink.setValue(companion.loading(true));
            ShareEntityViewModel viewModel = this;
            // doFinally runs after the success or failure callback, so observers see the result
            // first and then loading(false).
            Disposable subscribe = UseCaseExecutor.execute(new GetShareEntityByLinkUseCase(shareEntityByLinkDTO))
                    .doFinally(() -> onShareFinished(viewModel))
                    .subscribe(link -> onShareLinkReceived(viewModel, link), it -> onShareFailed(viewModel, it));
            Intrinsics.checkNotNullExpressionValue(subscribe, "GetShareEntityByLinkUseC\u2026ror(it)\n                }");
            addDisposable(subscribe);
        }
    }

    public static final void onShareFinished(ShareEntityViewModel this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.shareLink.setValue(Resource.Companion.loading(false));
    }

    public static final void onShareLinkReceived(ShareEntityViewModel this$0, DynamicLinkResponseDTO link) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String link2 = link.getLink();
        // A null link sets no success value; only the later loading(false) follows.
        if (link2 != null) {
            this$0.shareLink.setValue(Resource.Companion.success(link2));
        }
    }

    public static final void onShareFailed(ShareEntityViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MutableLiveData<Resource<String>> mutableLiveData = this$0.shareLink;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        mutableLiveData.setValue(companion.failure(it));
    }
}
