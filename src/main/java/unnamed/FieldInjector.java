/*
 * Sets the Repositories instance's writerSupplier field to the given ValueSupplier.
 */
package unnamed;

public final class FieldInjector {
    public static void injectField(
        Repositories instance,
        ValueSupplier<Writer2> supplier
    ) {
        instance.writerSupplier = supplier;
    }
}
