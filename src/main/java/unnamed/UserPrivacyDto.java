/*
 * Gson-mapped holder of a user id and privacy settings, with the settings serialized under the key
 * privacySettings. The constructor starts from PrivacySettings2.getInitialPrivacySettings() and
 * copies nine values from the given settings onto that object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserPrivacyDto {
    private String id;

    /**
     * This initializer runs before the constructor body, whose first statement then replaces the
     * object.
     */
    @SerializedName("privacySettings")
    private PrivacySettings2 mPrivacySettingsDTO = new PrivacySettings2();

    public UserPrivacyDto(PrivacySettings2 privacySettings) {
        this.mPrivacySettingsDTO = PrivacySettings2.getInitialPrivacySettings();

        // A null argument leaves the initial settings as they are. Otherwise the nine listed
        // values are copied over, and any setting not listed keeps its initial value.
        if (privacySettings != null) {
            mPrivacySettingsDTO.setShowMyAlbumsInFriendsFeeds(privacySettings.isShowMyAlbumsInFriendsFeeds());
            mPrivacySettingsDTO.setShowMyAlbumsInPlacesWalls(privacySettings.isShowMyAlbumsInPlacesWalls());
            mPrivacySettingsDTO.setVisible(privacySettings.isVisible());
            mPrivacySettingsDTO.setChatVisibility(privacySettings.getChatVisibility());
            mPrivacySettingsDTO.setPublicPlacesPolicy(privacySettings.getPublicPlacesPolicy());
            mPrivacySettingsDTO.setPrivatePlacesPolicy(privacySettings.getPrivatePlacesPolicy());
            mPrivacySettingsDTO.setNotCheckinPolicy(privacySettings.getNotCheckinPolicy());
            mPrivacySettingsDTO.setLikeProfileVisibility(privacySettings.getLikeProfileVisibility());
            mPrivacySettingsDTO.setFollowPolicy(privacySettings.getFollowPolicy());
        }
    }

    public String getId() {
        return id;
    }

    public PrivacySettings2 getPrivacySettingsDTO() {
        return mPrivacySettingsDTO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrivacySettingsDTO(PrivacySettings2 privacySettingsDTO) {
        // Stores the given object itself, unlike the constructor, which copies values one by one
        // into its own settings object.
        this.mPrivacySettingsDTO = privacySettingsDTO;
    }
}
