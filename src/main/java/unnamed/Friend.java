/*
 * Immutable value describing a friend: id, first and last name, whether they are followed, and an
 * optional picture. It converts both ways with Person. The Person constructor checks and copies
 * the id and names, copies the follow flag, and always wraps the picture DTO in a new Picture.
 * toUser builds a fresh Person and turns a null picture into a null DTO. copyWithDefaults takes
 * any field whose mask bit is set from the existing instance, then calls copy, so the null checks
 * run again on the result. equals and hashCode use all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simplified DTO representation of a single Friend.
 *
 * @property userId of a friend
 * @property name of a friend
 * @property lastName of a friend
 * @property followingPerson flag that shows whether a friend currently being followed by us
 * @property picture optional picture of the friend
 **/
public final class Friend {
    public final String userId;
    public final String name;
    public final String lastName;
    public final boolean followingPerson;
    public final Picture picture;

    public Friend(String userId, String name, String lastName, boolean followingPerson, Picture picture) {
        // userId, name and lastName must be non-null and are checked before any field is set;
        // picture is unchecked and may be null.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.userId = userId;
        this.name = name;
        this.lastName = lastName;
        this.followingPerson = followingPerson;
        this.picture = picture;
    }

    public Friend(Person user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Each Person getter result is checked, so a Person lacking an id, name or last name fails
        // here rather than yielding a Friend with null fields.
        String id = user.getId();
        Intrinsics.checkNotNullExpressionValue(id, "user.id");
        String name = user.getName();
        Intrinsics.checkNotNullExpressionValue(name, "user.name");
        String lastName = user.getLastName();
        Intrinsics.checkNotNullExpressionValue(lastName, "user.lastName");
        this.userId = id;
        this.name = name;
        this.lastName = lastName;
        this.followingPerson = user.isAlreadyFollowedThePerson();
        this.picture = new Picture(user.getPictureDTO());
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 select userId, name, lastName, followingPerson and picture to
     * keep from friend. For example, mask 5 keeps userId and lastName and takes the other three
     * from the arguments.
     */
    public static Friend copyWithDefaults(Friend friend, String userId, String name, String lastName, boolean followingPerson, Picture picture, int mask, Object marker) {
        if ((mask & 1) != 0) {
            userId = friend.userId;
        }
        if ((mask & 2) != 0) {
            name = friend.name;
        }
        if ((mask & 4) != 0) {
            lastName = friend.lastName;
        }
        if ((mask & 8) != 0) {
            followingPerson = friend.followingPerson;
        }
        if ((mask & 16) != 0) {
            picture = friend.picture;
        }

        return friend.copy(userId, name, lastName, followingPerson, picture);
    }

    public final Friend copy(String userId, String name, String lastName, boolean followingPerson, Picture picture) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        return new Friend(userId, name, lastName, followingPerson, picture);
    }


    public final boolean isFollowingPerson() {
        return this.followingPerson;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getName() {
        return this.name;
    }

    public final Picture getPicture() {
        return this.picture;
    }

    public final String getUserId() {
        return this.userId;
    }

    public Person toUser() {
        Person user = new Person();
        user.setId(getUserId());
        user.setName(getName());
        user.setLastName(getLastName());
        Picture picture = getPicture();
        user.setPictureDTO(picture == null ? null : picture.getPictureDTO());
        user.setAlreadyFollowedThePerson(isFollowingPerson());
        return user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Friend)) {
            return false;
        }
        Friend friend = (Friend) other;
        if (!Intrinsics.areEqual(this.userId, friend.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, friend.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, friend.lastName)) {
            return false;
        }
        if (this.followingPerson != friend.followingPerson) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null pictures compare equal.
        if (!Intrinsics.areEqual(this.picture, friend.picture)) {
            return false;
        }
        return true;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over fields in declaration order, with the flag counted as
        // 1 or 0 and a null picture as 0, matching equals. Example: field hashes 1, 2, 3, flag
        // true and a null picture give ((1*31+2)*31+3)*31 = 31806, then (31806+1)*31 = 986017.
        int hashCode = ((((this.userId.hashCode() * 31) + this.name.hashCode()) * 31) + this.lastName.hashCode()) * 31;
        boolean following = this.followingPerson;
        if (following) {
            following = true;
        }
        int i = (hashCode + (following ? 1 : 0)) * 31;
        Picture picture = this.picture;
        return i + (picture == null ? 0 : picture.hashCode());
    }

    @Override
    public String toString() {
        return "Friend(userId=" + this.userId + ", name=" + this.name + ", lastName=" + this.lastName + ", followingPerson=" + this.followingPerson + ", picture=" + this.picture + ")";
    }


}
