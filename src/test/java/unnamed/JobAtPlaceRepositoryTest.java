/*
 * Runs JobAtPlaceRepository over a Retrofit JobAtPlaceService with Gson, pointed at a fresh
 * MockWebServer for each test. Each test queues one reply, calls getBpJobs, then checks either the
 * request path and the parsed page or, for non-2xx statuses, the NetworkException's fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvenex.v2.dtos.NetworkException;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The job repository's one scheme: a 2xx reply gives the ApiResponse's entity; any other status
 * is a NetworkException with the server's error code, thrown once (not wrapped again by the
 * catch-all).
 */
@RunWith(RobolectricTestRunner.class)
public class JobAtPlaceRepositoryTest {

    private MockWebServer server;
    private JobAtPlaceRepository repository;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The repository is built here directly on this server's URL, without the app's stored
        // base URL.
        repository = new JobAtPlaceRepository(new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(JobAtPlaceService.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aBusinessPageOfJobsIsTheReplysEntity() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":0,"
                + "\"jobs\":[{\"id\":\"j1\",\"title\":\"Barista\"}]}}"));

        // The limit 20 and page 1 become the query "limit=20&page=1" asserted below.
        JobsListDto page = repository.getBpJobs("bp-1", 20, 1);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/places/jobs/bp/bp-1/jobs?limit=20&page=1", request.getPath());
        assertTrue(page.getNoMoreData());
        assertEquals("Barista", page.getJobs().get(0).getTitle());
    }

    @Test
    public void aRefusedCallIsOneNetworkExceptionWithTheServersCode() {
        // The body's "code" and "message" are what the exception should carry.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"code\":4040,\"message\":\"gone\"}"));

        try {
            repository.getBpJobs("bp-1", 20, 1);
            fail("a 404 must throw");
        } catch (NetworkException e) {
            // getCode comes from the body (4040), getResponseCode from the HTTP status (404), and
            // the cause's message from the body's "message".
            assertEquals(4040, e.getCode());
            assertEquals(404, e.getResponseCode());
            assertEquals("gone", e.getCause().getMessage());
        }
    }

    @Test
    public void aThreeHundredReplyCarriesTheServersErrorNotBodyIsNull() {
        // 300 falls outside 2xx, so it fails the same way as a 404, with the body's code and
        // message.
        server.enqueue(new MockResponse().setResponseCode(300).setBody("{\"code\":3000,\"message\":\"choose\"}"));

        try {
            repository.getBpJobs("bp-1", 20, 1);
            fail("a 300 must throw");
        } catch (NetworkException e) {
            assertEquals(3000, e.getCode());
            assertEquals(300, e.getResponseCode());
            assertEquals("choose", e.getCause().getMessage());
        }
    }
}
