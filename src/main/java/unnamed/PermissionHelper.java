/*
 * Wraps Android runtime permission checks and requests, and reads the grantResults array delivered
 * after a request. hasPermission checks against a given context and hasAppPermission against the
 * application context. isPermissionGranted accepts any granted result for the fine-location code,
 * while isAllGranted requires every result to be granted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvenex.v2.GarveNexApplication;

public class PermissionHelper {

    /**
     * Returns false for an empty array because the loop never runs; otherwise it stops at the
     * first mismatch, so [granted, denied] gives false.
     */
    public final boolean allEqual(int[] array, int valueToMatch){
        boolean allEquals = false;
        for (int i : array) {
            allEquals = i == valueToMatch;

            if (allEquals == false)
                break;
        }

        return allEquals;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAppPermission(String permission) {
        return ContextCompat.checkSelfPermission(GarveNexApplication.getInstance().getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only ACCESS_FINE_LOCATION_REQUESTCODE is evaluated; any other code returns false, as does an empty result
     * array.
     */
    public boolean isPermissionGranted(int[] grantResults, int requestCode ){
        boolean isPermissionAllowed = false;
        switch (requestCode) {
            case PermissionRequest.ACCESS_FINE_LOCATION_REQUESTCODE:
                // stops at the first granted result
                for (int grantResult : grantResults) {
                    isPermissionAllowed = (grantResult == PackageManager.PERMISSION_GRANTED);
                    if (isPermissionAllowed)
                        break;
                }
                break;
        }
        return isPermissionAllowed;
    }

    public boolean isAllGranted(int[] grantResults) {
        boolean isPermissionAllowed = false;
        if(grantResults.length > 0) {
            isPermissionAllowed = allEqual(grantResults, PackageManager.PERMISSION_GRANTED);
        }
        return isPermissionAllowed;
    }


    /**
     * The outcome is delivered to the activity's onRequestPermissionsResult with this same request
     * code.
     */
    public void requestPermissions(Activity activity, int permissionRequestCode, String...permissionScopes) {
        ActivityCompat.requestPermissions(activity
                , permissionScopes
                , permissionRequestCode);
    }
}
