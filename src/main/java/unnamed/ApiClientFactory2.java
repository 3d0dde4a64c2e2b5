/*
 * Holds a repository supplier that ClientProvider's client fills in during construction.
 * getRepository reads it through getLazyRepository, which throws while the supplier is still null,
 * and it also rejects a null repository.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiClientFactory2 {
   public ValueSupplier<ApiService3> lazyRepository;

   public ApiClientFactory2() {
      ClientProvider.getClient().injectApiClientFactory(this);
   }

   public final ValueSupplier<ApiService3> getLazyRepository() {
      ValueSupplier<ApiService3> supplier = this.lazyRepository;
      if (supplier != null) {
         return supplier;
      } else {
         // This call throws, so the return below is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
         return null;
      }
   }

   public ApiService3 getRepository() {
      Object repository = this.getLazyRepository().get();
      Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
      return (ApiService3)repository;
   }
}
