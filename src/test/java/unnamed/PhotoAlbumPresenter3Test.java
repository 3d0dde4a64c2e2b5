/*
 * Runs PhotoAlbumPresenter3 against a shared mock web server, with the app's base URL pointed at
 * it and the active network reported as Wi-Fi. The presenter's view and list listener are dynamic
 * proxies that log every call. The test thread polls the main looper until an expected call
 * appears, then checks the request path and the logged calls. One test loads the first page of
 * albums; the other sends a contributors removal that the server refuses with a 400.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The album screen's list of the user's own albums (PhotoAlbumPresenter3 over the album service):
 * the first page arrives as rows of the list, and a refused contributors change shows the server's
 * message without reloading the list.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumPresenter3Test {

    /**
     * Started once for the class; each test drains the requests left by the other.
     */
    private static MockWebServer server;

    /** Every call the presenter makes on its view and its list, as "name" or "name:argument". */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Albums handed to onReorder, in order. Like calls, this is a copy-on-write list, so the test
     * can read it while callbacks add to it without a ConcurrentModificationException.
     */
    private final List<Object> rows = new CopyOnWriteArrayList<>();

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
        // Marks the active network on the shadowed ConnectivityManager as having Wi-Fi transport.
        ConnectivityManager cm = (ConnectivityManager) GarveNexApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // Drops requests left by the other test, so takeRequest below returns this test's own
        // request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // One handler serves both the view interface and the listener interface.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // equals, hashCode and toString go to the test instance, so the proxy behaves as an
            // ordinary object in collections and in log text.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (method.getName().equals("onReorder")) {
                rows.addAll((List<Object>) args[0]);
            }
            // A call with a single String argument is logged with that argument; for example,
            // showTitle with "not yours" becomes showTitle:not yours. All other calls log the name
            // only.
            calls.add(args != null && args.length == 1 && args[0] instanceof String
                    ? method.getName() + ":" + args[0] : method.getName());
            // Returns 0 for int methods and null otherwise; a method returning any other primitive
            // would fail when null is unboxed.
            return method.getReturnType() == int.class ? 0 : null;
        });
    }

    private PhotoAlbumPresenter3 presenter() {
        // Builds the presenter each test needs: the screen size is set and initialize is called
        // before the list listener is attached and before any load starts.
        PhotoAlbumPresenter3 presenter = new PhotoAlbumPresenter3(recorder(ItemsContract.class));
        presenter.setPlace(new ScreenDTO(1080, 1920));
        presenter.initialize();
        presenter.setOnRefresh(recorder(ItemsContract.Listener.class));
        return presenter;
    }

    private void waitFor(String call) throws InterruptedException {
        // Up to 500 rounds, 10 ms apart (about 5 s), running main-looper tasks each round. A
        // prefix match lets a caller wait for a call that is logged with its argument. On timeout
        // it returns quietly, and the asserts that follow fail.
        for (int i = 0; i < 500 && calls.stream().noneMatch(c -> c.startsWith(call)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theFirstPageOfTheUsersAlbumsBecomesTheListsRows() throws Exception {
        // Two album folders with fids f1 and f2 and no contents.
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "{\"entity\":[{\"fid\":\"f1\",\"contents\":[]},{\"fid\":\"f2\",\"contents\":[]}]}"));

        // clearList starts the load of the first page.
        presenter().clearList();
        waitFor("onReorder");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/albums/content/album/folder", request.getPath());
        assertEquals(2, rows.size());
        PhotoAlbum first = (PhotoAlbum) rows.get(0);
        // Each folder's fid becomes its album's fiesta id.
        assertEquals("f1", first.getFiesta().getFiestaId());
        // The type value the presenter gives these rows.
        assertEquals(293, first.getType());
        assertTrue(calls.toString(), calls.contains("hideLoading"));
    }

    @Test
    public void aRefusedContributorsChangeShowsTheServersMessage() throws Exception {
        // The refusal carries the message the presenter must put on screen.
        server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":400,\"message\":\"not yours\"}"));
        Person person = new Person();
        person.setId("u1");
        Intent result = new Intent();
        // The result Intent carries sharing settings under photo_album_filter and the single
        // chosen person under users.
        result.putExtra("photo_album_filter", new SharingSettings());
        result.putParcelableArrayListExtra("users", new ArrayList<>(Collections.singletonList(person)));

        presenter().startIntent(result);
        waitFor("showTitle");

        assertEquals("/api/v1/albums/contributors/remove", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertTrue(calls.toString(), calls.contains("showTitle:not yours"));
        // The refused change does not reach onContributorsUpdated.
        assertFalse(calls.toString(), calls.contains("onContributorsUpdated"));
    }
}
