/*
 * Gets its default from a ValueFactory through the superclass, and wraps each value in a
 * ValueHolderImpl recorded inside one composer group.
 */
package unnamed;

public final class MutableStateFactory<T> extends LocalWithDefault<T> {
   public MutableStateFactory(ValueFactory<? extends T> defaultFactory) {
      super(defaultFactory);
      NullChecks.checkNotNullParameter(defaultFactory, "defaultFactory");
   }

   @Override
   public ValueHolder<T> createResult(T value, PacketSpec composer, int changed) {
      composer.startGroup(-1119569479);
      ValueHolderImpl<T> holder = new ValueHolderImpl<>(value);
      composer.endGroup();
      return holder;
   }
}
