/*
 * Tests SPClientsProfilesPresenter against a MockWebServer shared by the class, with a FakeView
 * that logs each view call as a string in events. The list, empty-state and error callbacks also
 * append "done". awaitDone polls the main looper until that marker appears and then removes it, so
 * events can be compared whole. Loads request the sales profile's clients with limit 20, a page
 * number, and the filter's name and statuses. A response's nextPage sets the page that
 * loadMoreClients asks for, and noMoreData stops any further requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import org.robolectric.RobolectricTestRunner;

/**
 * The sales rep's client list: the sales profile's client profiles come from the server page by page,
 * with the screen's filter; a row opens the client's steps.
 */
@RunWith(RobolectricTestRunner.class)
public class SPClientsProfilesPresenterTest {

    private static MockWebServer server;
    /**
     * Ordered log of view calls. "done" marks the end of a load and is removed again by awaitDone.
     */
    private final List<String> events = new ArrayList<>();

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
        // Reads and discards requests left by the other test until a 10 ms poll comes back empty.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /**
     * Builds the presenter for sales profile sp1; the active flag decides whether the add button
     * is hidden.
     */
    private SPClientsProfilesPresenter presenter(boolean active) {
        BusinessProfile sp = new BusinessProfile();
        sp.setId("sp1");
        sp.setActive(active);
        return new SPClientsProfilesPresenter(new FakeView(), sp);
    }

    /**
     * Up to 100 rounds of idling and 20 ms sleeps, about 2 seconds. remove drops only the first
     * "done", so the next wait needs a new one.
     */
    private void awaitDone() throws Exception {
        for (int i = 0; i < 100 && !events.contains("done"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        events.remove("done");
    }

    @Test
    public void clientsArePagedAndARowOpensItsSteps() throws Exception {
        // One client and nextPage 2, which is the page the next loadMoreClients asks for.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"clientsProfiles\":[{\"name\":\"Cafe\","
                + "\"transferStatus\":\"pndng\",\"profileStatus\":\"act\",\"bpDTO\":{\"id\":\"bp7\"}}],\"nextPage\":2}}"));
        SPClientsProfilesPresenter presenter = presenter(true);
        presenter.start();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // With no filter applied the query sends an empty name and "all" for both statuses. The
        // expected path starts at /v1, with no /api segment.
        assertEquals("/v1/places/salesprofile/sp1/clients?limit=20&page=1&name=&transferStatus=all&profileStatus=all",
                request.getPath());
        awaitDone();
        // An active profile logs no "no add button" entry; the filter shows as off and the list
        // view is shown.
        assertEquals("[filter off, clients Cafe, list]", events.toString());
        events.clear();

        // noMoreData set to true tells the presenter this was the last page.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"clientsProfiles\":[],\"noMoreData\":true}}"));
        presenter.loadMoreClients();
        assertEquals("/v1/places/salesprofile/sp1/clients?limit=20&page=2&name=&transferStatus=all&profileStatus=all",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
        awaitDone();
        events.clear();
        presenter.loadMoreClients();
        // After a page with noMoreData, a further loadMoreClients makes no request within 200 ms.
        assertEquals(null, server.takeRequest(200, TimeUnit.MILLISECONDS));

        ClientProfileDTO dto = new ClientProfileDTO();
        dto.bpDTO = new BusinessProfile();
        dto.bpDTO.setId("bp7");
        // The click opens the steps with the sales profile sp1, the row's business profile and the
        // filter "all".
        presenter.onClientClicked(new ClientProfileVM("Cafe", "pndng", "act", dto));
        assertEquals("[steps sp1 bp7 all]", events.toString());
    }

    @Test
    public void aFilterAndAnInactiveProfileShowInTheScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"clientsProfiles\":[]}}"));
        SPClientsProfilesPresenter presenter = presenter(false);
        // The filter is built before start() but only takes effect through applyFilter.
        SpFilter filter = new SpFilter();
        filter.setTransferStatus("trnsfrd");
        presenter.start();
        server.takeRequest(10, TimeUnit.SECONDS);
        awaitDone();
        // An inactive profile hides the add button first. An empty page logs "clients " with
        // nothing after the space, then the empty state.
        assertEquals("[no add button, filter off, clients , empty]", events.toString());
        events.clear();

        server.enqueue(new MockResponse().setBody("{\"entity\":{\"clientsProfiles\":[]}}"));
        // Applying the filter reloads from page 1 with the new transfer status, while the profile
        // status stays "all".
        presenter.applyFilter(filter);
        assertEquals("/v1/places/salesprofile/sp1/clients?limit=20&page=1&name=&transferStatus=trnsfrd&profileStatus=all",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
        awaitDone();
        assertEquals("[filter on, clients , empty]", events.toString());
    }

    /**
     * Loader, refresh and hide calls do nothing; only the calls the tests check are logged.
     */
    private final class FakeView implements SPClientsProfilesView {
        @Override public void showLoader() { }
        @Override public void hideLoader() { }
        @Override public void showRefreshingView() { }
        @Override public void hideRefreshingView() { }
        @Override public void hideListView() { }
        /**
         * "done" is appended after the event itself, so awaitDone returns only once the whole load
         * has been logged.
         */
        @Override public void showListView() { events.add("list"); events.add("done"); }
        @Override public void showEmptyStateView() { events.add("empty"); events.add("done"); }
        @Override public void hideEmptyStateView() { }
        @Override public void setFilterInactiveView() { events.add("filter off"); }
        @Override public void showFilterActive() { events.add("filter on"); }
        @Override public void hideFabView() { events.add("no add button"); }
        @Override public void showClients(List<ClientProfileVM> clientsVMs) { events.add("clients " + names(clientsVMs)); }
        @Override public void appendClientsView(List<ClientProfileVM> clientsVMs) { events.add("more " + names(clientsVMs)); }
        @Override public void openFilter(SpFilter filter) { events.add("filter screen"); }
        @Override public void openBpSteps(BusinessProfile salesDTO, BusinessProfile bpDTO, String filter) {
            events.add("steps " + salesDTO.getId() + " " + bpDTO.getId() + " " + filter);
        }
        @Override public void openSalesDetail(BusinessProfile salesDTO) { events.add("new client"); }
        @Override public void showError(String msg) { events.add("error " + msg); events.add("done"); }

        /**
         * Joins the client names with commas and no spaces; an empty list gives an empty string.
         */
        private String names(List<ClientProfileVM> clients) {
            StringBuilder sb = new StringBuilder();
            for (ClientProfileVM c : clients) {
                sb.append(sb.length() == 0 ? "" : ",").append(c.getName());
            }
            return sb.toString();
        }
    }
}
