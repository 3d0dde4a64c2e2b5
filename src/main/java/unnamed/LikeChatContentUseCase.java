package unnamed;

public final class LikeChatContentUseCase extends ContentUseCase {

    /**
     * Each instance builds a new RepositoryHolder3 to get the comment service.
     */
    public LikeChatContentUseCase(Content content) {
        super(content, new LikeChatContentFunction(new RepositoryHolder3().getRepository()));
    }
}
