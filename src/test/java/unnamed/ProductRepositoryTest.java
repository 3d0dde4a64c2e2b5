/*
 * Calls ProductRepository.fetchBusinessProfile through the Retrofit client from ClientProvider,
 * with that client pointed at a MockWebServer. It checks the categories request path, and it
 * checks that the JSON entity.categories array comes back as a list in the order given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ProductRepository over the app's own client, with an in-process server behind it. */
@RunWith(RobolectricTestRunner.class)
public class ProductRepositoryTest {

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
        // Repeated before each test so the client created inside the test uses this server's URL.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void theCategoriesOfABusinessProfileAreReadAsAList() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"entity\":{\"categories\":[{\"id\":\"c1\",\"name\":\"Drinks\"},{\"id\":\"c2\",\"name\":\"Food\"}]}}"));

        // The call returns its result directly, so the request has already reached the server when
        // takeRequest runs.
        CategoriesDTO categories = new ProductRepository(ClientProvider.getClient().getRetrofit().create(ProductItemApi.class))
                .fetchBusinessProfile("bp1");

        // The path has no /api/ prefix, so the endpoint resolves from the server root rather than
        // from the base URL's path.
        assertEquals("/v1/places/productitems/bp/bp1/categories", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        List<CategoryDTO> list = categories.getCategories();
        // The two categories in the body give two list entries, and each keeps its id and name.
        assertEquals(2, list.size());
        assertEquals("c1", list.get(0).getId());
        assertEquals("Drinks", list.get(0).getName());
        assertEquals("c2", list.get(1).getId());
        assertEquals("Food", list.get(1).getName());
    }
}
