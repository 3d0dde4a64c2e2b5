package unnamed;

/**
 * Every get builds a new EventsRemoteSource from a PlacesApi fetched from the provider at that
 * moment.
 */
public final class ViewModelFactory2 implements Factory2<EventsRemoteSource> {
  public final Provider2<PlacesApi> providerProvider;

  public ViewModelFactory2(Provider2<PlacesApi> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public EventsRemoteSource get() {
    return provide(providerProvider.get());
  }

  public static ViewModelFactory2 create(Provider2<PlacesApi> providerProvider) {
    return new ViewModelFactory2(providerProvider);
  }

  public static EventsRemoteSource provide(PlacesApi api) {
    return new EventsRemoteSource(api);
  }
}
