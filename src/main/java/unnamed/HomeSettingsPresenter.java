package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

/**
 * Presenter of the home settings tab. While started it observes the signed-in user
 * (ProfilePictureManager): each user it receives fills the name, completion ring, pictures and the
 * like/follow counters, and a counter's screen can be opened only when its count is above zero.
 * The counters open the people screens with the user's picture; My Events waits for one
 * location fix.
 */
public class HomeSettingsPresenter implements UserPredicate {

    public HomeSettingsView view;
    public Person currentUser;
    public LocationTracker locationTracker;

    public HomeSettingsPresenter(HomeSettingsView view) {
        this.view = view;
    }

    public void onCreate() {
        currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
    }

    /** Registering sends the current user at once (accepts). */
    public void onStart() {
        ProfilePictureManager.INSTANCE.addObserver(this);
    }

    public void onStop() {
        ProfilePictureManager.INSTANCE.removeObserver(this);
        stopLocationUpdates();
    }

    public void onDestroy() {
        stopLocationUpdates();
        view = null;
    }

    /**
     * Reloads the signed-in user; when it is already the loaded one, it is shown again, which
     * also ends the pull-to-refresh.
     */
    public void refresh() {
        Person user = ProfilePictureManager.INSTANCE.getCurrentUser();
        if (user != null && user.getId() != null && user.getId().equals(GarveNexUtils.getUserToken())) {
            accepts(user);
        } else {
            ProfilePictureManager.INSTANCE.refresh();
        }
    }

    @Override
    public boolean accepts(Person user) {
        if (view == null) {
            return false;
        }
        if (user == null) {
            view.onRefreshFinished();
            return false;
        }
        currentUser = user;
        int likedMe = user.getLikedMeQty();
        int meLiked = user.getMeLikedQty();
        int followedMe = user.getFollowedMeQty();
        int meFollowed = user.getMeFollowedQty();
        view.showLikeCounts(likedMe, meLiked);
        view.showFollowCounts(followedMe, meFollowed);
        view.setLikeContainersEnabled(meLiked > 0, likedMe > 0);
        view.setFollowButtonsEnabled(followedMe > 0, meFollowed > 0);
        view.showUserName(user.getFullName());
        view.showUserInfo(user);
        ProfilePicture picture = user.getPictureDTO();
        if (picture != null && picture.getUrl() != null) {
            int profileSize = GarveNexApplication.getInstance().getResources()
                    .getDimensionPixelSize(R.dimen.user_profile_photo_size);
            int likeSize = GarveNexApplication.getInstance().getResources()
                    .getDimensionPixelSize(R.dimen.user_like_picture_size);
            view.showProfilePictures(AvatarImageFactory.square(profileSize, picture.getUrl()),
                    AvatarImageFactory.square(likeSize, picture.getUrl()));
        }
        return false;
    }

    public ProfilePicture getProfilePicture() {
        return currentUser != null ? currentUser.getPictureDTO() : null;
    }

    public void onFollowersClicked() {
        if (view != null && getProfilePicture() != null) {
            view.openFollowers(getProfilePicture());
        }
    }

    public void onFollowingClicked() {
        if (view != null && getProfilePicture() != null) {
            view.openFollowing(getProfilePicture());
        }
    }

    public void onLikedByClicked() {
        if (view != null && getProfilePicture() != null) {
            view.openPeopleWhoLikedMe(getProfilePicture());
        }
    }

    public void onLikesClicked() {
        if (view != null && getProfilePicture() != null) {
            view.openPeopleILiked(getProfilePicture());
        }
    }

    /** The first fix (the last known one, else the next update) goes to the view; then it stops. */
    public void requestLocationUpdates() {
        stopLocationUpdates();
        locationTracker = new LocationTracker(new LocationTracker.LocationListener() {
            @Override
            public void onLastLocation(Location location) {
                deliverLocation(location);
            }

            @Override
            public void onLastLocationUnavailable() {
            }

            @Override
            public void onLocationUpdate(Location location) {
                deliverLocation(location);
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {
            }
        });
        locationTracker.startUpdates();
    }

    public final void deliverLocation(Location location) {
        if (location == null || locationTracker == null) {
            return;
        }
        stopLocationUpdates();
        if (view != null) {
            view.onLocationReceived(location);
        }
    }

    public final void stopLocationUpdates() {
        if (locationTracker != null) {
            locationTracker.stopUpdates();
            locationTracker = null;
        }
    }
}
