/*
 * Holds one static store, created by vl.c with TimestampSupplier.INSTANCE as an argument.
 */
package unnamed;

public final class ValueStoreHolder {

    public static final ym<ColorCopyKt> store = vl.c(null, TimestampSupplier.INSTANCE, 1, null);

    public static final ym<ColorCopyKt> getStore() {
        return store;
    }
}
