/*
 * Stores a supplier of RepresentativeUpdater in an item holder's supplier field.
 */
package unnamed;

public final class ItemBinder {
    public static void bind(ItemHolder holder,
            ValueSupplier<RepresentativeUpdater> updateSupplier) {
        holder.supplier = updateSupplier;
    }
}
