/*
 * Checks that typed text reaches a MockWebServer as a tag autocomplete request only from three
 * characters on, with the already chosen tags taken out. It also checks that the server's tags
 * become the searcher's results. One server serves every test. Each test points the app's base URL
 * at it and first drains the requests left over from earlier tests. Results arrive after the
 * request, so awaitResults runs the main looper repeatedly until they match.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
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
 * The profile wizard's tag pages ask the server for suggestions as the user types (the interests
 * page's AutoCompleteAdapter into its TagSearcher): only for three typed characters or more, and
 * without the tags already chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardTagSuggestionsTest {

    /**
     * Static, so one server and port serve all the tests.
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
        // The "/api/" prefix is why request paths start with /api/v1/.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Each takeRequest drains one recorded request; otherwise an earlier test's request would
        // be taken below.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /** The searcher's tags once they are the expected ones (or after about two seconds). */
    private List<String> awaitResults(TagSearcher searcher, List<String> expected) throws InterruptedException {
        List<String> values = new ArrayList<>();
        // At most 100 rounds of about 20 ms each, so it gives up after roughly two seconds.
        for (int i = 0; i < 100 && !values.equals(expected); i++) {
            // Runs what was posted to the main thread, so the results value can change.
            shadowOf(Looper.getMainLooper()).idle();
            values.clear();
            List<Tag2> results = searcher.getResults().getValue();
            // A null value counts as no tags.
            if (results != null) {
                for (Tag2 tag : results) {
                    values.add(tag.getValue());
                }
            }
            Thread.sleep(20);
        }
        // Returns the last values even when they don't match, so the assertion shows the
        // difference.
        return values;
    }

    @Test
    public void typedTextIsSearchedFromThreeCharactersAndTheServersTagsBecomeTheSuggestions() throws Exception {
        TagSearcher searcher = new TagSearcher("int");
        AutoCompleteAdapter typed = new AutoCompleteAdapter(searcher);

        typed.invoke("ja");
        // Two characters: no request arrives within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        // Queued before typing, so the response is ready when the request comes.
        server.enqueue(new MockResponse().setBody("{\"entity\":[{\"name\":\"jazz\",\"subtype\":\"int\"},"
                + "{\"name\":\"jazz dance\",\"subtype\":\"int\"}]}"));
        typed.invoke("jaz");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/users/tags/autocomplete?"));
        // The searcher's subtype "int" and the typed text go into the query.
        assertTrue(request.getPath(), request.getPath().contains("subtype=int&v=jaz"));
        assertEquals(List.of("jazz", "jazz dance"), awaitResults(searcher, List.of("jazz", "jazz dance")));
    }

    @Test
    public void theTagsAlreadyChosenAreLeftOutOfTheQuery() throws Exception {
        TagSearcher searcher = new TagSearcher("lan");
        searcher.setTags(Collections.singletonList(new Tag2("English", "lan")));

        server.enqueue(new MockResponse().setBody("{\"entity\":[{\"name\":\"Spanish\",\"subtype\":\"lan\"}]}"));
        searcher.getAutoCompleteList("English Spa");
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // "English", already chosen, is dropped from "English Spa", leaving "Spa".
        assertTrue(request.getPath(), request.getPath().contains("subtype=lan&v=Spa"));
        assertEquals(List.of("Spanish"), awaitResults(searcher, List.of("Spanish")));

        searcher.setTags(Collections.singletonList(new Tag2("English", "lan")));
        searcher.getAutoCompleteList("English ");
        // Only the chosen tag and a space remain, so nothing is sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
