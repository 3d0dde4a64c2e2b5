package unnamed;

import io.reactivex.Single;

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
            return new CommentService(api).likeChatContent(content);
        });
    }
}
