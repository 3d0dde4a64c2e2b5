/*
 * Enum pairing each kind of action with a fixed string key returned by getAction, with NONE
 * carrying "none". FOLLOW_REQUEST's key is "followerRequest", which does not match its constant
 * name.
 */
package unnamed;

public enum ActionType {
    PLACE("place"),
    INVITE("invite"),
    PROMO("promo"),
    QUEUE("queue"),
    USER_PROFILE("profile"),
    PROFILE_LIKES("profileLikes"),
    JOB("job"),
    ITEM("item"),
    FRIEND_REQUEST_EMAIL_NOTI("friendRequestEmailNoti"),
    CONTENT("content"),
    BUSINESS_PROFILE("businessProfile"),
    CHAT_INACTIVE("chatInactive"),
    FRIEND_REQUEST("friendRequest"),
    FOLLOW_REQUEST("followerRequest"),
    EVENT("event"),
    NONE("none");

    private final String action;

    ActionType(String action) {
        this.action = action;
    }

    public final String getAction() {
        return action;
    }
}
