/*
 * Singleton Kotlin one-argument function mapping a JobBenefitsVM to its description, the
 * tie-breaking sort key in BenefitsListViewModel.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NameSortKey extends Lambda<Comparable<?>> implements Function1<JobBenefitsVM, Comparable<?>> {
   public static final NameSortKey INSTANCE = new NameSortKey();

   public NameSortKey() {
      super(1);
   }

   @Override
   public final Comparable<?> invoke(JobBenefitsVM it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getDescription();
   }
}
