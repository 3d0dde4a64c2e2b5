/*
 * Drives the sign-up phone fragment inside a bare Robolectric activity and checks its country
 * prefix, the country carried by the phone events it posts on the default EventBus, and the
 * validity flag it reports for a short number. A Collector is registered before each test and
 * unregistered after, so one test's events never reach another's list. CountryCode is initialised
 * from the app's resources first, since the tests look countries up through it.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContactFormEvent;
import unnamed.CountryCode;

/** The sign-up phone step: the picked country sets the prefix and goes with the typed number. */
@RunWith(RobolectricTestRunner.class)
public class SignUpPhoneFragmentTest {

    /**
     * EventBus subscriber that keeps, in arrival order, only the ContactFormEvents whose code is
     * 805; the first test reads the last kept one as the event for the most recent phone edit.
     */
    public static class Collector {
        public final List<ContactFormEvent> phones = new ArrayList<>();

        @Subscribe
        public void onField(ContactFormEvent event) {
            if (event.getCode() == 805) {
                phones.add(event);
            }
        }
    }

    private final Collector collector = new Collector();

    @Before
    public void register() {
        // Runs before the bus registration so CountryCode lookups, including fromCode("AR") below,
        // have their data loaded.
        CountryCode.init(RuntimeEnvironment.getApplication().getResources());
        // The default bus is process-wide, so the matching unregister in the @After is what stops
        // a collector from outliving its test.
        EventBus.getDefault().register(collector);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(collector);
    }

    @Test
    public void pickedCountryGivesThePrefixAndTheRegionOfThePhone() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignUpPhoneFragment fragment = SignUpPhoneFragment.newInstance("NEW_USER");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Drains the main looper so work the fragment posted while attaching has run before the
        // first prefix is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the device's country (en-US under Robolectric) is the first choice
        assertEquals("+1", fragment.mAreaCodeTxt.getText().toString());

        // The picker result carries only a country id; it is taken from the "AR" entry so the test
        // does not depend on the id's value.
        Intent picked = new Intent().putExtra("COUNTRY_ID_EXTRA", CountryCode.fromCode("AR").getCountryId());
        fragment.onActivityResult(148, Activity.RESULT_OK, picked);
        assertEquals("+54", fragment.mAreaCodeTxt.getText().toString());

        // The collector is read with no looper idle in between, so the edit is expected to post
        // its event at once, with the picked country's short code rather than the device's.
        fragment.mFormattedPhoneField.setText("1123456789");
        ContactFormEvent last = collector.phones.get(collector.phones.size() - 1);
        assertEquals("AR", last.getPhone().getCountryShortCode());

        // an unknown id falls back to the device's country
        fragment.onActivityResult(148, Activity.RESULT_OK, new Intent());
        assertEquals("+1", fragment.mAreaCodeTxt.getText().toString());
    }

    @Test
    public void anInvalidNumberIsReportedInvalid() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignUpPhoneFragment fragment = SignUpPhoneFragment.newInstance("NEW_USER");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        List<Boolean> validity = new ArrayList<>();
        // Collects every validity flag the field reports; only the last one is checked.
        fragment.mFormattedPhoneField.setFormattedPhoneListener(validity::add);

        fragment.mFormattedPhoneField.setText("123");
        // Advances the main looper by one second so work the field posts with a delay of up to
        // that length has run before the last flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, validity.get(validity.size() - 1));
    }
}
