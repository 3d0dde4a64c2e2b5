/*
 * Holds a ProfileRepository supplier that ClientProvider's client fills in during construction.
 * getRepository reads it through getLazyRepository, which throws while the supplier is still null,
 * and it also rejects a null repository.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepositoryHolder2 {
   public ValueSupplier<ProfileRepository> lazyRepository;

   public ProfileRepositoryHolder2() {
      ClientProvider.getClient().injectProfileRepositoryHolder(this);
   }

   public final ValueSupplier<ProfileRepository> getLazyRepository() {
      ValueSupplier<ProfileRepository> supplier = this.lazyRepository;
      if (supplier != null) {
         return supplier;
      } else {
         // This call throws, so the return below is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
         return null;
      }
   }

   public ProfileRepository getRepository() {
      Object repository = this.getLazyRepository().get();
      Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
      return (ProfileRepository)repository;
   }
}
