/*
 * An immutable follow record: a row id, creation and modification times and the followed user's
 * id. It converts to and from ResourceDto, and its equals, hashCode and toString cover all four
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FollowPerson {

    public final long followPersonId;

    public final long createdAt;

    public final long modifiedAt;

    public final String userId;

    public FollowPerson(long followPersonId, long createdAt, long modifiedAt, String userId) {
        this.followPersonId = followPersonId;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.userId = userId;

    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final long getFollowPersonId() {
        return followPersonId;
    }

    public final long getModifiedAt() {
        return modifiedAt;
    }

    public final String getUserId() {
        return userId;
    }

    /**
     * Copies only the two timestamps. A round trip through toDto and the ResourceDto constructor
     * therefore drops followPersonId (it becomes 0), and userId comes from whatever user the DTO
     * carries.
     */
    public ResourceDto toDto(){
        ResourceDto resourceDto = new ResourceDto();
        resourceDto.setCreatedAt(getCreatedAt());
        resourceDto.setModifiedAt(getModifiedAt());
        return  resourceDto;
    }

    /**
     * followPersonId is always 0 here; resourceDto and its getUserDTO() result must be non-null,
     * or a NullPointerException is thrown.
     */
    public FollowPerson(ResourceDto resourceDto) {
        followPersonId = 0;
        createdAt = resourceDto.getCreatedAt();
        modifiedAt = resourceDto.getModifiedAt();
        userId = resourceDto.getUserDTO().getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowPerson)) {
            return false;
        }
        FollowPerson other = (FollowPerson) o;
        if (followPersonId != other.followPersonId) {
            return false;
        }
        if (createdAt != other.createdAt) {
            return false;
        }
        if (modifiedAt != other.modifiedAt) {
            return false;
        }
        // Intrinsics.areEqual treats two null userIds as equal.
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, matching the fields
        // equals compares.
        return ((Long.hashCode(followPersonId) * 31 + Long.hashCode(createdAt)) * 31
                + Long.hashCode(modifiedAt)) * 31 + userId.hashCode();
    }

    @Override
    public String toString() {
        return "FollowPerson(followPersonId=" + followPersonId + ", createdAt=" + createdAt
                + ", modifiedAt=" + modifiedAt + ", userId=" + userId + ")";
    }
}
