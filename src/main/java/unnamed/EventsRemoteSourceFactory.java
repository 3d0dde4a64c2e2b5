/*
 * Dagger factory that creates a new EventsRemoteSource on each get call, taking the PlacesApi from
 * the injected provider at that moment. create wraps a provider, and the static provide builds the
 * source directly from an API instance.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventsRemoteSourceFactory implements Factory<EventsRemoteSource> {
  public final Provider<PlacesApi> providerProvider;

  public EventsRemoteSourceFactory(Provider<PlacesApi> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public EventsRemoteSource get() {
    return provide(providerProvider.get());
  }

  public static EventsRemoteSourceFactory create(Provider<PlacesApi> providerProvider) {
    return new EventsRemoteSourceFactory(providerProvider);
  }

  public static EventsRemoteSource provide(PlacesApi api) {
    return new EventsRemoteSource(api);
  }
}
