/*
 * Checks PermissionRequestBuilder.createRequest, whose two flags and permission type decide the
 * request code and the permission list. Also checks a location request's trip through a parcelled
 * Intent. The tests run under Robolectric with the plain Application class, so the app's own
 * application class is not created for them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The permission request the camera and recorder screens hand to the permission screen (SDK 35,
 * so media permissions stand for storage), and its round trip back under "permission_code".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequestBuilderTest {
    private final PermissionRequestBuilder builder = new PermissionRequestBuilder();

    @Test
    public void missingPermissionsDecideCodeAndList() {
        // With both flags false and CAMERA, the code is 2000 and the list holds the camera
        // permission plus both media-read permissions.
        PermissionRequest camera = builder.createRequest(false, false, Manifest.permission.CAMERA);
        assertEquals(2000, camera.getPermissionCode());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO}, camera.getPermissions());

        // With the first flag false and the second true, the code is 9000 and only the given type
        // is asked for, with no media permissions.
        PermissionRequest audio = builder.createRequest(false, true, Manifest.permission.RECORD_AUDIO);
        assertEquals(9000, audio.getPermissionCode());
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, audio.getPermissions());

        // Only storage missing: code 6000 whatever the type.
        assertEquals(6000, builder.createRequest(true, false, Manifest.permission.RECORD_AUDIO).getPermissionCode());

        // With both flags true nothing is missing: the code is 0 and the list is null, but the
        // type is still kept.
        PermissionRequest none = builder.createRequest(true, true, Manifest.permission.CAMERA);
        assertEquals(0, none.getPermissionCode());
        assertNull(none.getPermissions());
        assertEquals(Manifest.permission.CAMERA, none.getPermissionType());
    }

    @Test
    public void resultComesBackThroughTheIntent() {
        PermissionRequest request = PermissionRequest.forLocation(PermissionRequest.LOCATION_REQUEST_FILTER);
        request.setPermissionResult(true);
        Intent intent = new Intent().putExtra(PermissionRequest.PERMISSION_RESULT, request);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent to a Parcel and reading it back sends the request through its
        // Parcelable code, instead of keeping the same object in the extras.
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, reading would begin after the written data.
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // Extras are unparcelled with this loader, which must see PermissionRequest for
        // getParcelableExtra to rebuild it.
        back.setExtrasClassLoader(PermissionRequest.class.getClassLoader());
        PermissionRequest result = back.getParcelableExtra(PermissionRequest.PERMISSION_RESULT);
        assertTrue(result.isPermissionResult());
        // The location factory fixes code 1000 and the fine plus coarse location permissions, and
        // the result flag set before parcelling survives the trip.
        assertEquals(1000, result.getPermissionCode());
        assertEquals("location_request_filter", result.getPermissionType());
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, result.getPermissions());
    }
}
