/*
 * Marks the default network inactive through Robolectric's ConnectivityManager shadow, sends a
 * connectivity broadcast carrying a supplicantError extra of 1, and idles the main looper so the
 * receiver runs. A Collector registered on EventBusHolder's bus captures what is posted and is
 * unregistered in a finally block. The test expects exactly one NetworkEvent with status 0, the
 * extra and the action copied onto it, and the application's online flag cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A lost connection reaches the app's event bus as NetworkEvent status 0 (HomeFragment's no-connection label). */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    public static class Collector {
        final List<NetworkEvent> events = new ArrayList<>();

        @Subscribe
        public void onNetworkEvent(NetworkEvent event) {
            events.add(event);
        }
    }

    @Test
    public void lostConnectionIsPostedAsStatusZero() {
        GarveNexApplication app = (GarveNexApplication) RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        Collector collector = new Collector();
        EventBusHolder.getInstance().register(collector);
        try {
            // Robolectric queues broadcast delivery on the main looper, so the receiver runs only
            // at the idle call below.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("supplicantError", 1));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistering in finally keeps the collector off the shared bus even if delivery
            // throws, so later tests do not feed it.
            EventBusHolder.getInstance().unregister(collector);
        }

        assertEquals(1, collector.events.size());
        assertEquals(0, collector.events.get(0).getStatus());
        assertEquals(1, collector.events.get(0).supplicantError);
        assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, collector.events.get(0).action);
        assertFalse(app.online);
    }
}
