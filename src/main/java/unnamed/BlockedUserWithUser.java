/*
 * Pairs a BlockedUser record with the Friend it refers to, with value equality on both fields. It
 * can also flatten the pair into one BlockedUser that carries the four sharing flags and the
 * friend converted to a user.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedUserWithUser {
    public final BlockedUser blockedUser;
    public final Friend user;

    public BlockedUserWithUser(BlockedUser blockedUser, Friend user) {
        Intrinsics.checkNotNullParameter(blockedUser, "blockedUser");
        Intrinsics.checkNotNullParameter(user, "user");
        this.blockedUser = blockedUser;
        this.user = user;
    }

    public final BlockedUser getBlockedUser() {
        return this.blockedUser;
    }

    public final Friend getUser() {
        return this.user;
    }

    /**
     * Builds a new BlockedUser and leaves the stored one unchanged; only the messages, visibility
     * and two media flags are copied, and the user comes from Friend.toUser.
     */
    public BlockedUser toSettingsDto() {
        BlockedUser dto = new BlockedUser();
        dto.setReceiveMessages(getBlockedUser().getReceiveMessages());
        dto.setBeVisibleTo(getBlockedUser().getBeVisibleTo());
        dto.setReceiveMedia(getBlockedUser().getReceiveMedia());
        dto.setShareMedia(getBlockedUser().getShareMedia());
        dto.setUserDTO(getUser().toUser());

        return dto;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlockedUserWithUser)) {
            return false;
        }
        BlockedUserWithUser other = (BlockedUserWithUser) o;
        if (!Intrinsics.areEqual(blockedUser, other.blockedUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(user, other.user)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor null-checks both fields, so they can be hashed directly; the result
        // matches equals, which compares the same two fields.
        return blockedUser.hashCode() * 31 + user.hashCode();
    }

    @Override
    public String toString() {
        return "BlockedUserWithUser(blockedUser=" + blockedUser + ", user=" + user + ")";
    }
}
