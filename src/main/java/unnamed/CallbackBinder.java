/*
 * Assigns a FriendRepository's callback field directly, replacing any value it held before.
 */
package unnamed;

public final class CallbackBinder {
    public static void setCallback(FriendRepository host, ValueSupplier<RelationshipCache> callback){
        host.callback = callback;
    }

}
