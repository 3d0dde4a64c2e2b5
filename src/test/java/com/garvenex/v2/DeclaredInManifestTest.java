package com.garvenex.v2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.garvenex.v2.ui.activities.BPManagersActivity;
import com.garvenex.v2.ui.activities.PeopleSelectionActivity;
import com.garvenex.v2.ui.activities.ShareLocationActivity;
import com.garvenex.v2.ui.activities.ShareWithActivity;
import com.garvenex.v2.ui.activities.ShareWithSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Screens that other screens open by class (the chat's people picker and location share, the share-with
 * selection and its search, a business profile's managers) are declared in the manifest, so a device
 * can start them; and the storage and media permissions that the picture screens ask for are declared, without
 * which a device denies them at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclaredInManifestTest {

    @Test
    public void theScreensOpenedByClassResolve() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> screen : new Class<?>[] {PeopleSelectionActivity.class, ShareLocationActivity.class,
                ShareWithActivity.class, ShareWithSearchActivity.class, BPManagersActivity.class}) {
            assertNotNull(screen.getSimpleName(), app.getPackageManager().resolveActivity(new Intent(app, screen), 0));
        }
    }

    @Test
    public void theStoragePermissionsAskedForAreDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String permission : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO}) {
            assertTrue(permission, declared.contains(permission));
        }
    }
}
