/*
 * Replaces the holder's lazy repository supplier with the given callback.
 */
package unnamed;

public final class CallbackSetter2 {

    public static void setCallback(ProfileRepositoryHolder2 instance, ValueSupplier<ProfileRepository> callback) {
        instance.lazyRepository = callback;
    }
}
