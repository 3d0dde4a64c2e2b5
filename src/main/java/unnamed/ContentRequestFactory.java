package unnamed;

import io.reactivex.Single;

/**
 * A content's details for the album detail screen (PhotoAlbumPresenter2.onContentTapped): a chat's
 * media album (type 75) asks the chat contents call, every other album the place contents call,
 * as ContentSingle.Factory picks the chat variant by the same type.
 */
public final class ContentRequestFactory {

    private ContentRequestFactory() {
    }

    public static Single<ContentItem> createDetailRequest(final Content content, final int albumType) {
        return Single.fromCallable(() -> {
            CommentService service = new RepositoryHolder3().getRepository();
            return albumType == 75 ? service.getContentDetail(content) : service.getContent(content);
        });
    }
}
