package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import com.garvenex.v2.dtos.NetworkException;

import retrofit2.Response;

/**
 * Reports a place review for a reason (CommentApi.reportReview); completes when the server accepts
 * it, fails with a NetworkException built from its answer otherwise.
 */
public final class ReportReviewRequest extends Completable {

    public final String reviewId;
    public final ChatMessage reason;

    public ReportReviewRequest(String reviewId, ChatMessage reason) {
        this.reviewId = reviewId;
        this.reason = reason;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<?> response = ClientProvider.getClient().getRetrofit().create(CommentApi.class)
                    .reportReview(reviewId, reason.name()).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
        } catch (Throwable error) {
            Logger.error(error.getMessage(), error, null, 4, null);
            observer.onError(error);
            return;
        }
        observer.onComplete();
    }
}
