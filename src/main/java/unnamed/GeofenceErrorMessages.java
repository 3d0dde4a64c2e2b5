/*
 * Turns geofencing failures into localized message strings from the app's resources and logs each
 * one. getExceptionMessage takes the status code out of an ApiException and passes it to
 * getErrorMessage. getErrorMessage maps three geofence status codes to specific strings and any
 * other code to a generic unknown-error string. Exceptions of any other type go straight to that
 * generic string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.garvenex.android.R;

public class GeofenceErrorMessages {
    public static String getErrorMessage(Context context, int errorCode) {

        Resources mResources = context.getResources();
        String mMsgToReturn;

        // Any code other than the three listed, general API status codes included, falls to the
        // default message.
        switch (errorCode) {

            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                mMsgToReturn = mResources.getString(R.string.geofence_not_available);
                break;

            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                mMsgToReturn = mResources.getString(R.string.geofence_too_many_geofences);
                break;

            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                mMsgToReturn = mResources.getString(R.string.geofence_too_many_pending_intents);
                break;

            default:
                mMsgToReturn = mResources.getString(R.string.unknown_geofence_error);

        }

        // This logs on every path, so an ApiException passed through getExceptionMessage produces
        // two log entries: its raw message, then the resolved text.
        GarveNexUtils.logError("GeofenceErrorMessages", "Geofence error switch: " + mMsgToReturn);

        return mMsgToReturn;

    }

    public static String getExceptionMessage(Context context, Exception pException) {
        String mMsgToReturn;
        // If the Exception is an API Exception
        if (pException instanceof ApiException) {
            // Define status code
            int mStatusCode = ((ApiException) pException).getStatusCode();
            // Log error
            GarveNexUtils.logError("GeofenceErrorMessages", "Geofence error: " + pException.getMessage());
            // Get the error message
            mMsgToReturn = getErrorMessage(context, mStatusCode);

            // If the Exception is not an API Exception
        } else {
            // Return a general error message.
            mMsgToReturn = context.getResources().getString(R.string.unknown_geofence_error);
            // Log error
            GarveNexUtils.logError("GeofenceErrorMessages", "Geofence error: " + mMsgToReturn);
        }

        return mMsgToReturn;
    }


}
