/*
 * Tests the VIP queue picker fragment under Robolectric, with a MockWebServer answering its
 * requests. Each test enqueues a JSON list of queues, adds the fragment to a host activity through
 * show and idles the main looper until the fragment reacts. With one queue the fragment submits it
 * to the host unprompted, and the test checks the eligibility request; with two it lists them in
 * its RecyclerView and a click on the second row submits that one. The host flattens the submitted
 * arguments into one string, so a single assertion checks every value passed through from
 * newInstance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking the VIP queue to move to: the branch's eligible queues are asked for; a single one is
 * chosen at once, several are listed and a tap chooses one; the choice goes back to the host with
 * the fragment's arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class VipQueuesFragmentTest {

    /**
     * Shared by all tests and started and stopped once per class, which is why setUp drains
     * requests left over from earlier tests.
     */
    private static MockWebServer server;

    /** Stands where the line screens host the VIP queue picker. */
    public static class Host extends AppCompatActivity implements VipQueuesFragment.VipQueuesFragmentListener {
        final List<String> submits = new ArrayList<>();

        @Override
        public void onQueuesSubmit(String applicationId, String branchId, String queueId, String placeId,
                String userInput, OptionsVM optionSelected, int partySize, String bpId) {
            // optionSelected is not recorded; the rest are joined by spaces, so "[app1 br1 q1 pl1
            // 2 people 2 bp1]" reads application, branch, queue, place, the user input "2 people",
            // party size 2 and business id.
            submits.add(applicationId + " " + branchId + " " + queueId + " " + placeId + " " + userInput + " "
                    + partySize + " " + bpId);
        }

        @Override
        public void onVipQueuesBack() {
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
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
        // Drains every recorded request, waiting 10 ms for each, so the takeRequest in a test
        // returns that test's own request and not one left by an earlier test.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    private static String queue(String id, String title) {
        // Builds one queue object; id and title are inserted without escaping, so they must not
        // contain quotes or backslashes.
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"VIP\"}";
    }

    private static VipQueuesFragment show(Host host) {
        // These arguments reappear in the host's submit string, so changing one here means
        // changing the expected strings too.
        VipQueuesFragment fragment = VipQueuesFragment.newInstance("bp1", "app1", "br1", "pl1", "2 people", null, 2);
        // commitNow attaches the fragment synchronously, so its views exist when show returns and
        // the second test can read getBinding at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Stops after 500 rounds of 10 ms, about 5 s, without failing; on timeout the assertions
        // that follow report the problem.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aSingleQueueIsChosenAtOnce() throws Exception {
        // A one-element entity list is the case in which the fragment picks the queue itself.
        server.enqueue(new MockResponse().setBody("{\"entity\":[" + queue("q1", "Gold") + "]}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        show(host);
        idleUntil(() -> !host.submits.isEmpty());

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v1/places/lines/bp/bp1/application/app1/user/vip/upgrade/eligible", request.getPath());
        // The branch id goes in the request body, not the path, which carries the business and
        // application ids.
        assertTrue(request.getBody().readUtf8().contains("\"branchId\":\"br1\""));
        assertEquals("[app1 br1 q1 pl1 2 people 2 bp1]", host.submits.toString());
    }

    @Test
    public void severalQueuesAreListedAndATapChoosesOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":[" + queue("q1", "Gold") + "," + queue("q2", "Silver") + "]}"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        VipQueuesFragment fragment = show(host);
        RecyclerView list = fragment.getBinding().recycler;
        // Waits until the adapter holds both queues, which shows the reply has been parsed and
        // applied.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at a fixed 480 by 800 size makes the RecyclerView create its
        // row views; without that pass findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        // With more than one queue nothing is submitted before a tap, and the empty-state text
        // stays hidden.
        assertTrue(host.submits.isEmpty());
        assertEquals(View.GONE, fragment.getBinding().txtEmpty.getVisibility());
        // Position 1 is the second queue in the reply, q2, which is the one the expected string
        // names.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("[app1 br1 q2 pl1 2 people 2 bp1]", host.submits.toString());
    }
}
