/*
 * Singleton Kotlin one-argument function returning a JobBenefitsVM's visibility value, the primary
 * key in BenefitsListViewModel's benefit sort.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TypeSortKey extends Lambda<Comparable<?>> implements Function1<JobBenefitsVM, Comparable<?>> {
   public static final TypeSortKey INSTANCE = new TypeSortKey();

   public TypeSortKey() {
      super(1);
   }

   @Override
   public final Comparable<?> invoke(JobBenefitsVM it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getVisibility();
   }
}
