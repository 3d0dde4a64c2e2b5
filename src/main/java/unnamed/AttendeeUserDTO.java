package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One person on an event's attendee list, as the event people endpoint sends it: who, since when,
 * their status with the event and with the signed-in user, and which row actions are allowed.
 */
public class AttendeeUserDTO {
    @SerializedName("userId")
    private String userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("profilePicture")
    private ProfilePicture profilePicture;
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("userStatus")
    private UserStatus2 userStatus;
    @SerializedName("relationshipStatus")
    private String relationshipStatus;
    @SerializedName("friendshipIconEnabled")
    private boolean friendshipIconEnabled;
    @SerializedName("chatIconEnabled")
    private boolean chatIconEnabled;
    @SerializedName("likeIconEnabled")
    private boolean likeIconEnabled;
    @SerializedName("alreadyLikedThePerson")
    private boolean alreadyLikedThePerson;
    @SerializedName("personAlreadyLikedMe")
    private boolean personAlreadyLikedMe;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    /** Never null: an attendee sent without a picture gets an empty one. */
    public ProfilePicture getProfilePicture() {
        return profilePicture != null ? profilePicture : new ProfilePicture();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public UserStatus2 getUserStatus() {
        return userStatus;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public boolean getFriendshipIconEnabled() {
        return friendshipIconEnabled;
    }

    public boolean getChatIconEnabled() {
        return chatIconEnabled;
    }

    public boolean getLikeIconEnabled() {
        return likeIconEnabled;
    }

    public boolean getAlreadyLikedThePerson() {
        return alreadyLikedThePerson;
    }

    public boolean getPersonAlreadyLikedMe() {
        return personAlreadyLikedMe;
    }
}
