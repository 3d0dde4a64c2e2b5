/*
 * Dagger factory for CommentApi. Each get call takes a Retrofit instance from the provider, passes
 * it to RetrofitServices.createRepositoryContract2, and runs the result through a not-null check
 * before returning it. Creation therefore runs again on every get call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryFactory implements Factory<CommentApi> {
  public final Provider<Retrofit> provider;

  public RepositoryFactory(final Provider<Retrofit> provider) {
    this.provider = provider;
  }

  @Override
  public CommentApi get() {
    return provideRepository(provider.get());
  }

  public static RepositoryFactory create(final Provider<Retrofit> provider) {
    return new RepositoryFactory(provider);
  }

  public static CommentApi provideRepository(final Retrofit appContext) {
    return Preconditions4.checkNotNullProvided(RetrofitServices.createRepositoryContract2(appContext));
  }
}
