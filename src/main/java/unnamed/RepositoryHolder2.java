/*
 * Holds a Repository supplier that the client component injects in the constructor. getRepository
 * resolves the supplier on each call. If injection left the supplier null, getLazyRepository
 * throws an uninitialized-property exception. A null supplied value fails the not-null expression
 * check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder2 {
   public ValueSupplier<Repository> lazyRepository;

   public final ValueSupplier<Repository> getLazyRepository() {
      ValueSupplier<Repository> supplier = this.lazyRepository;
      if (supplier != null) {
         return supplier;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
         return null;
      }
   }

   public Repository getRepository() {
      Object repository = this.getLazyRepository().get();
      Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
      return (Repository) repository;
   }

   public RepositoryHolder2() {
      ClientProvider.getClient().inject(this);
   }
}
