/*
 * Drives ProductDetailsFragment inside a Robolectric activity against a MockWebServer. The
 * fragment loads a product by branch id and item id, and then a rating given in its dialog is
 * posted and shown on the page. Host is the activity the fragment reports to, and it counts
 * onRatingSaved calls. The server is shared by the whole class and answers queued responses in
 * request order, so each enqueue comes before the action that makes its request. idleUntil pumps
 * the main looper until the awaited result shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The product details page: opened for a product of a branch, it shows the product, and the rating
 * given in its dialog is sent and shown, the host told.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsFragmentTest {

    /**
     * Started once for the class. setUp points the AppPreferences base URL at it, so the
     * fragment's client calls reach it.
     */
    private static MockWebServer server;

    /** The place screen that hosts the page. */
    public static class Host extends AppCompatActivity implements ProductDetailsFragment.ProductDetailsFragmentListener {
        /**
         * Incremented by onRatingSaved. The test waits on it and expects exactly 1 after one
         * submitted rating.
         */
        int ratingsSaved;

        @Override
        public void onBackClicked() {
        }

        @Override
        public void onRatingSaved() {
            ratingsSaved++;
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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Runs before each test, so a client built afterwards uses this server's /api/ URL as its
        // base.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Polls at most 300 times, idling the main looper and then sleeping 10 ms each round, so it
     * gives up after roughly 3 s without failing; the assertions that follow then report the
     * timeout.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theProductIsShownAndRated() throws Exception {
        // Queued before the fragment is added, because adding it starts the load. The body's
        // single option becomes the one row counted in the details list.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"p-1\",\"name\":\"Latte\",\"averageRating\":4.0,"
                + "\"price\":350,\"description\":\"Hot\",\"currency\":{\"code\":\"USD\",\"formattedCode\":\"US$\"},"
                + "\"startTime\":\"09:00:00\",\"endTime\":\"17:00:00\",\"daysOfWeek\":[\"Monday\"],"
                + "\"options\":[{\"id\":\"o-1\",\"name\":\"Size\",\"subOptions\":[{\"name\":\"Small\"}]}]}}"));
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        ProductDetailsFragment fragment = ProductDetailsFragment.newInstance(new ProfileModel("p-1", branch, "pl-1"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView name = fragment.getView().findViewById(R.id.txt_product_name);
        idleUntil(() -> "Latte".contentEquals(name.getText()));
        // The recorded path starts at /v1 without the base URL's /api/, so the endpoint path is
        // resolved from the server root.
        assertEquals("/v1/places/productitems/branch/br-1/item/p-1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("Latte", name.getText().toString());
        assertEquals("Hot", ((TextView) fragment.getView().findViewById(R.id.txt_vw_product_description)).getText().toString());
        RecyclerView details = fragment.getView().findViewById(R.id.rc_details_list);
        assertEquals(1, details.getAdapter().getItemCount());

        // Queued before the click so that the rating POST receives this reply, whose rating 3.0
        // matches the value set on the dialog's bar.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"r-1\",\"modifiedAt\":1,\"rating\":3.0}}"));
        fragment.getView().findViewById(R.id.txt_rate_product).performClick();
        // getLatestDialog returns the dialog shown most recently, which here is the one opened by
        // the rate click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_a_product_ratingbar)).setRating(3f);
        dialog.findViewById(R.id.btn_product_ratings).performClick();
        // Completion is signalled only through the host's listener, so the test waits on that
        // count.
        idleUntil(() -> host.ratingsSaved > 0);

        RecordedRequest rate = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", rate.getMethod());
        assertEquals("/v1/places/productitems/item/p-1/rating", rate.getPath());
        assertEquals(1, host.ratingsSaved);
        // The page's own rating bar now shows the saved 3, and the dialog has been dismissed.
        assertEquals(3f, ((RatingBar) fragment.getView().findViewById(R.id.vw_rating_bar_product)).getRating(), 0f);
        assertTrue(!dialog.isShowing());
    }
}
