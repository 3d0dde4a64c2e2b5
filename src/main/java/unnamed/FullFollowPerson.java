/*
 * Pairs a follow record with the friend it refers to and merges the two into one ResourceDto.
 * toDto starts from the follow record's own DTO and attaches the converted user to it. Equality,
 * hashing and text output cover both parts, in the manner of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FullFollowPerson {
    public final FollowPerson followPerson;

    public final Friend user;

    /**
     * Both parts are passed to Intrinsics.checkNotNullParameter with their parameter names before they are stored.
     */
    public FullFollowPerson(FollowPerson followPerson, Friend user) {
        Intrinsics.checkNotNullParameter(followPerson, "followPerson");
        Intrinsics.checkNotNullParameter(user, "user");
        this.followPerson = followPerson;
        this.user = user;
    }

    public final FollowPerson getFollowPerson() {
        return this.followPerson;
    }

    public final Friend getUser() {
        return this.user;
    }

    public ResourceDto toDto() {
        // The DTO built by followPerson is changed in place; setting the user on it is what makes
        // the result carry both parts.
        ResourceDto dto = this.followPerson.toDto();
        dto.setUserDTO(getUser().toUser());
        return dto;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullFollowPerson)) {
            return false;
        }
        FullFollowPerson that = (FullFollowPerson) other;
        // Two pairs are equal only when both the follow records and the users are equal.
        return Intrinsics.areEqual(this.followPerson, that.followPerson) && Intrinsics.areEqual(this.user, that.user);
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes as followPerson × 31 + user, so hashes 2 and 5 give 67; this
        // matches equals, which compares the same two fields.
        return (this.followPerson.hashCode() * 31) + this.user.hashCode();
    }

    @Override
    public String toString() {
        return "FullFollowPerson(followPerson=" + this.followPerson + ", user=" + this.user + ")";
    }
}
