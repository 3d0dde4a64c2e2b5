/*
 * Opens SalesProfileFirstPageFragment inside a bare FragmentActivity, taps its Continue button,
 * and reads Robolectric's shadow of the activity to check the started intent, the result code and
 * that the activity is finishing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.SalesProfileStepsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sales profile creation's first page: Continue hands over to the steps screen and closes the
 * wizard with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesProfileFirstPageFragmentTest {

    @Test
    public void continueOpensTheStepsScreenAndClosesTheWizard() {
        FragmentActivity wizard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The page is inflated after this, when commitNow adds it, so the AppCompat theme is in
        // place for its views.
        wizard.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SalesProfileFirstPageFragment page = SalesProfileFirstPageFragment.companion.newInstance();
        // commitNow adds the fragment at once, so requireView below already has its view.
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.requireView().findViewById(R.id.btnContinue).performClick();

        Intent steps = shadowOf(wizard).getNextStartedActivity();
        assertEquals(SalesProfileStepsActivity.class.getName(), steps.getComponent().getClassName());
        // The steps screen is expected to get the string extra locb with the value comp.
        assertEquals("comp", steps.getStringExtra("locb"));
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        assertTrue(wizard.isFinishing());
    }
}
