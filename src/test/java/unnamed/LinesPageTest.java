/*
 * Runs LinesPage synchronously with blockingGet against a queued page of two lines. Each test
 * checks the endpoint chosen, and the first also checks the rows made. An empty branch id in
 * LinesQueryParams selects the business-wide /bp/{id}/all path, and a non-empty one selects
 * /bp/{id}/branch/{branch}/all. The query string after either path is not checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;

/**
 * A business's lines list, one page at a time (LinesPage): the page comes from the business's or
 * the branch's lines endpoint and each line becomes a row (LineMapper.toPromotionItems).
 */
@RunWith(RobolectricTestRunner.class)
public class LinesPageTest {

    /**
     * A VIP_PAID line with branch counts and a picture, and a REGULAR line with neither, so each
     * case of the row mapping is hit once.
     */
    private static final String PAGE = "{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"totalCount\":2,\"lines\":["
            + "{\"id\":\"l-1\",\"title\":\"Express\",\"description\":\"Fast lane\",\"ticketPrefix\":\"E\","
            + "\"estimatedWaitTime\":\"ENABLED\",\"eta\":12,\"ticketNumber\":\"E-3\",\"positionsAheadQty\":4,"
            + "\"priority\":\"VIP_PAID\",\"qtySelectedBranches\":2,\"qtyActiveBranches\":1,\"qtyTotalBranches\":3,"
            + "\"picture\":{\"contentUrl\":\"http://pics/l-1.jpg\",\"aspectRatio\":2.0,\"contentType\":\"img\"}},"
            + "{\"id\":\"l-2\",\"title\":\"Walk-in\",\"description\":\"Everyone else\",\"ticketPrefix\":\"W\","
            + "\"estimatedWaitTime\":\"DISABLED\",\"positionsAheadQty\":0,\"priority\":\"REGULAR\"}]}}";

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
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void aBusinessPageBecomesRows() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));

        // Blocking call: the mapped page is returned directly, with no looper idling.
        GenericPagedResponse<PromotionLineItem> page =
                new LinesPage(new LinesQueryParams("bp-1", "", 0, false, 0.0, 0.0), 20)
                        .blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/lines/bp/bp-1/all?"));
        // No more data: no next page, whatever page number the server sends.
        assertNull(page.getNextPage());
        PromotionLineItem vip = page.getElements().get(0);
        assertEquals("Express", vip.getTitle());
        // VIP_PAID priority gives the VIP mark and the azure colour; the REGULAR row below gets no
        // mark and mango.
        assertTrue(vip.getShowVipIndicator());
        assertEquals(ResourceUtils.getColor(R.color.azure), vip.getColor());
        // Shown for the first line, which sends branch counts of 2 selected, 1 active and 3 total.
        assertTrue(vip.getShowLocationIndicator());
        // The picture's contentUrl becomes the image request's url.
        assertEquals("http://pics/l-1.jpg", vip.getImageRequest().getUrl());
        PromotionLineItem regular = page.getElements().get(1);
        assertFalse(regular.getShowVipIndicator());
        assertEquals(ResourceUtils.getColor(R.color.mango), regular.getColor());
        // A line without branch counts shows no location mark, and gets the placeholder picture.
        assertFalse(regular.getShowLocationIndicator());
        assertEquals(R.drawable.ic_line_placeholder, regular.getImageRequest().getResource());
    }

    @Test
    public void aBranchPageComesFromTheBranchLines() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));

        // Same page body; only the path changes with branch id br-7, so the result is not
        // inspected.
        new LinesPage(new LinesQueryParams("bp-1", "br-7", 0, false, 0.0, 0.0), 20).blockingGet();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/places/lines/bp/bp-1/branch/br-7/all?"));
    }
}
