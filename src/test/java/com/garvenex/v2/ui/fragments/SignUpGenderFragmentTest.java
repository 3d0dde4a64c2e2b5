/*
 * Robolectric test of the sign-up gender step. An EventBus collector records each field event and
 * each toggle the step posts. The test checks that the choices exclude each other, that tapping
 * the chosen gender again clears it, and that Next posts a toggle that is on.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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

import unnamed.ContactFormEvent;
import unnamed.ToggleState;

/** The sign-up gender step (J03): one choice at a time; each change and "Next" go on the bus. */
@RunWith(RobolectricTestRunner.class)
public class SignUpGenderFragmentTest {

    /**
     * Both event types go into one list so that their relative order can be checked.
     */
    public static class Collector {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onField(ContactFormEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onNext(ToggleState event) {
            events.add(event);
        }
    }

    private final Collector collector = new Collector();

    /**
     * The default bus lasts for the whole process, so the collector is registered before each test
     * and unregistered after it, so that it never sees another test's events.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(collector);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(collector);
    }

    /**
     * Clicks, then idles the main looper so posted work has run before the next tap.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choicesAreExclusiveAndPostedWithTheGenderCode() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The "NEW_USER" passed to newInstance is read back through getScreenType below.
        SignUpGenderFragment fragment = SignUpGenderFragment.newInstance("NEW_USER");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // the posted margin set-up runs (it needs the views in a ConstraintLayout)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NEW_USER", fragment.getScreenType());

        // ButterKnife takes one click per frame: idle between taps
        tap(fragment.mLinLayMaleGender);
        // Choosing female after male deselects male, so only one choice is selected at a time.
        tap(fragment.mLinLayFemaleGender);
        assertFalse(fragment.mLinLayMaleGender.isSelected());
        assertTrue(fragment.mLinLayFemaleGender.isSelected());
        // Tapping the selected female again clears the choice.
        tap(fragment.mLinLayFemaleGender);
        tap(fragment.mTxtVwNext);

        // Four events in order: male, female, a cleared choice with a null gender, then the toggle
        // posted by Next.
        assertEquals(4, collector.events.size());
        ContactFormEvent male = (ContactFormEvent) collector.events.get(0);
        // The male event carries code 808 and the gender string "male".
        assertEquals(808, male.getCode());
        assertEquals("male", male.getGender());
        assertEquals("female", ((ContactFormEvent) collector.events.get(1)).getGender());
        assertNull(((ContactFormEvent) collector.events.get(2)).getGender());
        assertTrue(((ToggleState) collector.events.get(3)).getToggled());
    }
}
