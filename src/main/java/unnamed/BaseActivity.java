package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

    /**
     * Colours the toolbar and the status bar with the colour resources that the caller passed in
     * the "toolbar_color_key" and "status_bar_color_key" extras; without them the theme's stay.
     */
    public void applyToolbarStyle(Toolbar toolbar) {
        int toolbarColor = getIntent().getIntExtra("toolbar_color_key", 0);
        if (toolbarColor != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbarColor));
        }
        int statusBarColor = getIntent().getIntExtra("status_bar_color_key", 0);
        if (statusBarColor != 0) {
            StatusBarHelper.setStatusBarColor(this, statusBarColor);
        }
    }
}
