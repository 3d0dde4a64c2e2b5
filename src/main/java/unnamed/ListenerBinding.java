/*
 * Holds one static helper that stores a ValueSupplier of ProfileRepository into a holder's
 * lazyRepository field.
 */
package unnamed;

public final class ListenerBinding {

    /**
     * Sets {@link ProfileRepositoryHolder2#lazyRepository}.
     */
    public static void bindListener(ProfileRepositoryHolder2 holder, ValueSupplier<ProfileRepository> dependency) {
        holder.lazyRepository = dependency;
    }
}
