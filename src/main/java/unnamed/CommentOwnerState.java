/*
 * Holds the per-user flags and the icon that a comment row uses to decide which buttons and menu
 * entries to show for the comment's author. Factory.fromUserDTO derives every value from a Person
 * and from whether its id matches the current user held by ProfilePictureManager. After that the
 * state is immutable and changes only through copy or copy$default, which build a new instance.
 * equals, hashCode, toString and the Parcel round trip all cover the same fourteen fields in
 * constructor order, so a new field must be added to each of them, in the same position in both
 * Parcel methods.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;

/**
 * UI-ready state for a comment owner, computed by {@link Factory#fromUserDTO}.
 */
public final class CommentOwnerState implements Parcelable {

    /**
     * Created through the marker constructor, which only delegates to the no-argument one; callers
     * reach fromUserDTO through this shared instance.
     */
    public static final Factory FACTORY = new Factory(null);

    public final String userId;

    /**
     * Holds a drawable resource id chosen by resolveFriendIcon, not a flag.
     */
    public final int addAsFriendIcon;
    public final boolean addAsFriendBtnVisibility;
    public final boolean addAsFriendMenuEnabled;
    public final boolean alreadyFollowingMenuEnabled;
    public final boolean chatBtnVisibility;
    public final boolean followMenuEnabled;
    public final boolean haveAlreadyLikedThePerson;
    public final boolean likeBtnVisibility;
    public final boolean enabledForLike;
    public final boolean matchHeartVisibility;
    public final boolean personAlreadyLikedMe;
    public final boolean showDeleteOption;
    public final boolean showReportOption;

    /**
     * Stores the arguments as given with no checks; only copy and fromUserDTO reject a null
     * userId, while this constructor and createFromParcel accept one.
     */
    public CommentOwnerState(String userId, boolean likeBtnVisibility, boolean enabledForLike,
            boolean chatBtnVisibility, boolean matchHeartVisibility,
            boolean haveAlreadyLikedThePerson, boolean personAlreadyLikedMe,
            boolean addAsFriendBtnVisibility, boolean addAsFriendMenuEnabled,
            boolean followMenuEnabled, boolean alreadyFollowingMenuEnabled, int addAsFriendIcon,
            boolean showDeleteOption, boolean showReportOption) {
        this.userId = userId;
        this.likeBtnVisibility = likeBtnVisibility;
        this.enabledForLike = enabledForLike;
        this.chatBtnVisibility = chatBtnVisibility;
        this.matchHeartVisibility = matchHeartVisibility;
        this.haveAlreadyLikedThePerson = haveAlreadyLikedThePerson;
        this.personAlreadyLikedMe = personAlreadyLikedMe;
        this.addAsFriendBtnVisibility = addAsFriendBtnVisibility;
        this.addAsFriendMenuEnabled = addAsFriendMenuEnabled;
        this.followMenuEnabled = followMenuEnabled;
        this.alreadyFollowingMenuEnabled = alreadyFollowingMenuEnabled;
        this.addAsFriendIcon = addAsFriendIcon;
        this.showDeleteOption = showDeleteOption;
        this.showReportOption = showReportOption;
    }

    public boolean isAddAsFriendBtnVisible() {
        return addAsFriendBtnVisibility;
    }

    public int getAddAsFriendIcon() {
        return addAsFriendIcon;
    }

    public boolean isAddAsFriendMenuEnabled() {
        return addAsFriendMenuEnabled;
    }

    public boolean isAlreadyFollowingMenuEnabled() {
        return alreadyFollowingMenuEnabled;
    }

    public boolean isChatBtnVisible() {
        return chatBtnVisibility;
    }

    public boolean isFollowMenuEnabled() {
        return followMenuEnabled;
    }

    public boolean isLikeBtnVisible() {
        return likeBtnVisibility;
    }

    public boolean isMatchHeartVisible() {
        return matchHeartVisibility;
    }

    public boolean isPersonAlreadyLikedMe() {
        return personAlreadyLikedMe;
    }

    public boolean isShowDeleteOption() {
        return showDeleteOption;
    }

    public boolean isShowReportOption() {
        return showReportOption;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHaveAlreadyLikedThePerson() {
        return haveAlreadyLikedThePerson;
    }

    // Copy with defaults: each set bit in mask keeps the value of state for that position.
    public static CommentOwnerState copy$default(CommentOwnerState state, String userId,
            boolean likeBtnVisibility, boolean enabledForLike, boolean chatBtnVisibility,
            boolean matchHeartVisibility, boolean haveAlreadyLikedThePerson,
            boolean personAlreadyLikedMe, boolean addAsFriendBtnVisibility,
            boolean addAsFriendMenuEnabled, boolean followMenuEnabled,
            boolean alreadyFollowingMenuEnabled, int addAsFriendIcon, boolean showDeleteOption,
            boolean showReportOption, int mask, Object marker) {
        // Bits run from 1 for userId up to 0x2000 for showReportOption, in constructor order.
        // Example: mask 0x3FFE keeps everything from state except userId, so only the passed
        // userId is taken; mask 0 takes every argument.
        return state.copy((mask & 1) != 0 ? state.userId : userId,
                (mask & 2) != 0 ? state.likeBtnVisibility : likeBtnVisibility,
                (mask & 4) != 0 ? state.enabledForLike : enabledForLike,
                (mask & 8) != 0 ? state.chatBtnVisibility : chatBtnVisibility,
                (mask & 0x10) != 0 ? state.matchHeartVisibility : matchHeartVisibility,
                (mask & 0x20) != 0 ? state.haveAlreadyLikedThePerson : haveAlreadyLikedThePerson,
                (mask & 0x40) != 0 ? state.personAlreadyLikedMe : personAlreadyLikedMe,
                (mask & 0x80) != 0 ? state.addAsFriendBtnVisibility : addAsFriendBtnVisibility,
                (mask & 0x100) != 0 ? state.addAsFriendMenuEnabled : addAsFriendMenuEnabled,
                (mask & 0x200) != 0 ? state.followMenuEnabled : followMenuEnabled,
                (mask & 0x400) != 0 ? state.alreadyFollowingMenuEnabled : alreadyFollowingMenuEnabled,
                (mask & 0x800) != 0 ? state.addAsFriendIcon : addAsFriendIcon,
                (mask & 0x1000) != 0 ? state.showDeleteOption : showDeleteOption,
                (mask & 0x2000) != 0 ? state.showReportOption : showReportOption);
    }

    public final CommentOwnerState copy(String userId, boolean likeBtnVisibility,
            boolean enabledForLike, boolean chatBtnVisibility, boolean matchHeartVisibility,
            boolean haveAlreadyLikedThePerson, boolean personAlreadyLikedMe,
            boolean addAsFriendBtnVisibility, boolean addAsFriendMenuEnabled,
            boolean followMenuEnabled, boolean alreadyFollowingMenuEnabled, int addAsFriendIcon,
            boolean showDeleteOption, boolean showReportOption) {
        // A null userId fails here before any instance is built, unlike a direct constructor call.
        Intrinsics.checkNotNullParameter(userId, "userId");
        return new CommentOwnerState(userId, likeBtnVisibility, enabledForLike, chatBtnVisibility,
                matchHeartVisibility, haveAlreadyLikedThePerson, personAlreadyLikedMe,
                addAsFriendBtnVisibility, addAsFriendMenuEnabled, followMenuEnabled,
                alreadyFollowingMenuEnabled, addAsFriendIcon, showDeleteOption, showReportOption);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all fourteen fields; userId goes through Intrinsics.areEqual, so two null ids count
     * as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommentOwnerState)) return false;
        CommentOwnerState o = (CommentOwnerState) other;
        if (!Intrinsics.areEqual(userId, o.userId)) return false;
        if (likeBtnVisibility != o.likeBtnVisibility) return false;
        if (enabledForLike != o.enabledForLike) return false;
        if (chatBtnVisibility != o.chatBtnVisibility) return false;
        if (matchHeartVisibility != o.matchHeartVisibility) return false;
        if (haveAlreadyLikedThePerson != o.haveAlreadyLikedThePerson) return false;
        if (personAlreadyLikedMe != o.personAlreadyLikedMe) return false;
        if (addAsFriendBtnVisibility != o.addAsFriendBtnVisibility) return false;
        if (addAsFriendMenuEnabled != o.addAsFriendMenuEnabled) return false;
        if (followMenuEnabled != o.followMenuEnabled) return false;
        if (alreadyFollowingMenuEnabled != o.alreadyFollowingMenuEnabled) return false;
        if (addAsFriendIcon != o.addAsFriendIcon) return false;
        if (showDeleteOption != o.showDeleteOption) return false;
        if (showReportOption != o.showReportOption) return false;
        return true;
    }

    public int hashCode() {
        // Each field is added and the total is multiplied by 31, in constructor order, with
        // booleans counting as 1 or 0 and int overflow wrapping. Example: with every flag false
        // and icon 0, the result is userId.hashCode() times 31 to the 13th power. A null userId
        // throws here.
        int result = userId.hashCode() * 31;
        result = (result + (likeBtnVisibility ? 1 : 0)) * 31;
        result = (result + (enabledForLike ? 1 : 0)) * 31;
        result = (result + (chatBtnVisibility ? 1 : 0)) * 31;
        result = (result + (matchHeartVisibility ? 1 : 0)) * 31;
        result = (result + (haveAlreadyLikedThePerson ? 1 : 0)) * 31;
        result = (result + (personAlreadyLikedMe ? 1 : 0)) * 31;
        result = (result + (addAsFriendBtnVisibility ? 1 : 0)) * 31;
        result = (result + (addAsFriendMenuEnabled ? 1 : 0)) * 31;
        result = (result + (followMenuEnabled ? 1 : 0)) * 31;
        result = (result + (alreadyFollowingMenuEnabled ? 1 : 0)) * 31;
        result = (result + addAsFriendIcon) * 31;
        result = (result + (showDeleteOption ? 1 : 0)) * 31;
        result += showReportOption ? 1 : 0;
        return result;
    }

    /**
     * Lists every field with its value; the prefix and the two is-prefixed keys differ from the
     * field names.
     */
    public String toString() {
        return "CommentOwnerVM(" + "userId=" + userId + ", "
                + "likeBtnVisibility=" + likeBtnVisibility + ", "
                + "isEnabledForLike=" + enabledForLike + ", "
                + "chatBtnVisibility=" + chatBtnVisibility + ", "
                + "matchHeartVisibility=" + matchHeartVisibility + ", "
                + "isHaveAlreadyLikedThePerson=" + haveAlreadyLikedThePerson + ", "
                + "personAlreadyLikedMe=" + personAlreadyLikedMe + ", "
                + "addAsFriendBtnVisibility=" + addAsFriendBtnVisibility + ", "
                + "addAsFriendMenuEnabled=" + addAsFriendMenuEnabled + ", "
                + "followMenuEnabled=" + followMenuEnabled + ", "
                + "alreadyFollowingMenuEnabled=" + alreadyFollowingMenuEnabled + ", "
                + "addAsFriendIcon=" + addAsFriendIcon + ", "
                + "showDeleteOption=" + showDeleteOption + ", "
                + "showReportOption=" + showReportOption + ")";
    }

    /**
     * Writes the string, then ten flags as 1 or 0, then the icon as a raw int, then two more
     * flags; createFromParcel must read in exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(userId);
        out.writeInt(likeBtnVisibility ? 1 : 0);
        out.writeInt(enabledForLike ? 1 : 0);
        out.writeInt(chatBtnVisibility ? 1 : 0);
        out.writeInt(matchHeartVisibility ? 1 : 0);
        out.writeInt(haveAlreadyLikedThePerson ? 1 : 0);
        out.writeInt(personAlreadyLikedMe ? 1 : 0);
        out.writeInt(addAsFriendBtnVisibility ? 1 : 0);
        out.writeInt(addAsFriendMenuEnabled ? 1 : 0);
        out.writeInt(followMenuEnabled ? 1 : 0);
        out.writeInt(alreadyFollowingMenuEnabled ? 1 : 0);
        out.writeInt(addAsFriendIcon);
        out.writeInt(showDeleteOption ? 1 : 0);
        out.writeInt(showReportOption ? 1 : 0);
    }

    public static final Parcelable.Creator<CommentOwnerState> CREATOR = new Parcelable.Creator<CommentOwnerState>() {
        // Any nonzero int reads back as true, and the twelfth int read is the icon, matching the
        // write order.
        public CommentOwnerState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new CommentOwnerState(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0);
        }

        // Returns an array of nulls of the requested size for the Parcelable framework.
        public CommentOwnerState[] newArray(int size) {
            return new CommentOwnerState[size];
        }
    };

    // ── Nested Companion (Factory) ──

    public static final class Factory {

        /**
         * Holds no state; its methods read only their argument and the current user.
         */
        public Factory() {
        }

        public final CommentOwnerState fromUserDTO(Person userDTO) {
            Intrinsics.checkNotNullParameter(userDTO, "userDTO");

            String userId = userDTO.getId();
            // A null id from the DTO fails here, so every state built by this method carries a
            // non-null userId.
            Intrinsics.checkNotNullExpressionValue(userId, "userDTO.id");
            // Like stays visible only for another user when the like is not yet mutual; for a
            // mutual like matchHeartVis below is true instead, so the two are never both true.
            // Example: both users liked each other, so likeVis is false and matchHeartVis is true.
            boolean likeVis = isNotCurrentUser(userDTO.getId())
                    && !(userDTO.isPersonAlreadyLikedMe() && userDTO.getAlreadyLikedThePerson());

            boolean enabledForLike = userDTO.isEnabledForLike();
            // Chat needs the DTO's chat permission and a user other than the current one.
            boolean chatVis = userDTO.isEnabledForChat()
                    && isNotCurrentUser(userDTO.getId());

            boolean matchHeartVis = userDTO.isPersonAlreadyLikedMe()
                    && userDTO.getAlreadyLikedThePerson();

            // The raw like flags for each direction are kept alongside the derived visibility
            // flags so callers can read them separately.
            boolean haveAlreadyLiked = userDTO.getAlreadyLikedThePerson();
            boolean personAlreadyLiked = userDTO.isPersonAlreadyLikedMe();

            boolean addBtnVis = isFollowable(userDTO);
            // Only the exact text add enables the add-friend menu, while isFollowable also accepts
            // pending.
            boolean addMenuEnabled = Intrinsics.areEqual(userDTO.getFriendshipValue(), "add");
            // followMenu and followingMenu are never both true: the first requires not yet
            // following, the second requires already following.
            boolean followMenu = userDTO.isEnabledForFollow()
                    && !userDTO.isAlreadyFollowedThePerson();
            boolean followingMenu = userDTO.isAlreadyFollowedThePerson();
            int addIcon = resolveFriendIcon(userDTO);

            // Delete and report are complementary, so exactly one is true: delete when the owner
            // is the current user, report otherwise.
            boolean showDelete = !isNotCurrentUser(userDTO.getId());
            boolean showReport = isNotCurrentUser(userDTO.getId());

            return new CommentOwnerState(
                    userId, likeVis, enabledForLike, chatVis, matchHeartVis,
                    haveAlreadyLiked, personAlreadyLiked,
                    addBtnVis, addMenuEnabled, followMenu, followingMenu,
                    addIcon, showDelete, showReport);
        }

        /**
         * Chooses the sent-request drawable only when status is exactly pend; any other value,
         * null included, gives the add-friend drawable.
         */
        public final int resolveFriendIcon(Person userDTO) {
            return Intrinsics.areEqual(userDTO.getStatus(), "pend")
                    ? R.drawable.request_sent
                    : R.drawable.add_friend_small;
        }

        /**
         * True for another user whose follow option is to_follow or whose friendship value is add
         * or pending; the current user is never followable.
         */
        public final boolean isFollowable(Person userDTO) {
            return isNotCurrentUser(userDTO.getId())
                    && (Intrinsics.areEqual(userDTO.getFollowContextualOption(), "to_follow")
                    || Intrinsics.areEqual(userDTO.getFriendshipValue(), "add")
                    || Intrinsics.areEqual(userDTO.getFriendshipValue(), "pending"));
        }

        /**
         * Compares against the current user's id, treating a missing current user as a null id.
         * Example: with no current user, any non-null id counts as another user, while a null id
         * counts as the current one.
         */
        public final boolean isNotCurrentUser(String id) {
            Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
            return !Intrinsics.areEqual(currentUser == null ? null : currentUser.getId(), id);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
