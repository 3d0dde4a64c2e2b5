/*
 * Calls PermissionRequestPresenter.finishPermissionFlow repeatedly for a background-location
 * request and records each view callback in order. The last-ask time stored in AppPreferences
 * decides what each call does. The test therefore clears that time first and later moves it 25
 * hours back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How the permission screen ends (J01): the first time it explains background location, the
 * second time it just closes, then it answers "denied" until a day has passed since it last asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestPresenterTest {

    /**
     * Records each view call as a short name, and keeps the Intent passed to finishWithResult.
     */
    static final class Screen implements PermissionRequestView {
        final List<String> calls = new ArrayList<>();
        Intent result;

        @Override public void showPermissionDialog(List<Integer> icons, String message) { calls.add("dialog"); }
        @Override public void showForegroundLocationDialog(String caption) { calls.add("foreground"); }
        @Override public void showBackgroundLocationDialog() { calls.add("background"); }
        @Override public void showBackgroundLocationRationaleDialog() { calls.add("rationale"); }
        @Override public void showGoToSettingsDialog(String caption) { calls.add("settings"); }
        @Override public void showPermissionDeniedDialog(String caption) { calls.add("denied"); }
        @Override public void finishWithResult(Intent resultIntent) { calls.add("result"); result = resultIntent; }
        @Override public void finish() { calls.add("finish"); }
    }

    @Test
    public void theScreenAsksOnceClosesOnceThenDeniesForADay() {
        // With no stored time, the presenter starts as if it had never asked.
        AppPreferences.INSTANCE.setBackgroundLocationPermissionLastTime(null);
        Screen screen = new Screen();
        // The activity is only built, not created, so no lifecycle callback runs on it.
        PermissionRequestPresenter presenter = new PermissionRequestPresenter(
                PermissionRequest.forLocation(PermissionRequest.LOCATION_REQUEST_FILTER),
                Robolectric.buildActivity(Activity.class).get(), screen);

        presenter.finishPermissionFlow();
        presenter.finishPermissionFlow();
        presenter.finishPermissionFlow();
        // The third call within the same day sends the result instead of closing.
        assertEquals(List.of("rationale", "finish", "result"), screen.calls);
        // The returned request travels under the key permission_code and carries a negative
        // result.
        PermissionRequest denied = screen.result.getParcelableExtra("permission_code");
        assertFalse(denied.isPermissionResult());

        // A day after the last ask the screen closes again and starts a new day.
        AppPreferences.INSTANCE.setBackgroundLocationPermissionLastTime(System.currentTimeMillis() - 25L * 3600 * 1000);
        presenter.finishPermissionFlow();
        presenter.finishPermissionFlow();
        assertEquals(List.of("rationale", "finish", "result", "finish", "result"), screen.calls);
    }
}
