package unnamed;

public final class ServiceFactory
implements Factory2<PictureApi> {
   public final Provider2<DataContext> retrofitProvider;

   public ServiceFactory(Provider2<DataContext> retrofitProvider) {
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public PictureApi get() {
      // Resolves the provider on every call; this factory caches no instance.
      return ServiceFactory.provideInstance(this.retrofitProvider.get());
   }

   public static ServiceFactory create(Provider2<DataContext> retrofitProvider) {
      return new ServiceFactory(retrofitProvider);
   }

   public static PictureApi provideInstance(DataContext retrofitProvider) {
      // Fails instead of returning null.
      return    
         ProvisionChecks.checkNotNull(RetrofitServices.createService08(retrofitProvider));
   }
}
