/*
 * Drives a profile screen through a UserProfileView: user actions become numeric codes posted on a
 * shared event bus, and @Subscribe handlers turn incoming codes and events back into view calls.
 * attach() must run before those handlers receive anything, and onDestroy() unregisters and drops
 * the view, so every view call is guarded by a null check. Between onStart() and onStop() the
 * presenter is an observer of ProfilePictureManager. accepts(Person) stores the user, refreshes
 * the follow and like counters, and sends the name and completion to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.v2.ui.activities.PeopleILikedActivity;
import com.garvenex.v2.ui.activities.PeopleThatLikedMeActivity;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

public final class ProfileConnectionsPresenter implements UserProfilePresenter, UserPredicate {
    /**
     * Null until loadUser or accepts stores a user; every counter read below falls back to 0 while
     * it is null.
     */
    public Person currentUser;
    /**
     * True from construction until the first onStart clears it.
     */
    public boolean isFirstStart;
    /**
     * Set to null by onDestroy, after which view calls are skipped.
     */
    public UserProfileView view;

    public ProfileConnectionsPresenter(UserProfileView view) {
        this.view = view;
        this.isFirstStart = true;
    }

    /**
     * Passes only the picture, under the "user" extra; unlike openPeopleILiked, no color extras
     * are added, and nothing starts once the view is null.
     */
    @Override // unnamed.UserProfilePresenter
    public void openPeopleWhoLikedMe(Activity activity, ProfilePicture profilePictureDTO, int toolbarColor, int statusBarColor) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(profilePictureDTO, "profilePictureDTO");
        Intent intent = new Intent(activity, PeopleThatLikedMeActivity.class);
        intent.putExtra("user", profilePictureDTO);
        UserProfileView view = this.view;
        if (view != null) {
            view.startActivityWithColors(intent);
        }
    }

    @Override // unnamed.UserProfilePresenter
    public void openPeopleILiked(Activity activity, ProfilePicture profilePictureDTO, int toolbarColor, int statusBarColor) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(profilePictureDTO, "profilePictureDTO");
        Intent intent = new Intent(activity, PeopleILikedActivity.class);
        // If the target activity is already in the
        // task, it comes to the front and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The two colors are sent as int extras under these keys, alongside the picture under
        // "user".
        intent.putExtra("status_bar_color_key", statusBarColor);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("user", profilePictureDTO);
        UserProfileView view = this.view;
        if (view != null) {
            view.startActivityWithColors(intent);
        }
    }

    @Override // unnamed.UserProfilePresenter
    public void loadUser(Person currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Each action method from here to addEmail posts one fixed code through postUserEvent and
     * touches no view or state itself.
     */
    @Override // unnamed.UserProfilePresenter
    public void makePrimaryPicture() {
        postUserEvent(8725);
    }

    @Override // unnamed.UserProfilePresenter
    public void cancelPictureSelection() {
        postUserEvent(8726);
    }

    @Override // unnamed.UserProfilePresenter
    public void deleteProfilePicture() {
        postUserEvent(8727);
    }

    @Override // unnamed.UserProfilePresenter
    public void addPhotoFromGallery() {
        postUserEvent(8728);
    }

    @Override // unnamed.UserProfilePresenter
    public void addPhotoFromCamera() {
        postUserEvent(8729);
    }

    @Override // unnamed.UserProfilePresenter
    public void saveUserInfo() {
        postUserEvent(8738);
    }

    @Override // unnamed.UserProfilePresenter
    public void cancelUserInfoEdit() {
        postUserEvent(8737);
    }

    /**
     * Phone and email use five-digit codes, distinct from the 8743 that onUserEvents treats as
     * enabling the done button.
     */
    @Override // unnamed.UserProfilePresenter
    public void addPhone() {
        postUserEvent(48744);
    }

    @Override // unnamed.UserProfilePresenter
    public void addEmail() {
        postUserEvent(48743);
    }

    @Override // unnamed.UserProfilePresenter
    public void onDestroy() {
        // Unregisters from the bus and then drops the view; methods called afterwards see a null
        // view and skip their view updates.
        EventBusHolder.getInstance().unregister(this);
        this.view = null;
    }

    @Override // unnamed.UserProfilePresenter
    public void attach() {
        // Registers the @Subscribe handlers below; until this runs, none of them receives events.
        EventBusHolder.getInstance().register(this);
    }

    @Override // unnamed.UserProfilePresenter
    public void onStart() {
        // Added on every start and removed in onStop, so the presenter observes only between the
        // two calls.
        ProfilePictureManager.INSTANCE.addObserver(this);
        if (this.isFirstStart) {
            this.isFirstStart = false;
        }
    }

    @Override // unnamed.UserProfilePresenter
    public void onStop() {
        ProfilePictureManager.INSTANCE.removeObserver(this);
    }

    public Person getCurrentUser() {
        return this.currentUser;
    }

    public final UserProfileView getView() {
        return this.view;
    }

    /**
     * Wraps the code in a code-only response from ResponseFactory and posts it through the same
     * EventBusHolder instance that attach registers with.
     */
    public final void postUserEvent(int code) {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildCodeOnlyResponse(code));
    }

    /**
     * Formats four counts with the ArabicDigits number format and sends them, then derives four
     * booleans, each true when its count is above 0. A null current user makes every count 0 and
     * every flag false. Example: meLikedQty 3 and likedMeQty 0 give updateLikeContainers(false,
     * true).
     */
    public final void updateCounters() {
        ArabicDigits arabicDigits = ArabicDigits.INSTANCE;
        NumberFormat followingFormat = arabicDigits.getNumberFormat();
        Person followingOwner = getCurrentUser();
        String peopleIFollow = followingFormat.format(Integer.valueOf(followingOwner != null ? followingOwner.getMeFollowedQty() : 0));
        NumberFormat followersFormat = arabicDigits.getNumberFormat();
        Person followersOwner = getCurrentUser();
        String peopleFollowingMe = followersFormat.format(Integer.valueOf(followersOwner != null ? followersOwner.getFollowedMeQty() : 0));
        NumberFormat likedFormat = arabicDigits.getNumberFormat();
        Person likedOwner = getCurrentUser();
        String peopleILike = likedFormat.format(Integer.valueOf(likedOwner != null ? likedOwner.getMeLikedQty() : 0));
        NumberFormat likedMeFormat = arabicDigits.getNumberFormat();
        Person likedMeOwner = getCurrentUser();
        // This fourth string comes from getLikedMeQty, while peopleILike above comes from
        // getMeLikedQty.
        String peopleILiked = likedMeFormat.format(Integer.valueOf(likedMeOwner != null ? likedMeOwner.getLikedMeQty() : 0));
        UserProfileView view = this.view;
        if (view != null) {
            // Each check throws NullPointerException if the formatter returned null, before the
            // view receives any value.
            Intrinsics.checkNotNullExpressionValue(peopleIFollow, "peopleIFollow");
            Intrinsics.checkNotNullExpressionValue(peopleFollowingMe, "peopleFollowingMe");
            Intrinsics.checkNotNullExpressionValue(peopleILike, "peopleILike");
            Intrinsics.checkNotNullExpressionValue(peopleILiked, "peopleILiked");
            view.updateSocialCounts(peopleIFollow, peopleFollowingMe, peopleILike, peopleILiked);
            Person followersUser = getCurrentUser();
            // Starts true and is cleared below when meLikedQty is 0 or negative.
            boolean likesAnyone = true;
            boolean hasFollowers = (followersUser != null ? followersUser.getFollowedMeQty() : 0) > 0;
            Person followingUser = getCurrentUser();
            // The first flag is followedMeQty > 0 and the second is meFollowedQty > 0; counts 4
            // and 0 give updateFollowButtons(true, false).
            view.updateFollowButtons(hasFollowers, (followingUser != null ? followingUser.getMeFollowedQty() : 0) > 0);
            Person likedMeUser = getCurrentUser();
            boolean hasLikes = (likedMeUser != null ? likedMeUser.getLikedMeQty() : 0) > 0;
            Person likedUser = getCurrentUser();
            if ((likedUser != null ? likedUser.getMeLikedQty() : 0) <= 0) {
                likesAnyone = false;
            }
            view.updateLikeContainers(hasLikes, likesAnyone);
        }
    }

    /**
     * Returns false on every path. A null user changes nothing; otherwise the user is stored and
     * the counters are refreshed even when the view is gone. With a view present, the name and
     * last name are joined by one space, so "A" and "B" give "A B".
     */
    @Override // unnamed.UserPredicate
    public boolean accepts(Person user) {
        if (user == null) {
            return false;
        }
        loadUser(user);
        updateCounters();
        UserProfileView view = this.view;
        if (view == null) {
            return false;
        }
        String fullName = user.getName() + " " + user.getLastName();
        Number profileCompletionPercentage = user.getProfileCompletionPercentage();
        // Throws NullPointerException when the completion percentage is null; for a Double,
        // intValue truncates, so 72.9 is sent as 72.
        Intrinsics.checkNotNullExpressionValue(profileCompletionPercentage, "user.profileCompletionPercentage");
        view.updateUserNameAndCompletion(fullName, profileCompletionPercentage.intValue());
        return false;
    }

    /**
     * Only codes 9206 and 9208 act; any other ItemDetails code is ignored.
     */
    @Subscribe
    public final void onUserEvents(ItemDetails event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.getCode();
        if (code == 9206 || code == 9208) {
            updateCompletion(event);
        }
    }

    /**
     * Uses the event's owner, not currentUser, and stores nothing; a null event or owner returns
     * with no view call.
     */
    public final void updateCompletion(ItemDetails event) {
        if (event == null || event.getOwner() == null) {
            return;
        }
        UserProfileView view = getView();
        if (view != null) {
            view.updateProfileCompletion(event.getOwner().getProfileCompletionPercentage());
        }
    }

    /**
     * Only event type 2 reaches the view; other types are ignored.
     */
    @Subscribe
    public final void onTouchListenersEvent(TouchListenersEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getType() == 2) {
            UserProfileView view = this.view;
            if (view != null) {
                view.disallowPagerIntercept();
            }
        }
    }

    /**
     * 8742 disables and 8743 enables the info done button; the switch handles 8722 to 8724 and,
     * through its default branch, 8730 to 8736. Any other code, including 8725 to 8729 and 8741,
     * does nothing here.
     */
    @Subscribe
    public final void onUserEvents(UserEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.getCode();
        if (code == 8742) {
            UserProfileView view = this.view;
            if (view != null) {
                view.updateInfoDoneButton(false);
                return;
            }
            return;
        }
        if (code == 8743) {
            UserProfileView view = this.view;
            if (view != null) {
                view.updateInfoDoneButton(true);
                return;
            }
            return;
        }
        switch (code) {
            case 8722: {
                UserProfileView view = this.view;
                if (view != null) {
                    view.hideLoading();
                    break;
                }
                break;
            }
            case 8723: {
                UserProfileView view = this.view;
                if (view != null) {
                    view.hidePhotoControls();
                    break;
                }
                break;
            }
            case 8724: {
                UserProfileView view = this.view;
                if (view != null) {
                    view.collapsePhotoButtons();
                    break;
                }
                break;
            }
            // Codes outside 8722 to 8724 fall here and are matched again against 8730 to 8736; a
            // miss reaches the break with no effect.
            default:
                switch (code) {
                    case 8730: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.expandPhotoButtons();
                            break;
                        }
                        break;
                    }
                    case 8731: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.enableMakePrimaryButton();
                            break;
                        }
                        break;
                    }
                    case 8732: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.closePhotosMenu();
                            break;
                        }
                        break;
                    }
                    case 8733: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.disableDeletePictureButton();
                            break;
                        }
                        break;
                    }
                    case 8734: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.disableMakePrimaryButton();
                            break;
                        }
                        break;
                    }
                    case 8735: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.enableDeletePictureButton();
                            break;
                        }
                        break;
                    }
                    case 8736: {
                        UserProfileView view = this.view;
                        if (view != null) {
                            view.showEmptyState();
                            break;
                        }
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Acts on code 1000 (show the picture and its image requests) and on code 1001 (the loading
     * flag) only when the event user's id equals the current user's id. With no current user the
     * left side is null, so it matches only an event user whose id is also null; a null user DTO
     * on the event throws NullPointerException.
     */
    @Subscribe
    public final void onProfilePictureEvent(UserProfilePictureEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int code = event.getCode();
        if (code == 1000) {
            Person user = getCurrentUser();
            if (Intrinsics.areEqual(user != null ? user.getId() : null, event.getUserDTO().getId())) {
                UserProfileView view = this.view;
                if (view != null) {
                    view.showProfilePicture(event.getPictureDTO(), event.getProfilePictureImageRequest(), event.getLikePictureImageRequest());
                    return;
                }
                return;
            }
            return;
        }
        if (code == 1001) {
            Person user = getCurrentUser();
            if (Intrinsics.areEqual(user != null ? user.getId() : null, event.getUserDTO().getId())) {
                UserProfileView view = this.view;
                if (view != null) {
                    view.showProfilePictureLoading(event.isLoading());
                }
            }
        }
    }

    /**
     * Takes UserEvent just as onUserEvents does, so both handlers see each such event; only code
     * 8741 acts here. It reads counts from the event's user, not currentUser, and stores nothing.
     * Example: followedMeQty 5 and meFollowedQty 0 give updateFollowButtons(true, false) and
     * updateFollowCounts(5, 0). A null event user throws NullPointerException once a view exists.
     */
    @Subscribe
    public final void onUserLikesEvent(UserEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.getCode() == 8741) {
            UserProfileView view = this.view;
            if (view != null) {
                Person user = event.getUser();
                boolean followsAnyone = true;
                boolean hasFollowers = user.getFollowedMeQty() > 0;
                if (user.getMeFollowedQty() <= 0) {
                    followsAnyone = false;
                }
                view.updateFollowButtons(hasFollowers, followsAnyone);
                view.updateFollowCounts(user.getFollowedMeQty(), user.getMeFollowedQty());
            }
        }
    }
}
