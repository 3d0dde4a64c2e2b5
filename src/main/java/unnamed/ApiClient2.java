/*
 * Exposes an ApiService through a ValueSupplier field; the constructor passes the instance to
 * ClientProvider.getClient().inject, and four getters all return the supplier's current value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApiClient2 {
   public ValueSupplier<ApiService> lazyRepository;

   public ApiClient2() {
      ClientProvider.getClient().inject(this);
   }

   public final ValueSupplier<ApiService> getLazyRepository() {
      ValueSupplier<ApiService> supplier = this.lazyRepository;
      if (supplier == null) {
         // A null field raises Kotlin's UninitializedPropertyAccessException, so any getter called
         // before something assigns lazyRepository fails here.
         Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
         supplier = null;
      }

      return supplier;
   }

   public ApiService getRepository() {
      // get() runs on every call, and a null result throws NullPointerException.
      ApiService repository = this.getLazyRepository().get();
      Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
      return repository;
   }

   public ApiService getService() {
      return getRepository();
   }

   public ApiService getRepositoryValue() {
      return getRepository();
   }

   public ApiService getApi() {
      return getRepository();
   }
}
