package unnamed;

public final class CallbackSetter2 {

    /**
     * Replaces the holder's profile repository supplier. Nothing else on the holder changes.
     */
    public static void setCallback(LazyRepositoryHolder2 instance, ValueSupplier<ProfileRepository> callback) {
        instance.profileRepository = callback;
    }
}
