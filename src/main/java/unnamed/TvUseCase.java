package unnamed;

/**
 * What TvProviderFactory provides; its one use is the constructor, which takes the repository.
 */
public final class TvUseCase {
    public final TvRepository repository;

    public TvUseCase(TvRepository repository) {
        this.repository = repository;
    }
}
