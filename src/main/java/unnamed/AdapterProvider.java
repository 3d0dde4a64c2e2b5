package unnamed;

public final class AdapterProvider implements Factory2<BusinessProfileApi> {
    public final Provider2<DataContext> provider;

    public AdapterProvider(Provider2<DataContext> provider) {
        this.provider = provider;
    }

    @Override
    public BusinessProfileApi get() {
        return provideInstance(provider.get());
    }

    public static AdapterProvider create(Provider2<DataContext> provider) {
        return new AdapterProvider(provider);
    }

    /**
     * Builds the service from the context and passes it through checkNotNullProvided before
     * returning it.
     */
    public static BusinessProfileApi provideInstance(DataContext context) {
        var instance = RetrofitServices.createService05(context);
        return Preconditions4.checkNotNullProvided(instance);
    }
}
