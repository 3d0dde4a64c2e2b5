/*
 * Tests RepresentativePresenter with a fake RepresentativeView backed by maps. fields holds what
 * each view id shows or has been typed into it, and states holds the mandatory flag given to each
 * id. calls logs errors and loading, and saved catches the saved person. run() shows the person
 * and applies the form's flags. release() then checks the fields and either shows errors or sends
 * a PATCH to the shared MockWebServer. setUp points the base URL at the server and drains requests
 * left by the other test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * The business profile's representative form: the person's details are shown, the fields the
 * server's form asks for are checked on Done (an empty mandatory field or an SSN that is not four
 * digits sends nothing), and a valid form saves the user with its legal info.
 */
@RunWith(RobolectricTestRunner.class)
public class RepresentativePresenterTest {

    private static MockWebServer server;

    /**
     * Keyed by view id. show* calls and the tests write into it, while getFieldText and
     * getPersonVM read from it.
     */
    private final Map<Integer, String> fields = new HashMap<>();
    /**
     * A null flag is stored as a value, so containsKey tells "set to null" apart from "never set".
     */
    private final Map<Integer, Boolean> states = new HashMap<>();
    /**
     * Ordered log of error, loading and message calls; tests check only whether an entry is
     * present.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set by onPersonSaved; the first test polls until it is non-null.
     */
    private Person saved;

    private final RepresentativeView view = new RepresentativeView() {
        public void showCountry(String country) { }
        public void showFirstName(String name) { fields.put(R.id.txt_vw_first_name_input, name); }
        public void showLastName(String lastName) { fields.put(R.id.txt_vw_last_name_input, lastName); }
        public void showDateOfBirth(String dateOfBirth) { }
        public void showPersonalId(String personalId) { }
        public void showSsn4(String ssn4) { fields.put(R.id.txt_vw_social_security_number_input, ssn4); }
        public void showAddressLine1(String addressLine1) { }
        public void showAddressLine2(String addressLine2) { }
        public void showCity(String city) { }
        public void showState(String state) { }
        public void showZipCode(String zipCode) { }
        public void setFieldState(int id, Boolean mandatory) { states.put(id, mandatory); }
        // A title view reads as its label; an input as what was typed into it.
        public CharSequence getFieldText(int id) { return fields.containsKey(id) ? fields.get(id) : "label"; }
        public void showFieldError(int id) { calls.add("error " + id); }
        public void clearFieldError(int id) { }
        public void showSsnError(int id) { calls.add("ssn " + id); }
        public void showLinkedInRequired() { calls.add("linkedin"); }
        public void updatePerson(Person person) { }
        // Builds the view model from the first name, last name and SSN typed into fields; every
        // other argument is null.
        public BpPersonVM getPersonVM() {
            BpPersonVM vm = new BpPersonVM(fields.get(R.id.txt_vw_first_name_input),
                    fields.get(R.id.txt_vw_last_name_input), null, null, null, null, null, null, null, null,
                    null, null, null, null);
            vm.setSsn4(fields.get(R.id.txt_vw_social_security_number_input));
            return vm;
        }
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("loaded"); }
        public void onPersonSaved(Person person) { saved = person; }
        public void showError(String message) { calls.add("message " + message); }
        public void onActivityResultHandled() { }
    };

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
        // Each poll waits 10 ms; the loop stops at the first empty poll.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // requests of the other test
        }
    }

    private static Person representative() {
        Person person = new Person();
        person.setId("u-7");
        person.setName("Ada");
        person.setLastName("Lovelace");
        return person;
    }

    /**
     * Asks for both names as mandatory and sets the SSN flag to false. The second test still
     * expects "123" to trigger the SSN error.
     */
    private static BusinessPartnerForm namesAndSsn() {
        BusinessPartnerForm form = new BusinessPartnerForm();
        form.setRepresentativeFirstName(true);
        form.setRepresentativeLastName(true);
        form.setRepresentativeSsn4(false);
        return form;
    }

    @Test
    public void aValidFormSavesTheRepresentative() throws Exception {
        // A 201 whose entity id is u-7; the saved person is built from this response.
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"entity\":{\"id\":\"u-7\"}}"));
        RepresentativePresenter presenter = new RepresentativePresenter(view, representative(), new BusinessProfile(), namesAndSsn());

        // run() fills fields from the person and states from the form's flags.
        presenter.run();
        assertEquals("Ada", fields.get(R.id.txt_vw_first_name_input));
        assertEquals(Boolean.TRUE, states.get(R.id.txt_vw_last_name_input));
        // The city is not asked for: its flag is null, which hides it.
        assertTrue(states.containsKey(R.id.ed_vw_city_input));
        assertNull(states.get(R.id.ed_vw_city_input));

        // Stands in for the user typing a valid four-digit SSN after run() has shown the form.
        fields.put(R.id.txt_vw_social_security_number_input, "6789");
        // release() is the call that validates the fields and, when they pass, sends the save.
        presenter.release();
        // Up to 500 rounds of idling and 10 ms sleeps while waiting for onPersonSaved.
        for (int i = 0; i < 500 && saved == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // The save is a PATCH to /api/v1/users, and its body carries both the names and the SSN.
        assertEquals("PATCH", request.getMethod());
        assertEquals("/api/v1/users", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("Lovelace"));
        assertTrue(body, body.contains("6789"));
        assertEquals("Ada", saved.getName());
        assertEquals("u-7", saved.getId());
    }

    @Test
    public void anEmptyMandatoryFieldOrAShortSsnSendsNothing() throws Exception {
        RepresentativePresenter presenter = new RepresentativePresenter(view, representative(), new BusinessProfile(), namesAndSsn());
        presenter.run();
        // An empty mandatory last name together with a three-digit SSN should produce both errors
        // at once.
        fields.put(R.id.txt_vw_last_name_input, "");
        fields.put(R.id.txt_vw_social_security_number_input, "123");

        presenter.release();
        // A single idle is enough here, because a failed check sends nothing that needs to be
        // waited for.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(calls.contains("error " + R.id.txt_vw_last_name_input));
        assertTrue(calls.contains("ssn " + R.id.txt_vw_social_security_number_input));
        // The 200 ms wait with no request shows that the failed check stopped the save before any
        // network call.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        assertNull(saved);
    }
}
