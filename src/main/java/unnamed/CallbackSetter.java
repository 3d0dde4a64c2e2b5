package unnamed;

public final class CallbackSetter {
    /** Injects the callback provider into the repository. */
    public static  void setCallback(FriendRepository listener, ValueSupplier<RelationshipCache> callback) {
        listener.callback = callback;
    }
}
