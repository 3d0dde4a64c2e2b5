package com.garvenex.v2;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.garvenex.v2.ui.activities.BPManagersActivity;
import com.garvenex.v2.ui.activities.PeopleSelectionActivity;
import com.garvenex.v2.ui.activities.ShareLocationActivity;
import com.garvenex.v2.ui.activities.ShareWithActivity;
import com.garvenex.v2.ui.activities.ShareWithSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens that other screens open by class (the chat's people picker and location share, the share-with
 * selection and its search, a business profile's managers) are declared in the manifest, so a device
 * can start them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclaredScreensTest {

    @Test
    public void theScreensOpenedByClassResolve() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> screen : new Class<?>[] {PeopleSelectionActivity.class, ShareLocationActivity.class,
                ShareWithActivity.class, ShareWithSearchActivity.class, BPManagersActivity.class}) {
            assertNotNull(screen.getSimpleName(), app.getPackageManager().resolveActivity(new Intent(app, screen), 0));
        }
    }
}
