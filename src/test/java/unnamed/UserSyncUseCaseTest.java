package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's real-time sync events (UserSyncUseCase): a sign-out event raised by this device after
 * the user signed in forces the logout (count 6007 on the bus), once per such event; sign-outs of
 * other devices, or older than the sign-in, are ignored. Connection events closer than 10 s to the
 * last one are dropped. An invisibility change made on another device reloads the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSyncUseCaseTest {

    public static class Counts {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onCounter(Counter counter) {
            seen.add(counter.getCount());
        }
    }

    private final Counts counts = new Counts();
    private UserSyncUseCase useCase;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        Session.INSTANCE.setFirebaseInstanceId("device-1");
        AppPreferences.INSTANCE.setUserLogInTimestamp(1000L);
        EventBusHolder.getInstance().register(counts);
        useCase = UserSyncUseCase.getInstance();
        useCase.startSync();
    }

    @After
    public void tearDown() {
        useCase.release();
        EventBusHolder.getInstance().unregister(counts);
    }

    @Test
    public void aSignOutFromThisDeviceAfterSignInLogsOut() {
        ItemSelectionState2 event = new ItemSelectionState2();
        event.setCode(1000);
        event.setItems(Arrays.asList(
                new ApplicationDetails("device-1", 2000L, "me"),
                new ApplicationDetails("device-2", 3000L, "me"),
                new ApplicationDetails("device-1", 500L, "me")));

        EventBusHolder.getInstance().post(event);

        assertEquals(Arrays.asList(6007), counts.seen);
    }

    @Test
    public void aSecondConnectionEventWithinTenSecondsIsDropped() {
        ItemSelectionState2 first = new ItemSelectionState2();
        first.setCode(77000);
        first.setSelectedItem(new ApplicationDetails("device-2", 5000L, "me"));
        ItemSelectionState2 second = new ItemSelectionState2();
        second.setCode(77000);
        second.setSelectedItem(new ApplicationDetails("device-2", 6000L, "me"));

        EventBusHolder.getInstance().post(first);
        EventBusHolder.getInstance().post(second);

        assertEquals(Long.valueOf(5000L), SessionManager.INSTANCE.getFirebaseConnectedTimestamp());
    }

    @Test
    public void anInvisibilityChangeFromAnotherDeviceReloadsTheUser() {
        Person me = new Person();
        me.setSyncs(new SyncState(0L, 0L, 9000L, 0L, 0L, 0L, 0L, 1000L));
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        useCase.lastMeRequest = 0L;
        ItemSelectionState2 event = new ItemSelectionState2();
        event.setCode(200);
        event.setSelectedItem(new ApplicationDetails("device-2", 5000L, "me"));

        EventBusHolder.getInstance().post(event);

        assertTrue(useCase.lastMeRequest > 0L);
    }
}
