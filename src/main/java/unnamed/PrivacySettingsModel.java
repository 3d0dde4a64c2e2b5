/*
 * Holds a user's privacy settings as six policy strings and three flags, with value-based equals,
 * hashCode and toString. One constructor takes the values directly and another copies a
 * PrivacySettings2. toSettings copies the values back into a fresh PrivacySettings2. Both
 * constructors reject null policy strings, and the conversion constructor also turns null album
 * flags into true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsModel {

    /**
     * Non-null when built through either constructor, because both check every string.
     */
    public String chatVisibility;
    public String likeProfileVisibility;
    public String publicPlacesPolicy;
    public String privatePlacesPolicy;
    public String notCheckinPolicy;
    public String followPolicy;
    public boolean visible;
    public boolean showMyAlbumsInPlacesWalls;
    public boolean showMyAlbumsInFriendsFeeds;

    /**
     * Each string is checked before any field is assigned, so a null argument throws and no partly
     * built object is produced.
     */
    public PrivacySettingsModel(String chatVisibility, String likeProfileVisibility, String publicPlacesPolicy, String privatePlacesPolicy, String notCheckinPolicy, String followPolicy, boolean visible, boolean showMyAlbumsInPlacesWalls, boolean showMyAlbumsInFriendsFeeds) {
        Intrinsics.checkNotNullParameter(chatVisibility, "chatVisibility");
        Intrinsics.checkNotNullParameter(likeProfileVisibility, "likeProfileVisibility");
        Intrinsics.checkNotNullParameter(publicPlacesPolicy, "publicPlacesPolicy");
        Intrinsics.checkNotNullParameter(privatePlacesPolicy, "privatePlacesPolicy");
        Intrinsics.checkNotNullParameter(notCheckinPolicy, "notCheckinPolicy");
        Intrinsics.checkNotNullParameter(followPolicy, "followPolicy");
        this.chatVisibility = chatVisibility;
        this.likeProfileVisibility = likeProfileVisibility;
        this.publicPlacesPolicy = publicPlacesPolicy;
        this.privatePlacesPolicy = privatePlacesPolicy;
        this.notCheckinPolicy = notCheckinPolicy;
        this.followPolicy = followPolicy;
        this.visible = visible;
        this.showMyAlbumsInPlacesWalls = showMyAlbumsInPlacesWalls;
        this.showMyAlbumsInFriendsFeeds = showMyAlbumsInFriendsFeeds;
    }

    public final String getChatVisibility() {
        return this.chatVisibility;
    }

    public final String getFollowPolicy() {
        return this.followPolicy;
    }

    public final String getLikeProfileVisibility() {
        return this.likeProfileVisibility;
    }

    public final String getNotCheckinPolicy() {
        return this.notCheckinPolicy;
    }

    public final String getPrivatePlacesPolicy() {
        return this.privatePlacesPolicy;
    }

    public final String getPublicPlacesPolicy() {
        return this.publicPlacesPolicy;
    }

    public final boolean isShowMyAlbumsInFriendsFeeds() {
        return this.showMyAlbumsInFriendsFeeds;
    }

    public final boolean isShowMyAlbumsInPlacesWalls() {
        return this.showMyAlbumsInPlacesWalls;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Every field is copied through a setter, so a model converted and read back through the
     * second constructor compares equal, as long as PrivacySettings2 returns the values it was
     * given.
     */
    public PrivacySettings2 toSettings() {
        PrivacySettings2 settings;
        settings = new PrivacySettings2();
        settings.setChatVisibility(getChatVisibility());
        settings.setLikeProfileVisibility(getLikeProfileVisibility());
        settings.setVisible(isVisible());
        settings.setShowMyAlbumsInPlacesWalls(isShowMyAlbumsInPlacesWalls());
        settings.setShowMyAlbumsInFriendsFeeds(isShowMyAlbumsInFriendsFeeds());
        settings.setPublicPlacesPolicy(getPublicPlacesPolicy());
        settings.setPrivatePlacesPolicy(getPrivatePlacesPolicy());
        settings.setNotCheckinPolicy(getNotCheckinPolicy());
        settings.setFollowPolicy(getFollowPolicy());

        return settings;
    }

    /**
     * checkSettings runs inside the first argument, so a null settings fails before any getter is
     * called. Each string getter's result is null-checked under its field path, visible is taken
     * as is, and a null album flag becomes true. For example, a null showMyAlbumsInPlacesWalls
     * becomes true here, and toSettings later writes true, so the null does not survive a round
     * trip.
     */
    public PrivacySettingsModel(PrivacySettings2 settings) {
        this(checkedValue("settings.chatVisibility", checkSettings(settings).getChatVisibility()), checkedValue("settings.likeProfileVisibility", settings.getLikeProfileVisibility()), checkedValue("settings.publicPlacesPolicy", settings.getPublicPlacesPolicy()), checkedValue("settings.privatePlacesPolicy", settings.getPrivatePlacesPolicy()), checkedValue("settings.notCheckinPolicy", settings.getNotCheckinPolicy()), checkedValue("settings.followPolicy", settings.getFollowPolicy()), settings.isVisible(), orTrue(settings.isShowMyAlbumsInPlacesWalls()), orTrue(settings.isShowMyAlbumsInFriendsFeeds()));
    }

    /**
     * Exists so the null check can run as an argument expression ahead of the this(...) call.
     */
    private static final PrivacySettings2 checkSettings(PrivacySettings2 settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");

        return settings;
    }

    /**
     * Throws, with a message built from msg, when value is null. Otherwise it returns the value
     * unchanged.
     */
    private static final String checkedValue(String msg, String value) {
        Intrinsics.checkNotNullExpressionValue(value, msg);
        return value;
    }

    // A missing flag counts as enabled
    private static final boolean orTrue(Boolean value) {
        return value != null ? value.booleanValue() : true;
    }

    /**
     * Matches only another PrivacySettingsModel. It compares strings with null-safe equality and
     * flags with ==, in declaration order, and stops at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrivacySettingsModel)) {
            return false;
        } else {
            PrivacySettingsModel that = (PrivacySettingsModel)other;
            if (!Intrinsics.areEqual(this.chatVisibility, that.chatVisibility)) {
                return false;
            } else if (!Intrinsics.areEqual(this.likeProfileVisibility, that.likeProfileVisibility)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publicPlacesPolicy, that.publicPlacesPolicy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.privatePlacesPolicy, that.privatePlacesPolicy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notCheckinPolicy, that.notCheckinPolicy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.followPolicy, that.followPolicy)) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.showMyAlbumsInPlacesWalls != that.showMyAlbumsInPlacesWalls) {
                return false;
            } else {
                return this.showMyAlbumsInFriendsFeeds == that.showMyAlbumsInFriendsFeeds;
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order, with each flag adding
        // 1 or 0. If R is the value after this line and all three flags are true, the result is
        // ((R + 1) * 31 + 1) * 31 + 1. The strings are dereferenced directly, so they must be
        // non-null.
        int result = (((((this.chatVisibility.hashCode() * 31 + this.likeProfileVisibility.hashCode()) * 31 + this.publicPlacesPolicy.hashCode()) * 31 + this.privatePlacesPolicy.hashCode()) * 31 + this.notCheckinPolicy.hashCode()) * 31 + this.followPolicy.hashCode()) * 31;
        result = (result + (this.visible ? 1 : 0)) * 31;
        result = (result + (this.showMyAlbumsInPlacesWalls ? 1 : 0)) * 31;
        return result + (this.showMyAlbumsInFriendsFeeds ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order under the PrivacySettings label.
        return "PrivacySettings(chatVisibility=" + this.chatVisibility + ", likeProfileVisibility=" + this.likeProfileVisibility + ", publicPlacesPolicy=" + this.publicPlacesPolicy + ", privatePlacesPolicy=" + this.privatePlacesPolicy + ", notCheckinPolicy=" + this.notCheckinPolicy + ", followPolicy=" + this.followPolicy + ", visible=" + this.visible + ", showMyAlbumsInPlacesWalls=" + this.showMyAlbumsInPlacesWalls + ", showMyAlbumsInFriendsFeeds=" + this.showMyAlbumsInFriendsFeeds + ")";
    }
}
