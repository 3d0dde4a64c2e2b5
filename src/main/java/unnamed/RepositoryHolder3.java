/*
 * Gets a CommentService through an injected supplier: the constructor injects the fields from the
 * client component, and getRepository fetches from the supplier on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryHolder3
{
  public ValueSupplier<CommentService> lazyRepository;

  public final ValueSupplier<CommentService> getLazyRepository() {
    ValueSupplier<CommentService> lazyRepository = this.lazyRepository;
    if (lazyRepository == null) {
      // Throws if injection has not set the field; the return after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("lazyRepository");
      return null;
    }

    return lazyRepository;
  }

  public CommentService getRepository() {
    CommentService repository = getLazyRepository().get();
    Intrinsics.checkNotNullExpressionValue(repository, "lazyRepository.get()");
    return repository;
  }

  public RepositoryHolder3() {
    ClientProvider.getClient().inject(this);
  }
}
