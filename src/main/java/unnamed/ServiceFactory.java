/*
 * A Dagger factory for PictureApi. Each get() takes a Retrofit from the provider and passes it to
 * RetrofitServices.createPictureApi, and a null result fails Dagger's provides null check.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory
implements Factory<PictureApi> {
   public final Provider<Retrofit> retrofitProvider;

   public ServiceFactory(Provider<Retrofit> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public PictureApi get() {
      // Asks the provider on every call, so this factory caches nothing itself.
      return ServiceFactory.provideInstance(this.retrofitProvider.get());
   }

   public static ServiceFactory create(Provider<Retrofit> retrofitProvider) {
      return new ServiceFactory(retrofitProvider);
   }

   public static PictureApi provideInstance(Retrofit retrofitProvider) {
      return    
         dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServices.createPictureApi(retrofitProvider));
   }
}
