/*
 * Immutable bundle of a relationship with its user profile and friend, converted both ways to and
 * from the FriendRelation API model. The main constructor rejects null parts through Intrinsics
 * checks. toApiModel copies the relationship fields and the friend into a new FriendRelation. The
 * FriendRelation constructor rebuilds all three parts from one API model. Equality and hashing
 * cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RelationshipWithUsers {
    public final Relationship relationship;
    public final UserProfile user;
    public final Friend friend;

    public RelationshipWithUsers(Relationship relationship, UserProfile user, Friend friend) {
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(friend, "friend");
        this.relationship = relationship;
        this.user = user;
        this.friend = friend;
    }

    public final Friend getFriend() {
        return this.friend;
    }

    public final Relationship getRelationship() {
        return this.relationship;
    }

    public final UserProfile getUser() {
        return this.user;
    }

    public FriendRelation toApiModel() {
        FriendRelation friendRelation = new FriendRelation();
        friendRelation.setReason(this.getRelationship().getReason());
        friendRelation.setStatus(this.getRelationship().getStatus());
        friendRelation.setRequestedAt(this.getRelationship().getRequestedAt());
        friendRelation.setCreationDate(this.getRelationship().getCreatedAt());
        friendRelation.setSources(
                SourceConverter.toList(this.getRelationship().getSources())
        );
        friendRelation.setFriend(this.getFriend().toUser());
        // Only the requester's id is set on this new Person.
        Person person = new Person();
        person.setId(this.getRelationship().getRequestedById());
        friendRelation.setRequestedBy(person);
        return friendRelation;
    }

    public RelationshipWithUsers(FriendRelation apiModel) {
        // The relationship's requester id and the user profile both come from
        // apiModel.getRequestedBy(). A null apiModel or requestedBy throws a NullPointerException
        // here, before any of the null checks run.
        this(new Relationship(apiModel, apiModel.getRequestedBy().getId()), new UserProfile(apiModel.getRequestedBy()), new Friend(apiModel.getFriend()));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RelationshipWithUsers)) {
            return false;
        }

        RelationshipWithUsers other = (RelationshipWithUsers) obj;

        // Intrinsics.areEqual accepts nulls. Fields are compared in order and the check stops at
        // the first mismatch.
        if (!Intrinsics.areEqual(this.relationship, other.relationship)) {
            return false;
        } else if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        } else if (!Intrinsics.areEqual(this.friend, other.friend)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int relationshipHash = this.relationship.hashCode();
        int userHash = this.user.hashCode();
        int friendHash = this.friend.hashCode();
        // Combines the hashes with the multiplier 31, and int overflow wraps. Example: hashes 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        return (relationshipHash * 31 + userHash) * 31 + friendHash;
    }

    @Override
    public String toString() {
        return "RelationshipWithUsers(relationship=" + this.relationship + ", user=" + this.user + ", friend=" + this.friend + ")";
    }
}
