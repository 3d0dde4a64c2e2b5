/*
 * Builds PermissionActivity with a PermissionRequest made by EventFactory for
 * "location_request_nearby", finds the explaining dialog by tag and taps its positive button. The
 * shadow then shows that fine and coarse location were requested with code 1000. The test answers
 * both as granted and checks that the activity finishes with RESULT_OK and a "permission_code"
 * extra marked as a permission result with code 1000.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.EventFactory;
import unnamed.GarvenexDialogFragment;
import unnamed.PermissionRequest;

/**
 * J01, a location permission asked for by the home tabs: the screen explains it in a dialog, asks
 * Android on "Proceed" and hands the granted request back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void proceedAsksForLocationAndHandsBackTheGrantedRequest() {
        PermissionRequest request = EventFactory.create("location_request_nearby");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra("permission_name", request);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // Drains the main looper, so any fragment transaction posted during setup is committed
        // before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();

        GarvenexDialogFragment dialog = (GarvenexDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GarvenexDialogFragment");
        assertNotNull(dialog);
        dialog.requireView().findViewById(com.garvenex.android.R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The Robolectric shadow records the permission request instead of showing a system
        // prompt, so the test supplies the answer itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, asked.requestedPermissions);

        // Returns the same code and permissions that were requested, both granted; the returned
        // request is then expected to carry code 1000.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PermissionRequest result = shadowOf(activity).getResultIntent().getParcelableExtra("permission_code");
        assertTrue(result.isPermissionResult());
        assertEquals(1000, result.getPermissionCode());
    }
}
