package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * The base of the app's screens: an AppCompatActivity with the runtime-permission checks and the
 * snackbars that its screens and their fragments call.
 */
public class BaseActivity extends AppCompatActivity {

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionGranted(String permission) {
        return hasPermission(permission);
    }

    public boolean checkPermission(String permission) {
        return hasPermission(permission);
    }

    public void showSnackbar(View view, String message, Snackbar.Callback callback) {
        GarveNexUtils.showSnackbarWithCallback(view, message, callback);
    }

    public void showSnackbar(View view, String message) {
        showSnackbar(view, message, null);
    }

    public void showSnackbar(View view, int messageId) {
        showSnackbar(view, getString(messageId), null);
    }
}
