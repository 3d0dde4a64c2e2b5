package unnamed;

public final class LikeChatContentUseCase extends ContentUseCase {

    /**
     * Each instance builds a new RepositoryHolder to get the like-chat repository.
     */
    public LikeChatContentUseCase(PhotoAlbumContentDTO content) {
        super(content, new LikeChatContentFunction(new RepositoryHolder().getLikeChatRepository()));
    }
}
