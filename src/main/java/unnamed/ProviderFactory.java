/*
 * Factory whose get call takes a DataContext from the wrapped provider and passes it to
 * RetrofitServices to build an EventsApiService. The result goes through thd.d before it is
 * returned.
 */
package unnamed;

public final class ProviderFactory implements qhd<EventsApiService> {
    public final gkd<DataContext> provider;

    public ProviderFactory(gkd<DataContext> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(gkd<DataContext> groupContext) {
        return new ProviderFactory(groupContext);
    }

    public static EventsApiService provideRepository(DataContext context) {
        return thd.d(RetrofitServices.createEventsApiService(context));
    }

    @Override
    public EventsApiService get() {
        return provideRepository(this.provider.get());
    }
}
