package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an injected lazy RelationshipCache (the user's friendships), set by the client when this
 * holder is constructed.
 */
public final class FriendRepository {
    public ValueSupplier<RelationshipCache> callback;

    public FriendRepository() {
        ClientProvider.getClient().injectFriendRepository(this);
    }

    public final ValueSupplier<RelationshipCache> getCallback() {
        ValueSupplier<RelationshipCache> callback = this.callback;
        if (callback != null) {
            return callback;
        }
        // Runs when injection never happened, so a null result is only reached past this call.
        Intrinsics.throwUninitializedPropertyAccessException("callback");
        return null;
    }

    public RelationshipCache getRelationshipCache() {
        RelationshipCache cache = getCallback().get();
        Intrinsics.checkNotNullExpressionValue(cache, "callback.get()");
        return cache;
    }
}
