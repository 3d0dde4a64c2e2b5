package unnamed;

/**
 * Factory that creates the {@link UserApi} from the {@link DataContext}.
 *
 */
public final class Factory3
        implements Factory2<UserApi> {
    public final Provider2<DataContext> provider;

    public Factory3(Provider2<DataContext> provider) {
        this.provider = provider;
    }

    public static Factory3 create(Provider2<DataContext> provider) {
        return new Factory3(provider);
    }

    /**
     * Builds the UserApi from the data context and fails at once if creation returns null.
     */
    public static UserApi provideValue(DataContext dataContext) {
        return Preconditions4.checkNotNullProvided(RetrofitServices.createUserApi(dataContext));
    }

    @Override
    public UserApi get() {
        // Each call builds a new UserApi from the current context, and nothing is cached.
        return provideValue(provider.get());
    }
}
