package unnamed;

/**
 * The repository that TvProviderFactory hands to TvUseCase; no file calls a member of it.
 */
public interface TvRepository {
}
