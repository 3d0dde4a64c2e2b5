/*
 * Runs content actions for one event and reports each action through its own LiveData of Resource
 * values. Every action first posts loading(true), starts a use case through UseCaseExecutor, then
 * posts success or failure. For report and hide, and for photos when asked, a doFinally step then
 * posts loading(false). Each subscription is registered with addDisposable from
 * DisposingViewModel, and the static helpers receive the view model explicitly as the bodies of
 * the subscribers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class ContentActionViewModel extends DisposingViewModel {

    /**
     * Passed into every request object, so all actions of one instance act on the same event.
     */
    public final String eventId;
    public final MutableLiveData<Resource<Boolean>> hideState;
    public final MutableLiveData<Resource<List<ContentItem>>> photosState;
    public final MutableLiveData<Resource<List<String>>> removedContentsState;
    public final MutableLiveData<Resource<Boolean>> reportState;

    /**
     * All four holders start with no value, so observers get nothing until an action runs.
     */
    public ContentActionViewModel(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
        this.reportState = new MutableLiveData<>();
        this.hideState = new MutableLiveData<>();
        this.photosState = new MutableLiveData<>();
        this.removedContentsState = new MutableLiveData<>();
    }

    /**
     * Exposes the mutable holder as read-only LiveData so observers cannot post values.
     */
    public final LiveData<Resource<Boolean>> getReportState() {
        return (LiveData) this.reportState;
    }

    public final LiveData<Resource<Boolean>> getHideState() {
        return (LiveData) this.hideState;
    }

    public final void reportContent(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Loading is posted before the request starts, so observers see it before any result.
        this.reportState.setValue(Resource.Companion.loading(true));
        final ContentActionViewModel viewModel = this;
        // doFinally sits before subscribe, so in RxJava it runs after the success or error
        // callback: observers see loading(true), then success(true) or the failure, then
        // loading(false).
        Disposable it = UseCaseExecutor.execute(new ReportRequest(this.eventId, contentId)).doFinally(() -> hideReportLoading(viewModel)).subscribe(() -> showReportSuccess(viewModel), throwable -> showReportError(viewModel, throwable));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        addDisposable(it);
    }

    public static final void hideReportLoading(ContentActionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.reportState.setValue(Resource.Companion.loading(false));
    }

    public static final void showReportSuccess(ContentActionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.reportState.setValue(Resource.Companion.success(true));
    }

    /**
     * Posts the throwable as a failure; checkNotNullExpressionValue rejects a null throwable
     * first.
     */
    public static final void showReportError(ContentActionViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData state = viewModel.reportState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
    }

    public final void removeContents(String contentId, final List<String> contentIdsToRemove) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentIdsToRemove, "contentIdsToRemove");
        this.removedContentsState.setValue(Resource.Companion.loading(true));
        final ContentActionViewModel viewModel = this;
        Disposable it = UseCaseExecutor.execute(new ReportRequest(this.eventId, contentId)).subscribe(() -> removeContentsSuccess(viewModel, contentIdsToRemove), throwable -> removeContentsError(viewModel, throwable));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        addDisposable(it);
    }

    public static final void removeContentsSuccess(ContentActionViewModel viewModel, List contentIdsToRemove) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(contentIdsToRemove, "$contentIdsToRemove");
        // The caller's contentIdsToRemove list is posted unchanged as the result.
        viewModel.removedContentsState.setValue(Resource.Companion.success(contentIdsToRemove));
    }

    public static final void removeContentsError(ContentActionViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData state = viewModel.removedContentsState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
        // After the failure is posted, loading(false) follows, so the last value an observer sees
        // on error is the loading state.
        viewModel.removedContentsState.setValue(Resource.Companion.loading(false));
    }

    public final void loadItemPhotos(List<? extends ContentItem> itemPhotos, final boolean hideLoadingOnFinish) {
        Intrinsics.checkNotNullParameter(itemPhotos, "itemPhotos");
        this.photosState.setValue(Resource.Companion.loading(true));
        final ContentActionViewModel viewModel = this;
        // Example: with hideLoadingOnFinish false, observers see loading(true) then
        // success(photos) and never loading(false); with true, loading(false) follows the result.
        Disposable it = UseCaseExecutor.applySingleSchedulers(new PhotosRequest(this.eventId, itemPhotos), null, null, 3, null).doFinally(() -> hidePhotosLoading(hideLoadingOnFinish, viewModel)).subscribe((photos) -> photosLoaded(viewModel, photos), (throwable) -> photosError(viewModel, throwable));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        addDisposable(it);
    }

    /**
     * Runs on success, on error or on disposal, and does nothing unless the caller asked for the
     * loading state to be cleared.
     */
    public static final void hidePhotosLoading(boolean hideLoadingOnFinish, ContentActionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (hideLoadingOnFinish) {
            viewModel.photosState.setValue(Resource.Companion.loading(false));
        }

    }

    /**
     * Posts the loaded list as given, including an empty one.
     */
    public static final void photosLoaded(ContentActionViewModel viewModel, List photos) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.photosState.setValue(Resource.Companion.success(photos));
    }

    public static final void photosError(ContentActionViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData state = viewModel.photosState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
    }

    public final void hideContents(List<String> contentsId) {
        Intrinsics.checkNotNullParameter(contentsId, "contentsId");
        this.hideState.setValue(Resource.Companion.loading(true));
        final ContentActionViewModel viewModel = this;
        // The ids are wrapped in a ContentsDTO and sent in a RemoveContentRequest for this event;
        // the state sequence matches reportContent.
        Disposable it = UseCaseExecutor.execute(new RemoveContentRequest(this.eventId, new ContentsDTO(contentsId))).doFinally(() -> hideContentsLoading(viewModel)).subscribe(() -> showContentsHidden(viewModel), (throwable) -> hideError(viewModel, throwable));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        addDisposable(it);
    }

    public static final void hideError(ContentActionViewModel viewModel, Throwable it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData state = viewModel.hideState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        state.setValue(companion.failure(it));
    }

    /**
     * Runs whether the hide request succeeds, fails or is disposed.
     */
    public static final void hideContentsLoading(ContentActionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.hideState.setValue(Resource.Companion.loading(false));
    }

    public static final void showContentsHidden(ContentActionViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.hideState.setValue(Resource.Companion.success(true));
    }

    public final LiveData<Resource<List<ContentItem>>> getPhotosState() {
        return (LiveData) this.photosState;
    }

    public final LiveData<Resource<List<String>>> getRemovedContentsState() {
        return (LiveData) this.removedContentsState;
    }
}
