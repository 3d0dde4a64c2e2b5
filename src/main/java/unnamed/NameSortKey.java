package unnamed;

/**
 * Secondary sort key for benefit items: the description, used when visibility ties.
 */
public final class NameSortKey extends Lambda<Comparable<?>> implements Function1<BenefitItem, Comparable<?>> {
   public static final NameSortKey INSTANCE = new NameSortKey();

   public NameSortKey() {
      super(1);
   }

   @Override
   public final Comparable<?> invoke(BenefitItem it) {
      Intrinsics.h(it, "it");
      return it.getDescription();
   }
}
