package unnamed;

import android.location.Location;

/**
 * The home settings tab as its presenter (HomeSettingsPresenter) sees it: the signed-in user's
 * name, completion, pictures and like/follow counters, the screens behind the counters, the end of
 * a pull-to-refresh, the friends row's dot and a location fix for My Events.
 */
public interface HomeSettingsView {

    void showProfilePictures(ImageRequest pictureRequest, ImageRequest likesIconRequest);

    void setLikeContainersEnabled(boolean showEnabled, boolean likedByEnabled);

    void setFollowButtonsEnabled(boolean followerEnabled, boolean followedEnabled);

    void showLikeCounts(int likesCount, int likedByCount);

    void showFollowCounts(int followCount, int followedCount);

    void showUserName(String name);

    void showUserInfo(Person person);

    void openFollowing(ProfilePicture followerProfilePicture);

    void openFollowers(ProfilePicture followerProfilePicture);

    void openPeopleILiked(ProfilePicture likeProfile);

    void openPeopleWhoLikedMe(ProfilePicture likeProfile);

    void onRefreshFinished();

    void onFriendsLoadingStarted();

    void onFriendsLoadingStopped();

    void onLocationReceived(Location location);
}
