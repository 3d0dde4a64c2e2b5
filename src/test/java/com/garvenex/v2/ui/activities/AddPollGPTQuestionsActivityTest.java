/*
 * Tests AddPollGPTQuestionsActivity's CSV input. submit puts text in the question field, clicks
 * done and then idles the main looper for about three seconds so that the work the click posts can
 * finish. Kept rows are read straight from the PollGPTQuestion table through DatabaseHolder's open
 * helper. The screen's view tree is searched by exact text for the error message. Each test opens
 * the screen with place id "place-7".
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DatabaseHolder;

/**
 * The CSV poll questions screen: pasted lines become kept questions and the question editor
 * opens; a line with a single answer is refused with its question number.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPollGPTQuestionsActivityTest {

    /**
     * Both the key store install and the cleared handler come before the activity is built, so
     * they are in place while setup runs.
     */
    private static AddPollGPTQuestionsActivity open() {
        AndroidKeyStoreStandIn.install();
        // The app's crash reporter ends the JVM on a stray background exception; the default prints it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Intent start = new Intent().putExtra("placeid", "place-7");
        return Robolectric.buildActivity(AddPollGPTQuestionsActivity.class, start).setup().get();
    }

    private static void submit(AddPollGPTQuestionsActivity screen, String csv) throws Exception {
        ((EditText) screen.findViewById(R.id.etxt_vw_poll_question_content)).setText(csv);
        screen.findViewById(R.id.btn_done_filter).performClick();
        // A fixed sixty rounds of 50 ms with no early exit; the checks after submit assume the
        // work is done by then.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given string;
     * a partial match does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pastedQuestionsAreKeptAndTheEditorOpens() throws Exception {
        AddPollGPTQuestionsActivity screen = open();

        // Line one gives a question, three answers, an empty field, answer A, response time 2 and
        // expiry 30. Line two gives two answers and answer B, with no times.
        submit(screen, "Capital of France?,Paris,Rome,Madrid,,A,2,30\n2 + 2?,3,4,,,B");

        ShadowActivity.IntentForResult editor = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PollGPTQuestionsActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals("place-7", editor.intent.getStringExtra("placeid"));
        // The editor is opened for a result with request code 500 and receives the same place id.
        assertEquals(500, editor.requestCode);
        // Takes the two newest rows by descending id, skipping rows from the other test.
        // moveToLast lands on the older row, which is the first CSV line.
        try (Cursor rows = new DatabaseHolder().getDatabase().getOpenHelper().getReadableDatabase().query(
                "SELECT question, options, answer, timeToRespondInMinutes, timeToExpiryInMinute FROM PollGPTQuestion ORDER BY id DESC LIMIT 2")) {
            assertEquals(2, rows.getCount());
            rows.moveToLast();
            assertEquals("Capital of France?", rows.getString(0));
            // Empty answer fields are dropped, so "Paris,Rome,Madrid,," is kept as three options.
            assertEquals("Paris,Rome,Madrid", rows.getString(1));
            assertEquals("A", rows.getString(2));
            assertEquals(2, rows.getLong(3));
            assertEquals(30, rows.getLong(4));
            rows.moveToPrevious();
            // Line two gave no times, so its row holds the defaults 1 and 15, and "3,4,,," keeps
            // only two options.
            assertEquals("3,4", rows.getString(1));
            assertEquals(1, rows.getLong(3));
            assertEquals(15, rows.getLong(4));
        }
    }

    @Test
    public void aQuestionWithOneAnswerIsRefusedWithItsNumber() throws Exception {
        AddPollGPTQuestionsActivity screen = open();
        // The count is taken before submitting, because the other test may already have kept rows.
        int kept = keptCount();

        submit(screen, "Capital of France?,Paris,Rome\nBest tea?,Green");

        // No editor starts, the message names question 2 (the one-answer line), and the count is
        // unchanged, so even the valid first line is not kept.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertTrue(shows(screen.getWindow().getDecorView(), "Question 2 needs at least two answers"));
        assertEquals(kept, keptCount());
    }

    private static int keptCount() {
        // Counts every PollGPTQuestion row; try-with-resources closes the cursor.
        try (Cursor rows = new DatabaseHolder().getDatabase().getOpenHelper().getReadableDatabase().query("SELECT id FROM PollGPTQuestion")) {
            return rows.getCount();
        }
    }
}
