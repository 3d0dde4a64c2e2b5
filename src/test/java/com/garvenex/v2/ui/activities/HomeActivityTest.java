/*
 * Drives HomeActivity as a signed-in user against a MockWebServer that answers the people, feed,
 * promotions, wall, jobs and nearby calls with fixed JSON, and any other call with 404. setUp
 * stores user u-1 and a token before each test builds the screen. Tests pick a tab by clicking its
 * header, locate that tab's fragment with find, and poll the main looper with await until its list
 * holds the served rows. Clicks on rows are checked through started, which reads the intents the
 * screen launched. FixedLocation pins the device at 40.5, -3.7, and nearbyPlaces switches on the
 * nearby answer.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.fragments.HomeMessengerFragment;
import com.garvenex.v2.ui.fragments.HomePeopleAtPlacesFragment;
import com.garvenex.v2.ui.fragments.HomeSettingsFragment;
import com.garvenex.v2.ui.viewholders.PeopleAtPlacesViewHolder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import unnamed.ActionType;
import unnamed.AppPreferences;
import unnamed.EventItem;
import unnamed.HomeFragmentPagerAdapter;
import unnamed.HomeJobsFragment;
import unnamed.HomeTabFragment;
import unnamed.HomeTabViewHolder;
import unnamed.JobDetailsFragment;
import unnamed.NotificationPayload;
import unnamed.PhotosAtPlacesCarouselViewHolder;
import unnamed.PlacePhotoItem;
import unnamed.PromosAtPlacesVM;
import unnamed.Person;
import unnamed.ProfileRepository;
import unnamed.Session;

/**
 * A signed-in user's home screen opens with its tabs laid out (the people at places and the messenger
 * among them); the people tab lists the people the server reports at places; the feed tab shows the
 * promotions and posts near the user (a post opens its wall page), the jobs tab its jobs (a job opens
 * its details); the settings tab lists its eleven entries (one opens its screen); the six tab icons differ
 * in colour, the screen opens with the feed tab's "on" icon and the others' "off", and the picked tab shows
 * its "on" icon.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Shared by every test in the class; the dispatcher answers each request from its path alone.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Two people, Bea (u-2) and Rui (u-3): the two rows the people tab test counts.
                if (request.getPath().contains("v1/places/peopleatplaces/")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"users\":["
                            + "{\"id\":\"u-2\",\"firstName\":\"Bea\",\"lastName\":\"Reis\",\"chatIconEnabled\":true,\"likeIconEnabled\":true},"
                            + "{\"id\":\"u-3\",\"firstName\":\"Rui\",\"lastName\":\"Sousa\",\"chatIconEnabled\":true,\"likeIconEnabled\":true}]}}");
                }
                String path = request.getPath();
                // Two content groups: the first holds c1 (image) and c2 (video), the second holds
                // c3 (video). The feed shows one post per group, led by its first content, so the
                // promotions row plus two posts make three items.
                if (path.contains("v2/places/contentsatplaces?")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"contents\":[{\"contentQty\":2,\"contents\":["
                            + content(1, "img") + "," + content(2, "video") + "]},{\"contentQty\":1,\"contents\":[" + content(3, "video") + "]}]}}");
                } else if (path.contains("promos/nearby")) {
                    // One promotion at Blue Bar, which the feed shows as its single promotions
                    // row.
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"initialRequest\":7,\"promos\":[{\"promo\":"
                            + "{\"id\":\"p1\",\"name\":\"Happy hour\",\"promoType\":\"per\",\"minVal\":5,\"maxVal\":15,\"allDay\":true},"
                            + "\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"}}]}}");
                } else if (path.contains("v2/places/wall/posts") && path.contains("priority_content_id=c1")) {
                    return new MockResponse().setBody("{\"entity\":{\"posts\":[{\"id\":\"post-1\",\"content\":{\"id\":\"c1\",\"contentType\":\"img\"},"
                            + "\"user\":{\"id\":\"u1\"}}]},\"permissions\":[{\"resourceId\":\"post-1\",\"privileges\":[]}]}");
                } else if (path.contains("v1/places/jobs?")) {
                    // Two jobs: cook at branch b1 and waiter at b2. Only the details of the first
                    // are answered below.
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,\"jobs\":["
                            + "{\"place\":{\"id\":\"pl-1\"},\"job\":" + job("j1", "cook") + ",\"branch\":{\"id\":\"b1\"}},"
                            + "{\"place\":{\"id\":\"pl-2\"},\"job\":" + job("j2", "waiter") + ",\"branch\":{\"id\":\"b2\"}}]}}");
                } else if (path.contains("v1/places/jobs/branch/b1/job/j1")) {
                    return new MockResponse().setBody("{\"entity\":" + job("j1", "cook") + "}");
                } else if (nearbyPlaces && path.startsWith("/api/v1/places/location/40.5/-3.7/nearby?")) {
                    return new MockResponse().setBody("{\"entity\":{\"places\":[{\"id\":\"pl-1\",\"name\":\"Blue Bar\",\"placeType\":\"checkin\"},"
                            + "{\"id\":\"pl-2\",\"name\":\"Red Cafe\",\"placeType\":\"checkin\"}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        Person me = new Person();
        me.setId("u-1");
        me.setName("Ana");
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        AppPreferences.INSTANCE.setUserId("u-1");
        Session.INSTANCE.setAccessToken("token");
    }

    @After
    public void tearDown() throws Exception {
        nearbyPlaces = false;
        ProfileRepository.INSTANCE.setCurrentPerson(null);
        Session.INSTANCE.setAccessToken(null);
    }

    /**
     * Depth-first search for the first fragment of the given type, looking among a manager's
     * fragments and then inside the child manager of each added fragment. Returns null if nothing
     * matches. The child manager is read only for added fragments, as it cannot be used before a
     * fragment is attached.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void aSignedInUsersHomeOpensWithItsTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Both fragments have already created their views after setup, without any tab being
        // clicked.
        assertNotNull(find(home.getSupportFragmentManager(), HomePeopleAtPlacesFragment.class).getView());
        assertNotNull(find(home.getSupportFragmentManager(), HomeMessengerFragment.class).getView());
    }

    @Test
    public void thePeopleTabListsTwoPeople() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView people = find(home.getSupportFragmentManager(), HomePeopleAtPlacesFragment.class).mRecyclerView;

        int rows = 0;
        // Polls for up to 10 s. Each round runs posted work and sleeps 20 ms to let the server
        // answer, then recounts from zero.
        for (long end = System.currentTimeMillis() + 10_000; rows < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            rows = 0;
            for (int i = 0; i < people.getAdapter().getItemCount(); i++) {
                // Scrolling each position into view and idling makes its holder exist. Only
                // PeopleAtPlacesViewHolder rows count, so other row kinds in the list are left out
                // of the two.
                people.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (people.findViewHolderForAdapterPosition(i) instanceof PeopleAtPlacesViewHolder) {
                    rows++;
                }
            }
        }
        assertEquals(2, rows);
    }

    @Test
    public void theSettingsTabListsItsElevenEntriesAndMyPlacesOpensItsScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the settings header switches to the settings tab.
        home.findViewById(R.id.rel_lay_settings_header_container).performClick();
        RecyclerView menu = find(home.getSupportFragmentManager(), HomeSettingsFragment.class).mRecyclerView;

        assertEquals(11, menu.getAdapter().getItemCount());
        int myPlaces = -1;
        // Visits the eleven rows, checks that each has laid out with a height, and remembers the
        // index of the row titled btn_my_places; if none matches, myPlaces stays -1.
        for (int i = 0; i < 11; i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            assertTrue(row.itemView.getHeight() > 0);
            String title = ((TextView) row.itemView.findViewById(R.id.optionName)).getText().toString();
            myPlaces = title.equals(home.getString(R.string.btn_my_places)) ? i : myPlaces;
        }
        menu.scrollToPosition(myPlaces);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the row container, the view that takes it; started then waits for the
        // UserPlacesActivity intent.
        menu.findViewHolderForAdapterPosition(myPlaces).itemView.findViewById(R.id.rel_lay_row_container).performClick();
        assertNotNull(started(home, UserPlacesActivity.class));
    }

    @Test
    public void theSixTabIconsDifferInColourAndThePickedTabShowsItsOnIcon() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rel_lay_settings_header_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Set<Integer> colours = new HashSet<>();
        // The settings tab was just picked, so its icon must be its "on" drawable and every other
        // tab must show its "off" drawable. Drawables loaded from one resource share a constant
        // state, which lets the shown drawable be compared with a resource id.
        for (int i = 0; i < 6; i++) {
            HomeTabViewHolder tab = home.tabController.viewHolders.get(i);
            int shown = i == HomeFragmentPagerAdapter.settingsFragmentNum ? tab.activeDrawableId : tab.inactiveDrawableId;
            assertEquals(home.getDrawable(shown).getConstantState(), tab.icon.getDrawable().getConstantState());
            colours.add(colour(home, tab.activeDrawableId));
            colours.add(colour(home, tab.inactiveDrawableId));
        }
        // Six tabs times two icons give twelve centre colours; twelve distinct values mean no two
        // icons share a colour.
        assertEquals(12, colours.size());
    }

    @Test
    public void theHomeOpensWithTheFeedTabsOnIconAndTheOtherFiveOff() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        for (int i = 0; i < 6; i++) {
            HomeTabViewHolder tab = home.tabController.getHolder(i);
            // With no tab clicked, only the feed tab (homeFragmentNum) shows its "on" icon.
            int shown = i == HomeFragmentPagerAdapter.homeFragmentNum ? tab.activeDrawableId : tab.inactiveDrawableId;
            assertEquals(home.getDrawable(shown).getConstantState(), tab.icon.getDrawable().getConstantState());
        }
    }

    @Test
    public void aSharedPostWithoutAPlaceOpensOnTheFeedTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // A content notification with content id c9 and null in its two other fields must land on
        // the feed tab, with c9 as the feed's content filter.
        home.handleNotification(new NotificationPayload(ActionType.CONTENT, null, null, "c9"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("c9", find(home.getSupportFragmentManager(), HomeTabFragment.class).contentFilter.getId());
    }

    /** The colour in the middle of a drawable's picture, read from its file. */
    private static int colour(Context context, int drawable) throws Exception {
        // Decodes the drawable's raw bytes with ImageIO, so it works only for bitmap files ImageIO
        // reads. It samples the centre pixel, e.g. (24, 24) for a 48×48 icon.
        BufferedImage image = ImageIO.read(context.getResources().openRawResource(drawable));
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * JSON for one content item with id c followed by n, of the given type, owned by u1 at Blue
     * Bar; the id c1 is the one the wall answer is keyed on.
     */
    static String content(int n, String type) {
        return "{\"id\":\"c" + n + "\",\"owner\":{\"id\":\"u1\",\"firstName\":\"ana\",\"profilePicture\":{\"url\":\"http://img/a.jpg\"}},"
                + "\"contentUrl\":\"http://img/c" + n + "\",\"tookAt\":1700000000000,\"width\":100,\"height\":100,\"aspectRatio\":1.0,"
                + "\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"},\"thumbUrl\":\"http://img/t" + n + ".jpg\",\"contentType\":\"" + type + "\","
                + "\"socialInteraction\":{\"comments\":3,\"likes\":7,\"contentShareable\":true},\"fiestaSession\":{}}";
    }

    /**
     * JSON for one job with the given id and lowercase title; the details screen shows "cook" as
     * "Cook".
     */
    static String job(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Grill\",\"startTime\":\"09:00:00\",\"endTime\":\"17:00:00\","
                + "\"compensationMin\":15,\"compensationMax\":20,\"currency\":{\"code\":\"usd\",\"zeroDecimals\":true},"
                + "\"daysOfWeek\":[\"MONDAY\"],\"jobType\":\"FULL_TIME\",\"compensationType\":\"HOUR\"}";
    }

    /** Idles the main looper until done, up to 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks done, then idles the main looper and sleeps 20 ms, for up to 10 s. On time-out it
        // returns quietly, so the caller's asserts report the failure.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next screen the home screen started of the given kind (other screens it started are skipped). */
    private static Intent started(HomeActivity home, Class<?> screen) throws InterruptedException {
        // A one-slot array lets the lambda hand back the intent, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        await(() -> {
            // Takes started intents in order, dropping those for other screens, and stops at the
            // first match so later intents stay queued for the next call. Returns null if no match
            // arrives within 10 s.
            for (Intent next = shadowOf(home).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(home).getNextStartedActivity()) {
                found[0] = screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    @Config(shadows = FixedLocation.class)
    public void theFeedTabShowsThePromotionsAndTwoPostsAndAPostOpensItsWallPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the album header switches to the feed tab.
        home.findViewById(R.id.rel_lay_album_header_container).performClick();
        HomeTabFragment feed = find(home.getSupportFragmentManager(), HomeTabFragment.class);
        // Waits for the promotions row at 0 and for a bound holder for the first post, as both
        // arrive only after the server answers.
        await(() -> feed.adapter.getItemCount() == 3 && feed.adapter.items.get(0) instanceof PromosAtPlacesVM
                && feed.recyclerView.findViewHolderForAdapterPosition(1) != null);

        assertEquals(1, ((PromosAtPlacesVM) feed.adapter.items.get(0)).getPromosVMs().size());
        assertEquals("c1", ((PlacePhotoItem) feed.adapter.items.get(1)).getPhoto().getId());
        assertEquals("c3", ((PlacePhotoItem) feed.adapter.items.get(2)).getPhoto().getId());
        PhotosAtPlacesCarouselViewHolder post = (PhotosAtPlacesCarouselViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(1);
        // The first post's carousel pages through its group's two contents, c1 and c2.
        assertEquals(2, post.getBinding().viewPager.getAdapter().getItemCount());

        post.getBinding().photoContainer.performClick();
        // The wall page receives the posts from the c1 wall answer in its wall_post extra.
        List<EventItem> wall = started(home, FullScreenWallActivity.class).getParcelableArrayListExtra("wall_post");
        assertEquals("c1", wall.get(0).getPost().getContentDTO().getId());

        post.getBinding().userContainer.performClick();
        // The owner area opens the owner's content screen, with owner u1 as the user extra.
        assertEquals("u1", ((Person) started(home, FullScreenUserContentActivity.class).getParcelableExtra("user")).getId());
    }

    @Test
    @Config(shadows = FixedLocation.class)
    public void theJobsTabListsTwoJobsAndOneOpensItsDetails() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the jobs header switches to the jobs tab.
        home.findViewById(R.id.rel_lay_jobs_at_places_header_container).performClick();
        HomeJobsFragment jobs = find(home.getSupportFragmentManager(), HomeJobsFragment.class);
        await(() -> jobs.adapter.getItemCount() == 2 && jobs.recyclerView.findViewHolderForAdapterPosition(0) != null);

        jobs.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details fragment appears first and fills its title only once the j1 details call
        // answers, hence the wait on a non-empty title.
        await(() -> find(home.getSupportFragmentManager(), JobDetailsFragment.class) != null
                && find(home.getSupportFragmentManager(), JobDetailsFragment.class).getBinding().jobTitle.length() > 0);
        JobDetailsFragment details = find(home.getSupportFragmentManager(), JobDetailsFragment.class);
        assertEquals("Cook", details.getBinding().jobTitle.getText().toString());
        assertEquals("Apply", details.getBinding().applyButton.getText().toString());
    }

    /** Whether the server finds places around the device (their rows need the signed-in user's picture). */
    private static volatile boolean nearbyPlaces;

    /** The nearby tab lists the two places the server finds around the device. */
    @Test
    @Config(shadows = FixedLocation.class)
    public void theNearbyTabListsTheTwoPlacesNearTheUser() throws Exception {
        // Turns on the server's nearby answer, and tearDown turns it off again. The field is
        // volatile because the dispatcher reads it on the server's thread.
        nearbyPlaces = true;
        ProfileRepository.INSTANCE.getCurrentPerson().setPictureDTO(new unnamed.ProfilePicture("https://pictures.example/u1.jpg"));
        // Grants fine location, so the screen may ask the FixedLocation client for the device's
        // position.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // WorkManager is initialised only if it has not been already, as a second initialize call
        // throws.
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rel_lay_nearby_header_container).performClick();
        com.garvenex.v2.ui.fragments.NearbyPlacesFragment nearby =
                find(home.getSupportFragmentManager(), com.garvenex.v2.ui.fragments.NearbyPlacesFragment.class);
        List<String> places = new java.util.ArrayList<>();
        // Rebuilds the list of place names each round from adapter items that have a detail,
        // skipping any without one, until exactly two are found.
        await(() -> {
            places.clear();
            for (unnamed.Product item : nearby.adapter.getItems()) {
                if (item.getDetail() != null) {
                    places.add(item.getDetail().getName());
                }
            }
            return places.size() == 2;
        });
        // The order follows the server's answer: Blue Bar, then Red Cafe.
        assertEquals(java.util.Arrays.asList("Blue Bar", "Red Cafe"), places);
    }

    /** The device's location: the fused location client answers a fixed point at once. */
    @Implements(LocationServices.class)
    public static class FixedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            Location here = new Location("test");
            here.setLatitude(40.5);
            here.setLongitude(-3.7);
            return answering(FusedLocationProviderClient.class, here);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            // The settings client answers every call with a task already completed with null.
            return answering(SettingsClient.class, null);
        }

        /** Each call answers a task done with the value. */
        private static <T> T answering(Class<T> type, Object value) {
            // Builds a dynamic proxy for the interface, whose every method returns a task already
            // completed with value; Proxy accepts only interface types.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> Tasks.forResult(value)));
        }
    }
}
