/*
 * Immutable value that holds a friendship relation between a user and a contact: the two ids, who
 * requested it, the status, a reason, the request and creation times, and the sources as one
 * string. The secondary constructor maps a FriendRelation into these fields, turning the friend,
 * the requester and the status into strings and the source list into a string through
 * SourceConverter. copy and copy$default give Kotlin data-class style copies, and equals, hashCode
 * and toString cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Struttura che identifica una relazione d'amicizia tra un utente e un
 * suo contatto.
 *
 * <p>Alla struttura è possibile associare anche la data di creazione
 * di ogni relazione di amicizia.</p>
 */
public final class Relationship {
    /**
     * Required field. The constructor and copy check it for null, along with friendId and status;
     * the other strings may be null.
     */
    public final String userId;

    public final String friendId;

    public final String requestedById;

    /**
     * Stato della relazione d'amicizia.
     */
    public final String status;

    public final String reason;

    /**
     * Stored exactly as the FriendRelation's long value, as is createdAt.
     */
    public final long requestedAt;

    /**
     * Data di creazione della relazione d'amicizia.
     */
    public final long createdAt;

    public final String sources;

    /**
     * Costruttore utilizzato per creare l'istanza a partire da una
     * FriendRelation dell'utente indicato.
     */
    public Relationship(FriendRelation relationship, String userId) {
        // The helper calls run in argument order before this(...) is invoked. A null relationship
        // or userId therefore fails in checkUserId before any getter is called on the
        // relationship.
        this(
                checkUserId(relationship, userId),
                friendIdOf(relationship),
                requestedByIdOf(relationship),
                statusOf(relationship),
                relationship.getReason(),
                relationship.getRequestedAt(),
                relationship.getCreationDate(),
                SourceConverter.fromList(relationship.getSources())
        );
    }

    private static String checkUserId(FriendRelation relationship, String userId) {
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(userId, "userId");
        return userId;
    }

    private static String friendIdOf(FriendRelation relationship)
    {
        // getFriend() must not return null here; a null friend id raises an exception naming
        // relationship.friend.id.
        String id = relationship.getFriend().getId();
        Intrinsics.checkNotNullExpressionValue(id, "relationship.friend.id");
        return id;
    }

    private static String requestedByIdOf(FriendRelation relationship)
    {
        Person requestedBy = relationship.getRequestedBy();
        // This is null when the relation has no requesting person; only the requester's id is
        // kept.
        return requestedBy != null ? requestedBy.getId() : null;
    }

    private static String statusOf(FriendRelation relationship)
    {
        String status = relationship.getStatus();
        // A null status raises an exception naming relationship.status, so every instance has a
        // status.
        Intrinsics.checkNotNullExpressionValue(status, "relationship.status");
        return status;
    }

    public Relationship(String userId, String friendId, String requestedById, String status, String reason, long requestedAt, long createdAt, String sources) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        Intrinsics.checkNotNullParameter(status, "status");
        this.userId = userId;
        this.friendId = friendId;
        this.requestedById = requestedById;
        this.status = status;
        this.reason = reason;
        this.requestedAt = requestedAt;
        this.createdAt = createdAt;
        this.sources = sources;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getFriendId() {
        return this.friendId;
    }

    public final String getReason() {
        return this.reason;
    }

    public final long getRequestedAt() {
        return this.requestedAt;
    }

    public final String getRequestedById() {
        return this.requestedById;
    }

    public final String getSources() {
        return this.sources;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Kotlin default-argument bridge: each set bit in i keeps the current field instead of the
     * passed value. For example, i = 8 | 64 = 72 keeps status and createdAt from the relationship
     * and takes the other six values from the arguments.
     */
    public static Relationship copy$default(Relationship relationship, String str, String str2, String str3, String str4, String str5, long j, long j2, String str6, int i, Object obj) {
        return relationship.copy((i & 1) != 0 ? relationship.userId : str, (i & 2) != 0 ? relationship.friendId : str2, (i & 4) != 0 ? relationship.requestedById : str3, (i & 8) != 0 ? relationship.status : str4, (i & 16) != 0 ? relationship.reason : str5, (i & 32) != 0 ? relationship.requestedAt : j, (i & 64) != 0 ? relationship.createdAt : j2, (i & 128) != 0 ? relationship.sources : str6);
    }

    /**
     * Repeats the constructor's null checks and always returns a new instance, even when every
     * value matches the current one.
     */
    public final Relationship copy(String userId, String friendId, String requestedById, String status, String reason, long requestedAt, long createdAt, String sources) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        Intrinsics.checkNotNullParameter(status, "status");
        return new Relationship(userId, friendId, requestedById, status, reason, requestedAt, createdAt, sources);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is enough here because the class is final.
        if (!(other instanceof Relationship)) {
            return false;
        }
        Relationship relationship = (Relationship) other;
        if (!Intrinsics.areEqual(this.userId, relationship.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.friendId, relationship.friendId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedById, relationship.requestedById)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, relationship.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, relationship.reason)) {
            return false;
        }
        // Times are compared as raw longs. Strings are compared through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this.requestedAt != relationship.requestedAt) {
            return false;
        }
        if (this.createdAt != relationship.createdAt) {
            return false;
        }
        return Intrinsics.areEqual(this.sources, relationship.sources);
    }

    public int hashCode() {
        // Required fields are hashed directly because the constructor makes sure they are not
        // null; an optional field adds 0 when it is null. Fields are taken in equals' order,
        // multiplying by 31 at each step. For example, with a userId hash of 1 and a friendId hash
        // of 2, this line gives (1*31+2)*31 = 1023.
        int hashCode = ((this.userId.hashCode() * 31) + this.friendId.hashCode()) * 31;
        String str = this.requestedById;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.status.hashCode()) * 31;
        String str2 = this.reason;
        // Long.hashCode XORs the high and low 32 bits, so times that differ only above bit 31
        // still change the hash.
        int hashCode3 = (((((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) + Long.hashCode(this.requestedAt)) * 31) + Long.hashCode(this.createdAt)) * 31;
        String str3 = this.sources;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        // The requester's id is labelled requestedBy in this text, not requestedById.
        return "Relationship(userId=" + this.userId + ", friendId=" + this.friendId + ", requestedBy=" + this.requestedById + ", status=" + this.status + ", reason=" + this.reason + ", requestedAt=" + this.requestedAt + ", createdAt=" + this.createdAt + ", sources=" + this.sources + ')';
    }
}
