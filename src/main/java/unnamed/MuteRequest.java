package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

import com.garvenex.v2.dtos.NetworkException;

import retrofit2.Response;

/**
 * Mutes the comment notifications of a content item (CommentApi.muteContent); completes when the
 * server accepts it, fails with a NetworkException built from its answer otherwise.
 */
public class MuteRequest extends Completable {

    public final ContentItem content;

    public MuteRequest(ContentItem content) {
        this.content = content;
    }

    public Response<?> send(CommentApi api) throws Exception {
        return api.muteContent(content.getId()).execute();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            Response<?> response = send(ClientProvider.getClient().getRetrofit().create(CommentApi.class));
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
