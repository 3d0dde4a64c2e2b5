package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;

import retrofit2.Response;

/**
 * The like toggle of a chat content item (ReactionPresenter, action 75): a content the user already
 * liked has its like taken back (CommentService.removeLike), any other is liked
 * (CommentApi.likeChatContent, which answers the new like). The content comes back with its like
 * flag, like id and count set.
 */
public final class LikeUseCase {

    private LikeUseCase() {
    }

    public static Single<Content> create(final Content content, int action) {
        return Single.fromCallable(() -> {
            CommentApi api = ClientProvider.getClient().getRetrofit().create(CommentApi.class);
            if (content.isAlreadyLiked()) {
                return new CommentService(api).removeLike(content);
            }
            Response<ApiResponse<Like>> response = api.likeChatContent(content.getId()).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
            Like like = response.body() != null ? response.body().getEntity() : null;
            content.setAlreadyLiked(true);
            content.setLikes(content.getLikes() + 1);
            if (like != null) {
                content.setLikeId(like.getId());
            }
            return content;
        });
    }
}
