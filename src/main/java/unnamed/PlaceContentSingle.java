/*
 * Single that, on subscribe, calls getPostLikes with contentId and placeId on the subscribing
 * thread. It emits either the response or the thrown error, after logging it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class PlaceContentSingle extends Single<ApiResponse<Post>> {

    public final String contentId;
    public final String placeId;

    public PlaceContentSingle(String contentId, String placeId) {
        super();
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(placeId, "placeId");

        this.contentId = contentId;
        this.placeId = placeId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super ApiResponse<Post>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The empty disposable means disposing stops neither the call in progress nor the callback
        // that follows.
        observer.onSubscribe(Disposables.empty());
        ApiResponse<Post> result;
        try {
            result = new SyncRepositoryHolder().getRepository().getPostLikes(contentId, placeId);
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
            // Returning here keeps onSuccess from running after onError.
            return;
        }
        // onSuccess sits outside the try, so an exception it throws does not become an onError
        // call.
        observer.onSuccess(result);
    }
}
