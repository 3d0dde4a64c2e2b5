/*
 * Walks through the business form from start to finish with one shared local server. The country
 * picker is opened from the form and built from the captured intent, then a real touch on the
 * first row returns a country. That result is fed back to the form, which must then send a
 * matrix/demand request for DE and show the directors button once the field reply arrives. The
 * shareholders screen and the director form are each opened from the intents the previous screen
 * started. Results are passed back by hand with receiveResult, so each screen's outcome reaches
 * the screen that started it.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.widget.CircleCheckButton;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.LegalEntityDTO;

/**
 * The business form: the country is picked by tapping its row, the "no owner over 25%" box ticks
 * by tapping it, and a director is added through the director form.
 */
@RunWith(RobolectricTestRunner.class)
public class BPFormActivityTest {

    /**
     * Every director field is set to true in the demand reply, which lets the form show the
     * directors button.
     */
    private static final String DIRECTOR_FIELDS = "\"director\":true,\"owner\":true,\"directorFirstName\":true,"
            + "\"directorLastName\":true,\"directorDob\":true,\"directorEmail\":true,\"directorTitle\":true";

    /**
     * Static and started once for the class, so every test uses the same server address.
     */
    private static MockWebServer server;

    /**
     * Replies depend on the path, so the screens can send requests in any order.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Two countries are offered, so the picker is expected to list two rows.
                if (path.contains("supported/specifications")) {
                    return new MockResponse().setBody("{\"entity\":{\"countries\":[\"US\",\"DE\"],\"languages\":[\"en\"]}}");
                }
                // Matches the demand request the form sends after a country is chosen.
                if (path.contains("matrix/demand")) {
                    return new MockResponse().setBody("{\"entity\":{\"fields\":{" + DIRECTOR_FIELDS + "}}}");
                }
                // Any other request gets an empty JSON object.
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The base URL is set again before each test, pointing at the shared server.
     */
    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Checks the condition up to 1000 times with 10 ms sleeps, about 10 seconds in all. It drains
     * the main looper each time and returns quietly on timeout, leaving the failure to the
     * caller's later assertion.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger down and up at the middle of the view, as the screen delivers it. */
    private static void tap(View view) {
        // getLocationInWindow gives the view's top-left corner in window coordinates. For example,
        // a 300 by 80 view at (100, 200) gives a tap point of (250, 240).
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events go to the root view, so they pass through the normal hit testing and the
        // touch handling of the parent views, which performClick skips.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is at the same point 50 ms later, so it reads as a tap and not a drag.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void picksGermanyTicksTheOwnersBoxAndAddsADirector() throws Exception {
        BusinessProfile profile = new BusinessProfile();
        // The legal entity must exist before its type is set, because the setter is called on the
        // object the profile holds.
        profile.setLegalEntityDTO(new LegalEntityDTO());
        profile.getLegalEntityDTO().setLegalType("comp");
        BPFormActivity form = open(BPFormActivity.class, new Intent().putExtra("bpdto", profile));

        form.findViewById(R.id.txt_vw_country_input).performClick();
        // Clicking the country row starts the picker for a result, and this waits until that start
        // has been recorded.
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        // getNextStartedActivity consumes the start that peekNextStartedActivityForResult only
        // looked at.
        Intent pickerIntent = shadowOf(form).getNextStartedActivity();
        AreaCodePickerActivity picker = open(AreaCodePickerActivity.class, pickerIntent);
        RecyclerView countries = picker.findViewById(R.id.rec_vw_flags);
        assertEquals(2, countries.getChildCount());
        // Germany is expected in the first row, even though the server lists DE second.
        View germany = countries.getChildAt(0);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.currencyCode)).getText().toString());
        tap(germany);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result intent is handed back to the form under the intent that started the
        // picker.
        shadowOf(form).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecordedRequest demand;
        // Skips earlier requests, such as the specifications lookup, until the demand request is
        // reached.
        do {
            demand = server.takeRequest(10, TimeUnit.SECONDS);
        } while (!demand.getPath().contains("matrix/demand/"));
        // The demand request body must carry the chosen country's code.
        assertTrue(demand.getBody().readUtf8().contains("\"countryCode\":\"DE\""));
        View directorsButton = form.findViewById(R.id.btn_directors_details);
        // The directors button appears only after the demand reply has been handled.
        waitFor(() -> directorsButton.getVisibility() == View.VISIBLE);

        form.findViewById(R.id.btn_share_holders).performClick();
        BPShareHoldersActivity owners = open(BPShareHoldersActivity.class, shadowOf(form).getNextStartedActivity());
        CircleCheckButton box = owners.findViewById(R.id.check_no_owners_more_25);
        // A real touch is used on the box, and its checked state is then read directly.
        tap(box);
        assertTrue(box.isChecked());

        directorsButton.performClick();
        // The profile passed to the directors screen is the one carried in the intent the form
        // started.
        BPDirectorsActivity directors = open(BPDirectorsActivity.class, shadowOf(form).getNextStartedActivity());
        directors.findViewById(R.id.btn_bp_add_new_director).performClick();
        Intent directorIntent = shadowOf(directors).getNextStartedActivity();
        BPDirectorsFormActivity director = open(BPDirectorsFormActivity.class, directorIntent);
        assertEquals(director.getString(R.string.lbl_director_first_name),
                ((TextView) director.findViewById(R.id.txt_vw_first_name_director)).getText().toString());
        ((EditText) director.findViewById(R.id.txt_vw_first_name_input_director)).setText("Ana");
        ((EditText) director.findViewById(R.id.txt_vw_last_name_input_director)).setText("Lee");
        ((EditText) director.findViewById(R.id.ed_txt_email_director)).setText("ana@example.com");
        ((EditText) director.findViewById(R.id.ed_txt_title_director)).setText("CEO");
        director.findViewById(R.id.txt_vw_date_of_birth_director_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to DatePickerDialog.updateDate counts from zero.
        dateDialog.updateDate(1980, 4, 17);
        // Pressing the positive button fills in the date of birth field; the looper is drained
        // afterwards so the change is applied.
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        director.findViewById(R.id.btn_directors_done).performClick();
        // Done with all fields filled in is expected to finish the director form.
        assertTrue(director.isFinishing());

        // The director form's result goes back to the directors screen, which adds one row to its
        // list.
        shadowOf(directors).receiveResult(directorIntent, Activity.RESULT_OK, shadowOf(director).getResultIntent());
        RecyclerView list = directors.findViewById(R.id.rec_vw_bp_dir_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Pressing back sets the directors screen's result to the profile, now holding the added
        // director.
        directors.onBackPressed();
        BusinessProfile returned = shadowOf(directors).getResultIntent().getParcelableExtra("bpdto");
        assertEquals("Ana", returned.getLegalEntityDTO().getDirectors().get(0).getFirstName());
    }
}
