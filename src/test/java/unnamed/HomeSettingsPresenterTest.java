/*
 * Drives HomeSettingsPresenter through onCreate and onStart against a view that records its calls,
 * with the signed-in person set on ProfileRepository's shared instance. With a user, it checks the
 * counts shown, which containers and buttons are enabled, the capitalised name, and the picture
 * passed to an opened screen. Without a user, the only call made ends the refresh, and clicks open
 * nothing. The user is cleared after each test because the repository instance outlives it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings tab's presenter: the signed-in user's counters, and a counter's screen opens only
 * when its count is above zero.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsPresenterTest {

    /** Records what the presenter shows. */
    static class RecordingView implements HomeSettingsView {
        /**
         * Keeps the show calls in order, so tests can check their position as well as their
         * presence.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The last pair passed to setLikeContainersEnabled. It stays null if the presenter never
         * called it.
         */
        boolean[] likeEnabled;
        boolean[] followEnabled;
        /**
         * The picture given to whichever open method ran last. It stays null if no screen was
         * opened.
         */
        ProfilePicture opened;

        public void showProfilePictures(ImageRequest pictureRequest, ImageRequest likesIconRequest) { calls.add("pictures"); }
        public void setLikeContainersEnabled(boolean showEnabled, boolean likedByEnabled) { likeEnabled = new boolean[]{showEnabled, likedByEnabled}; }
        public void setFollowButtonsEnabled(boolean followerEnabled, boolean followedEnabled) { followEnabled = new boolean[]{followerEnabled, followedEnabled}; }
        /**
         * Recorded as "likes a/b", so the order of the two arguments is checked too.
         */
        public void showLikeCounts(int likesCount, int likedByCount) { calls.add("likes " + likesCount + "/" + likedByCount); }
        public void showFollowCounts(int followCount, int followedCount) { calls.add("follows " + followCount + "/" + followedCount); }
        public void showUserName(String name) { calls.add("name " + name); }
        public void showUserInfo(Person person) { calls.add("info"); }
        public void openFollowing(ProfilePicture picture) { calls.add("following"); opened = picture; }
        public void openFollowers(ProfilePicture picture) { calls.add("followers"); opened = picture; }
        public void openPeopleILiked(ProfilePicture picture) { calls.add("i liked"); opened = picture; }
        public void openPeopleWhoLikedMe(ProfilePicture picture) { calls.add("liked me"); opened = picture; }
        public void onRefreshFinished() { calls.add("refresh finished"); }
        public void onFriendsLoadingStarted() { }
        public void onFriendsLoadingStopped() { }
        public void onLocationReceived(Location location) { }
    }

    @After
    public void clearUser() {
        // The repository is a single shared instance, so a user left in it would carry into the
        // next test.
        ProfileRepository.INSTANCE.setCurrentPerson(null);
    }

    @Test
    public void showsTheSignedInUsersCountersAndEnablesOnlyNonEmptyOnes() {
        Person user = new Person();
        user.setId("u1");
        user.setName("ana");
        user.setLastName("lopez");
        // Each count differs from its partner (3 and 0, 0 and 5), so swapping any pair of
        // arguments fails one of the assertions below.
        user.setLikedMeQty(3);
        user.setMeLikedQty(0);
        user.setFollowedMeQty(0);
        user.setMeFollowedQty(5);
        user.setPictureDTO(new ProfilePicture("https://pictures.example/u1.jpg"));
        ProfileRepository.INSTANCE.setCurrentPerson(user);

        RecordingView view = new RecordingView();
        HomeSettingsPresenter presenter = new HomeSettingsPresenter(view);
        presenter.onCreate();
        presenter.onStart();

        // get(0) and get(1) require the two counts to be the first view calls made.
        assertEquals("likes 3/0", view.calls.get(0));
        assertEquals("follows 0/5", view.calls.get(1));
        // the "I liked" container has nothing to open, the "liked me" one has
        assertArrayEquals(new boolean[]{false, true}, view.likeEnabled);
        // no followers yet, five people followed
        assertArrayEquals(new boolean[]{false, true}, view.followEnabled);
        // The stored lowercase first and last names come out capitalised and joined by a space.
        assertEquals(true, view.calls.contains("name Ana Lopez"));
        assertEquals(true, view.calls.contains("pictures"));

        // Following is enabled because the count is 5, so the click opens that screen with the
        // user's own picture.
        presenter.onFollowingClicked();
        assertEquals("https://pictures.example/u1.jpg", view.opened.getUrl());
        presenter.onStop();
    }

    @Test
    public void withoutASignedInUserARefreshOnlyEnds() {
        RecordingView view = new RecordingView();
        HomeSettingsPresenter presenter = new HomeSettingsPresenter(view);
        presenter.onCreate();
        presenter.onStart();

        // With no current person, onStart makes a single call that ends the refresh and shows
        // nothing else.
        assertEquals(List.of("refresh finished"), view.calls);
        // With no user, the click opens no screen, so opened stays null.
        presenter.onLikesClicked();
        assertNull(view.opened);
        presenter.onStop();
    }
}
