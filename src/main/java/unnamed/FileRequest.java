package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import com.garvenex.v2.dtos.NetworkException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reports a content for a reason (the full-screen viewer's "report as inappropriate / spam":
 * CommentApi.reportContent); completes when the server accepts it, fails with a NetworkException
 * built from its answer otherwise.
 */
public class FileRequest extends Completable {

    public final String contentId;
    public final ChatMessage reason;

    public FileRequest(String contentId, ChatMessage reason) {
        this.contentId = contentId;
        this.reason = reason;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<?> response = call(ClientProvider.getClient().getRetrofit().create(CommentApi.class)).execute();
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

    /** The report call; ReportReviewRequest sends a review's. */
    protected Call<?> call(CommentApi api) {
        return api.reportContent(contentId, reason.name());
    }
}
