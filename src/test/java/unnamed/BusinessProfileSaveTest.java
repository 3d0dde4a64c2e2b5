/*
 * Tests BusinessProfileRepository.saveBusinessProfile against a shared MockWebServer. When the
 * second profile argument is null, the profile is POSTed as a new one. When it is given and the
 * first profile has an id, the profile is PUT to that id's path. The form passed in decides which
 * fields go into the JSON part. The result reaches a BpCallback through onComplete or onError, and
 * each test waits on a latch counted down there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
 * Saving a business profile (BusinessProfileRepository.saveBusinessProfile): a new profile is
 * created with its JSON part, the fields the server's form does not ask for are left out, and the
 * caller gets the profile the server saved; a refusal comes back as the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessProfileSaveTest {

    /**
     * Shared by the three tests and started once; each setUp drains the requests left behind by
     * earlier tests.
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
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    /**
     * A company with a name and a web site. The web site is the field that nameOnlyForm leaves
     * out.
     */
    private static BusinessProfile newCompany() {
        BusinessProfile profile = new BusinessProfile();
        LegalEntityDTO legalEntity = new LegalEntityDTO();
        legalEntity.setLegalType("comp");
        legalEntity.setName("Corner Bakery");
        legalEntity.setWebSite("http://bakery.example");
        profile.setLegalEntityDTO(legalEntity);
        return profile;
    }

    /**
     * Sets only the legal entity name flag, so the web site must not be sent.
     */
    private static BusinessPartnerForm nameOnlyForm() {
        BusinessPartnerForm form = new BusinessPartnerForm();
        form.setLegalEntityName(true);
        return form;
    }

    @Test
    public void aNewProfileIsCreatedWithOnlyTheFieldsTheFormAsksFor() throws Exception {
        // 201 with the profile the server saved, whose id is bp-9.
        server.enqueue(new MockResponse().setResponseCode(201)
                .setBody("{\"entity\":{\"id\":\"bp-9\",\"status\":\"inc\"}}"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<BusinessProfile> saved = new AtomicReference<>();

        // A null second argument makes this a new profile.
        BusinessProfileRepository.INSTANCE.saveBusinessProfile(newCompany(), null, nameOnlyForm(),
                new BpCallback<BusinessProfile>() {
                    @Override
                    public void onComplete(BusinessProfile result) {
                        saved.set(result);
                        done.countDown();
                    }
                });

        // Fails if the callback does not come within five seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/v1/places/businessprofile/", request.getPath());
        String body = request.getBody().readUtf8();
        // The profile goes as a multipart part named bpView.
        assertTrue(body.contains("name=\"bpView\""));
        assertTrue(body.contains("\"name\":\"Corner Bakery\""));
        // The web site was set, but the form does not ask for it, so it is left out.
        assertFalse(body.contains("websiteUrl"));
        // The new profile had no id, so bp-9 can only come from the server's response.
        assertEquals("bp-9", saved.get().getId());
    }

    @Test
    public void anUpdateAnsweredWithoutABodyCompletesWithTheSubmittedProfile() throws Exception {
        // 204: the update is answered with no body.
        server.enqueue(new MockResponse().setResponseCode(204));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<BusinessProfile> saved = new AtomicReference<>();

        // Having an id plus a second profile makes this an update.
        BusinessProfile known = newCompany();
        known.setId("bp-9");
        BusinessProfileRepository.INSTANCE.saveBusinessProfile(known, newCompany(), nameOnlyForm(),
                new BpCallback<BusinessProfile>() {
                    @Override
                    public void onComplete(BusinessProfile result) {
                        saved.set(result);
                        done.countDown();
                    }
                });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // With no body, the result is the submitted profile, which carries bp-9.
        assertEquals("bp-9", saved.get().getId());
    }

    @Test
    public void aRefusedSaveReportsTheServersMessage() throws Exception {
        // 400 whose body carries code 412 and a message.
        server.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"code\":412,\"message\":\"Tax id already used\"}"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> error = new AtomicReference<>();

        BusinessProfile known = newCompany();
        known.setId("bp-9");
        BusinessProfileRepository.INSTANCE.saveBusinessProfile(known, newCompany(), nameOnlyForm(),
                new BpCallback<BusinessProfile>() {
                    @Override
                    public void onComplete(BusinessProfile result) {
                        // Counting down here too means a wrong success does not hang until the
                        // timeout; error stays null and the last assertion fails.
                        done.countDown();
                    }

                    @Override
                    public void onError(String message) {
                        error.set(message);
                        done.countDown();
                    }
                });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("PUT", request.getMethod());
        // An update goes to the profile's own path, bp-9, with a trailing slash.
        assertEquals("/v1/places/businessprofile/bp-9/", request.getPath());
        // onError gets the message from the body.
        assertEquals("Tax id already used", error.get());
    }
}
