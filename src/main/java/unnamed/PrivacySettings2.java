/*
 * Gson model of a user's privacy settings, with its string codes kept as static constants and a
 * factory for the starting values. Fields map to JSON keys by their own names, except
 * mFollowPolicy and likeProfileVisibility, which @SerializedName maps to beFollowedPolicy and
 * beLikedPolicy. The Boolean fields are boxed, so they stay null when a JSON object lacks them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PrivacySettings2 {

  private String publicPlacesPolicy; //pub -> public
  private String privatePlacesPolicy; //fr -> friends
  private String notCheckinPolicy; //pr -> private

  @SerializedName("beFollowedPolicy")
  private String mFollowPolicy;
  private String chatVisibility;

  private Boolean showMyAlbumsInPlacesWalls;

  private Boolean showMyAlbumsInFriendsFeeds;

  /**
   * These are compile-time constants, so Java inlines their values into callers. Changing a value
   * means recompiling every class that uses it.
   */
  public final static String PUBLIC_PRIVACY_POLICY = "pub";
  public final static String PRIVATE_PRIVACY_POLICY = "pr";
  public final static String FRIEND_PRIVACY_POLICY = "fr";
  public final static String MAINTAIN_PRIVACY_POLICY = "maintain_privacy_policy";

  /**
   * Audience codes. getInitialPrivacySettings uses only ANYONE, for chat, like and follow.
   */
  public final static String MEN_ONLY = "men_only";
  public final static String WOMEN_ONLY = "women_only";
  public final static String ANYONE = "anyone";
  public final static String STAFF_AND_FRIENDS_ONLY = "staffnfriend";
  public static final String NO_ONE = "no_one";

  /**
   * Sets these defaults: anyone may chat, like and follow; albums are shown in friends' feeds and
   * on place walls; and the profile is visible. The place policies are pub for public places, fr
   * for private ones and pr for not checked in. Every call returns a new object.
   */
  public static PrivacySettings2 getInitialPrivacySettings() {
    PrivacySettings2 privacySettings = new PrivacySettings2();
    privacySettings.setChatVisibility(ANYONE);
    privacySettings.setLikeProfileVisibility(ANYONE);
    privacySettings.setShowMyAlbumsInFriendsFeeds(true);
    privacySettings.setShowMyAlbumsInPlacesWalls(true);
    privacySettings.setVisible(true);
    privacySettings.setPublicPlacesPolicy(PUBLIC_PRIVACY_POLICY);
    privacySettings.setPrivatePlacesPolicy(FRIEND_PRIVACY_POLICY);
    privacySettings.setNotCheckinPolicy(PRIVATE_PRIVACY_POLICY);
    privacySettings.setFollowPolicy(ANYONE);
    return privacySettings;
  }

  public String getChatVisibility() {
    return chatVisibility;
  }

  public String getFollowPolicy() {
    return mFollowPolicy;
  }

  public String getLikeProfileVisibility() {
    return likeProfileVisibility;
  }

  public String getNotCheckinPolicy() {
    return notCheckinPolicy;
  }

  public String getPrivatePlacesPolicy() {
    return privatePlacesPolicy;
  }

  public String getPublicPlacesPolicy() {
    return publicPlacesPolicy;
  }

  public Boolean isShowMyAlbumsInFriendsFeeds() {
    return showMyAlbumsInFriendsFeeds;
  }

  public Boolean isShowMyAlbumsInPlacesWalls() {
    return showMyAlbumsInPlacesWalls;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setChatVisibility(String chatVisibility) {
    this.chatVisibility = chatVisibility;
  }

  public void setFollowPolicy(String mFollowPolicy) {
    this.mFollowPolicy = mFollowPolicy;
  }

  @SerializedName("beLikedPolicy")
  private String likeProfileVisibility;
  private Boolean visible;

  public void setLikeProfileVisibility(String likeProfileVisibility) {
    this.likeProfileVisibility = likeProfileVisibility;
  }

  public void setNotCheckinPolicy(String notCheckinPolicy) {
    this.notCheckinPolicy = notCheckinPolicy;
  }

  public void setPrivatePlacesPolicy(String privatePlacesPolicy) {
    this.privatePlacesPolicy = privatePlacesPolicy;
  }

  public void setPublicPlacesPolicy(String publicPlacesPolicy) {
    this.publicPlacesPolicy = publicPlacesPolicy;
  }

  public void setShowMyAlbumsInFriendsFeeds(Boolean showMyAlbumsInFriendsFeeds) {
    this.showMyAlbumsInFriendsFeeds = showMyAlbumsInFriendsFeeds;
  }

  public void setShowMyAlbumsInPlacesWalls(Boolean showMyAlbumsInPlacesWalls) {
    this.showMyAlbumsInPlacesWalls = showMyAlbumsInPlacesWalls;
  }

  /**
   * Takes a primitive boolean that is autoboxed into the Boolean field, so this setter never
   * stores null.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
