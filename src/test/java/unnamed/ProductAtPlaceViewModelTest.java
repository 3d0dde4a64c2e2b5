/*
 * Tests ProductAtPlaceViewModel against a class-wide MockWebServer: loading the product on
 * construction, then updating, deleting and adding the user's rating. Each step queues a response,
 * calls the view model, waits with await for a Success or Failure on the matching live data, then
 * takes the request to check its method, path and body. The view model's currentProduct holds the
 * user's rating and decides whether the next rating is sent as an update or as an add.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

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
import org.robolectric.RobolectricTestRunner;

/**
 * A product at a branch: its details load into the screen's model, and the user's rating is updated
 * while one exists, added when there is none, and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductAtPlaceViewModelTest {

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
        // No drain of old requests here. Each test takes every request it causes, so none are left
        // over.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * The first value of the wanted kind that the live data takes from now on (each result is
     * followed by loading(false), so the last value alone would not show it).
     */
    private static <T> T await(LiveData<T> data, Class<?> wanted) throws Exception {
        java.util.List<T> seen = new java.util.ArrayList<>();
        androidx.lifecycle.Observer<T> observer = value -> {
            // Nulls and values of other kinds, such as loading states, are ignored.
            if (value != null && wanted.isInstance(value)) {
                seen.add(value);
            }
        };
        data.observeForever(observer);
        // observeForever delivers the current value at once, and clearing drops it so that only
        // values arriving from now on count.
        seen.clear();
        try {
            // Up to 500 rounds of pumping the looper, 10 ms apart.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!seen.isEmpty()) {
                    return seen.get(0);
                }
                Thread.sleep(10);
            }
        } finally {
            // Removing the observer in finally stops later calls from being fed values from this
            // wait.
            data.removeObserver(observer);
        }
        // Reached only on timeout. The message names the wanted kind and the last value seen.
        throw new AssertionError("no " + wanted.getSimpleName() + ", last " + data.getValue());
    }

    @Test
    public void theProductLoadsAndItsRatingIsUpdatedRemovedAndAddedAgain() throws Exception {
        // The response carries the user's existing rating r-1 and one option with two sub-options.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"p-1\",\"name\":\"Latte\",\"averageRating\":4.5,"
                + "\"price\":350,\"description\":\"Hot\",\"currency\":{\"code\":\"USD\",\"formattedCode\":\"US$\"},"
                + "\"startTime\":\"09:00:00\",\"endTime\":\"17:00:00\",\"daysOfWeek\":[\"Monday\",\"Tuesday\"],"
                + "\"userRating\":{\"id\":\"r-1\",\"modifiedAt\":1,\"rating\":3.0},"
                + "\"options\":[{\"id\":\"o-1\",\"name\":\"Size\",\"subOptions\":[{\"name\":\"Small\"},{\"name\":\"Large\"}]}]}}"));
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        // The product load starts when the view model is built, as nothing else is called before
        // awaiting it.
        ProductAtPlaceViewModel viewModel = new ProductAtPlaceViewModel(new ProfileModel("p-1", branch, "pl-1"));

        Resource.Success<ProductDetailsVM> loaded = (Resource.Success<ProductDetailsVM>)
                await(viewModel.getProductAtPlaceState(), Resource.Success.class);
        // The path holds the branch id and the product id.
        assertEquals("/v1/places/productitems/branch/br-1/item/p-1", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        ProductDetailsVM product = loaded.getElement();
        assertEquals("Latte", product.getName());
        // Monday and Tuesday become lower-case three-letter names joined with ", ".
        assertEquals("mon, tue", product.getDays());
        ProductDetailsListVM options = product.getProductDetailsList().get(0);
        assertEquals(0, options.getType());
        // Sub-option names are lower-cased and joined into one string, together with the option
        // id.
        assertEquals(new ProductOptionVM("Size", "small, large", "o-1"), options.getOptions().get(0));
        // currentProduct takes the loaded user rating, r-1.
        assertEquals("r-1", viewModel.currentProduct.getId());

        // The user already rated: the rating is changed under its id.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"r-1\",\"modifiedAt\":2,\"rating\":5.0}}"));
        viewModel.updateOrAddItem(5f);
        await(viewModel.getUpdateState(), Resource.Success.class);
        RecordedRequest update = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", update.getMethod());
        assertEquals("/v1/places/productitems/rating/r-1", update.getPath());
        // 5f is sent as the whole number 5.
        assertEquals("{\"rating\":5}", update.getBody().readUtf8());

        server.enqueue(new MockResponse().setResponseCode(204));
        viewModel.removeCurrentItem();
        Resource.Success<UserRating> removed = (Resource.Success<UserRating>)
                await(viewModel.getUpdateState(), Resource.Success.class);
        RecordedRequest delete = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("DELETE", delete.getMethod());
        assertEquals("/v1/places/productitems/rating/r-1", delete.getPath());
        // A removed rating reports Success with a null element and clears currentProduct.
        assertNull(removed.getElement());
        assertNull(viewModel.currentProduct);

        // No rating now: a new one is added for the product.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"r-2\",\"modifiedAt\":3,\"rating\":2.0}}"));
        // 2.7f is sent as 2, not 3, so the value is cut, not rounded.
        viewModel.updateOrAddItem(2.7f);
        await(viewModel.getUpdateState(), Resource.Success.class);
        RecordedRequest add = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", add.getMethod());
        // With no current rating, a new one is posted under the product id.
        assertEquals("/v1/places/productitems/item/p-1/rating", add.getPath());
        assertEquals("{\"rating\":2}", add.getBody().readUtf8());
        // The added rating becomes the current one for the next update.
        assertEquals("r-2", viewModel.currentProduct.getId());
    }

    @Test
    public void aProductThatCannotBeLoadedIsAFailure() throws Exception {
        // A 404 while loading must end as a Failure.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"code\":404}"));
        BranchDTO branch = new BranchDTO();
        branch.setId("br-1");
        ProductAtPlaceViewModel viewModel = new ProductAtPlaceViewModel(new ProfileModel("p-9", branch, "pl-1"));

        await(viewModel.getProductAtPlaceState(), Resource.Failure.class);
        // Takes the load request, so no request from this test is left on the server.
        server.takeRequest(10, TimeUnit.SECONDS);
    }
}
