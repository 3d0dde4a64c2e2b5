/*
 * Runs one permission request for an Activity. start picks one of three paths: a
 * foreground-location dialog, finishing a background-location flow, or a generic permission dialog
 * with icons. onRequestPermissionsResult turns the outcome into a result Intent or a denied
 * dialog. All UI goes through the PermissionRequestView callback, and the request object is marked
 * with its grant result before being placed in the Intent under "permission_code". Messages and
 * icons are chosen by the request's permission code, and 5000 and 6000 share the storage case.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestPresenter extends BasePresenter6 implements PermissionView {

    /**
     * Set once in the constructor; its permission code picks the branch in each method below.
     */
    public PermissionRequest request;
    public Activity activity;
    public PermissionRequestView callback;


    public PermissionRequestPresenter(PermissionRequest request, Activity activity, PermissionRequestView callback) {
        this.request = request;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void requestPermissions(Activity activity, PermissionRequest request) {
        PermissionHelper permissionHelper = new PermissionHelper();
        permissionHelper.requestPermissions(activity, request.getPermissionCode(), request.getPermissions());
    }

    @Override
    public String getPermissionMessage(int requestCode) {
        // Starts from the generic text, which any code without a case keeps, such as 10004.
        // Example: 6000 falls through to the storage label, as 5000 does.
        String message = activity.getString(R.string.desc_access_this_feature);
        switch (requestCode) {
            case 1000:
                message = activity.getString(R.string.lbl_location);
                break;
            case 2000:
                message = activity.getString(R.string.lbl_camera);
                break;
            case 5000:
            case 6000:
                message = activity.getString(R.string.lbl_storage);
                break;
            case 7000:
                message = activity.getString(R.string.lbl_contacts);
                break;
            case 9000:
                message = activity.getString(R.string.lbl_microphone);
                break;
            case 10003:
                message = activity.getString(R.string.lbl_activity_recognition);
                break;
            case 10005:
                message = activity.getString(R.string.post_notification_permission_rationale_title);
                break;
        }
        return message;
    }


    @Override
    public void start() {
        requestPermissionFlow();
    }


    public final void finishPermissionFlow() {
        // FirstOpenTracker state 0 shows the background-location rationale, 1 and 3 simply finish,
        // and any other value returns a refusal.
        switch (FirstOpenTracker.getState()) {
            case 0:
                callback.showBackgroundLocationRationaleDialog();
                break;
            case 1:
                callback.finish();
                break;
            case 3:
                callback.finish();
                break;
            default:  Intent intent = new Intent();
                // Marked not granted before it goes into the Intent, so the caller reads a
                // refusal.
                request.setPermissionResult(false);
                intent.putExtra("permission_code", request);
                callback.finishWithResult(intent);
                break;
        }

    }

    public final boolean containsBackgroundLocation(String[] permissionsList) {
        for (String perm : permissionsList) {
            // Exact string match against the background-location permission; an empty array
            // returns false.
            if (perm.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                return true;
            }
        }
        return false;
    }

    public final PermissionRationale buildRationale() {
        PermissionRationale permissionRationale = new PermissionRationale();
        String message = "";
        // The location icon is the default, so codes 1000 and 10005 keep it. Unmatched codes end
        // with icon 0 and the empty message.
        int iconResId = R.drawable.ic_location_permission;
        switch (request.getPermissionCode()) {
            case 1000:
                message = activity.getString(R.string.desc_location_permission_rationale);
                break;
            case 10004:
                iconResId = R.drawable.ic_background_location_permission;
                message = activity.getString(R.string.desc_location_permission_rationale);
                break;
            case 2000:
                iconResId = R.drawable.ic_camera_public;
                message = activity.getString(R.string.desc_camera_permission_rationale);
                break;
            case 5000:
            case 6000:
                iconResId = R.drawable.ic_storage;
                message = activity.getString(R.string.desc_external_storage_permission_rationale);
                break;
            case 7000:
                iconResId = R.drawable.ic_results_friends_icon;
                message = activity.getString(R.string.desc_contacts_permission_rationale);
                break;
            case 9000:
                iconResId = R.drawable.ic_chat_mic;
                message = activity.getString(R.string.desc_record_audio_permission_rationale);
                break;
            case 10005:
                message = activity.getString(R.string.post_notification_permission_rationale);
                break;
            default:
                iconResId = 0;
                break;
        }
        permissionRationale.setIconResId(iconResId);
        permissionRationale.setMessage(message);

        return permissionRationale;
    }

    public final boolean shouldShowRationale() {
        String[] permissions = request.getPermissions();
        boolean shouldShowRationale = false;
        // No early exit: it is true if any permission calls for a rationale, and false for an
        // empty list.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                shouldShowRationale = true;
        }
        return shouldShowRationale;
    }

    public final void requestPermissionFlow() {
        List<Integer> icons = new ArrayList<>();
        // A single permission, or a set that includes background location, takes its icon from
        // buildRationale. With several permissions, only codes 2000 and 9000 add icons, two each;
        // any other code leaves the list empty.
        if (request.getPermissions().length == 1 || containsBackgroundLocation(request.getPermissions())) {
            PermissionRationale permissionRationale = buildRationale();
            int iconResId = permissionRationale.getIconResId();
            permissionRationale.getMessage();
            icons.add(iconResId);
        } else
            switch (request.getPermissionCode()) {
                case 2000:
                    activity.getString(R.string.desc_camera_external_storage_permission_rationale);
                    icons.add(R.drawable.ic_camera_public);
                    icons.add(R.drawable.ic_storage);
                    break;
                case 9000:
                    activity.getString(R.string.desc_record_audio_external_storage_permission_rationale);
                    icons.add(R.drawable.ic_chat_mic);
                    icons.add(R.drawable.ic_storage);
                    break;
            }
        PermissionHelper helper = new PermissionHelper();
        // Code 1000 without coarse location granted shows the fine-location dialog in both
        // branches. When no rationale is due, the stored background-location time is first reset
        // to 0.
        if(request.getPermissionCode() == 1000 && !helper.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {


            boolean shouldShowRationale = shouldShowRationale();

            if(shouldShowRationale)
                callback.showForegroundLocationDialog(Manifest.permission.ACCESS_FINE_LOCATION);
            else
            {
                AppPreferences.INSTANCE.setBackgroundLocationPermissionLastTime(0L);
                callback.showForegroundLocationDialog(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }

        else  if (request.getPermissionCode() == 10004) {
            // Code 10004 skips the dialog and goes straight to finishPermissionFlow.
            finishPermissionFlow();
        } else {

            // The message is empty, so the view gets only the icons collected above.
            showPermissionDialog(icons, "");
        }


    }

    public final void showPermissionDialog(List<Integer> icons, String message) {
        callback.showPermissionDialog(icons, message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper helper = new PermissionHelper();
        Intent intent = new Intent();
        // Either every result is granted or the helper accepts the results for this request's
        // code; in both cases the request is marked granted and returned.
        if (helper.isAllGranted(grantResults) || helper.isPermissionGranted(grantResults, request.getPermissionCode())) {
            request.setPermissionResult(true);
            intent.putExtra("permission_code", request);
            callback.finishWithResult(intent);
        } else {
            request.setPermissionResult(false);
            intent.putExtra("permission_code", request);

            if(request.getPermissionCode() == 10004)
            {
                // A background-location denial is returned with never-ask-again false, without
                // checking for a rationale.
                intent.putExtra("permission_never_ask_again", false);

                callback.finishWithResult(intent);
            }
            else if (!shouldShowRationale()) {
                // After a denial, no rationale being due is treated as never-ask-again. The denied
                // dialog's text comes from the requestCode argument, not from the stored request.
                intent.putExtra("permission_never_ask_again", true);
                callback.showPermissionDeniedDialog(getPermissionMessage(requestCode));
            } else {
                // A rationale is still allowed, so the denial is returned as a plain refusal.
                intent.putExtra("permission_never_ask_again", false);
                callback.finishWithResult(intent);
            }
        }
    }


    /**
     * Pairs a drawable resource id with a message; buildRationale sets icon 0 for codes it does
     * not know.
     */
    public class PermissionRationale {
        public int iconResId;
        public String message;

        public int getIconResId() {
            return iconResId;
        }

        public String getMessage() {
            return message;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
