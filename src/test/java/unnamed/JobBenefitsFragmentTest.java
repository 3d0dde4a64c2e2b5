/*
 * Shows a JobBenefitsFragment in a Robolectric AppCompatActivity and checks the rows its
 * JobBenefitsAdapter ends up holding. The server queues one reply with three benefits, while the
 * fragment's argument holds only one of them. The test waits for the request and then polls the
 * adapter's list until all three rows have arrived, before checking order and visibility.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
 * A job's benefits page: every benefit the server offers is listed; the job's own benefits (the
 * page's argument) are shown and come first, the others are hidden, each group by description.
 */
@RunWith(RobolectricTestRunner.class)
public class JobBenefitsFragmentTest {

    /**
     * One server serves the class; each test queues its own reply.
     */
    private static MockWebServer server;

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
    }

    @Test
    public void theJobsBenefitsAreShownFirstAndTheOthersHidden() throws Exception {
        // The server offers three benefits: Dental, Gym and Bonus, in that order.
        server.enqueue(new MockResponse().setBody("{\"benefits\":[{\"code\":\"dental\",\"description\":\"Dental\"},"
                + "{\"code\":\"gym\",\"description\":\"Gym\"},{\"code\":\"bonus\",\"description\":\"Bonus\"}]}"));
        ArrayList<Benefit> jobBenefits = new ArrayList<>();
        // The job itself has only Gym, so Gym is the one row expected to be visible.
        jobBenefits.add(new Benefit("gym", "Gym"));
        JobBenefitsFragment fragment = JobBenefitsFragment.newInstance(jobBenefits);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, and the fragment then requests the benefits
        // list.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // takeRequest waits up to 10 seconds for the fragment's call.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/jobs/benefits", request.getPath());
        JobBenefitsAdapter adapter = (JobBenefitsAdapter) fragment.getBinding().recVwJobBenefits.getAdapter();
        // Up to 150 rounds of 20 ms, idling the main looper, until the adapter's list holds three
        // rows.
        for (int i = 0; i < 150 && adapter.getCurrentList().size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<JobBenefitsVM> rows = adapter.getCurrentList();
        assertEquals(3, rows.size());
        // Gym, the job's benefit, comes first even though the server sent it second.
        assertEquals("Gym", rows.get(0).getDescription());
        assertEquals(View.VISIBLE, rows.get(0).getVisibility());
        // The hidden benefits follow, sorted by description: Bonus before Dental, both INVISIBLE.
        assertEquals("Bonus", rows.get(1).getDescription());
        assertEquals(View.INVISIBLE, rows.get(1).getVisibility());
        assertEquals("Dental", rows.get(2).getDescription());
        assertEquals(View.INVISIBLE, rows.get(2).getVisibility());
    }
}
