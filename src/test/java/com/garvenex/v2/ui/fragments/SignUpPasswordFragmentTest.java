/*
 * Robolectric test of the sign-up password step. Each text change posts a ContactFormEvent with
 * code 807. The validation icon shows once the text reaches 8 characters. Below that length, and
 * when the field is emptied, the posted password is an empty string.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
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

/** The sign-up password step: a password of 8 or more characters is posted and marked valid. */
@RunWith(RobolectricTestRunner.class)
public class SignUpPasswordFragmentTest {

    /**
     * Keeps the password only from events with code 807 and ignores any other field events on the
     * bus.
     */
    public static class Collector {
        public final List<String> passwords = new ArrayList<>();

        @Subscribe
        public void onField(ContactFormEvent event) {
            if (event.getCode() == 807) {
                passwords.add(event.getPassword());
            }
        }
    }

    private final Collector collector = new Collector();

    /**
     * Registers on the process-wide default bus before each test; the matching unregister after
     * each test stops the collector from carrying over.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(collector);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(collector);
    }

    @Test
    public void onlyALongEnoughPasswordIsPostedAndMarkedValid() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignUpPasswordFragment fragment = SignUpPasswordFragment.newInstance("NEW_USER");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Seven characters are one short of the limit, so the icon stays INVISIBLE.
        fragment.mPasswordTxt.setText("abc1234");
        assertEquals(View.INVISIBLE, fragment.mImgVwPassValidation.getVisibility());

        // Eight characters reach the limit and show the icon.
        fragment.mPasswordTxt.setText("abc12345");
        assertEquals(View.VISIBLE, fragment.mImgVwPassValidation.getVisibility());

        // Two changes give two events. The seven-character text is posted as "", and the valid one
        // as its own text.
        assertEquals(2, collector.passwords.size());
        assertEquals("", collector.passwords.get(0));
        assertEquals("abc12345", collector.passwords.get(1));
    }

    @Test
    public void anEmptiedFieldTakesBackThePostedPassword() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignUpPasswordFragment fragment = SignUpPasswordFragment.newInstance("NEW_USER");
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.mPasswordTxt.setText("abc12345");
        // Emptying the field after a valid password posts "" last, so the latest posted password
        // is empty, not the earlier valid one.
        fragment.mPasswordTxt.setText("");

        assertEquals("", collector.passwords.get(collector.passwords.size() - 1));
    }
}
