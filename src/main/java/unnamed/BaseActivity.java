package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.PermissionActivity;
import com.google.android.material.snackbar.Snackbar;

/**
 * The base of the app's screens: an AppCompatActivity with the runtime-permission checks and the
 * snackbars that its screens and their fragments call.
 */
public class BaseActivity extends AppCompatActivity {

    /** Tells the screen, on the main thread, when the device gets or loses its network. */
    private final ConnectivityManager.NetworkCallback connectionCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            runOnUiThread(BaseActivity.this::onConnectionAvailable);
        }

        @Override
        public void onLost(Network network) {
            runOnUiThread(BaseActivity.this::onConnectionLost);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(connectionCallback);
    }

    @Override
    protected void onStop() {
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(connectionCallback);
        super.onStop();
    }

    /** The device has a network again; screens override it to drop their offline state. */
    public void onConnectionAvailable() {
    }

    /** The device lost its network; screens override it to show their offline state. */
    public void onConnectionLost() {
    }

    /** A page fragment of the screen came to the front; screens with pages override it. */
    public void onResumeFragment() {
    }

    /** A page fragment of the screen left the front; screens with pages override it. */
    public void onPauseFragment() {
    }

    /** Asks the user for the permissions that the request lists (PermissionActivity, the request's code). */
    public void handlePermissionResult(PermissionRequest request) {
        PermissionActivity.start(this, request);
    }

    /** The screen itself, for the code that asks a screen or a fragment for its context alike. */
    public Context getContext() {
        return this;
    }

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

    public void showErrorSnackbar(View view, String message) {
        showSnackbar(view, message, null);
    }

    public void showErrorSnackbar(View view, int messageId) {
        showSnackbar(view, messageId);
    }

    public void showInfoSnackbar(View view, String message) {
        showSnackbar(view, message, null);
    }

    public void showInfoSnackbar(View view, int messageId) {
        showSnackbar(view, messageId);
    }

    /** Offers the link to the apps that share text (the system chooser). */
    public void shareLink(String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, getString(R.string.garvenex_app_name)));
    }

    /** A yes/no dialog; onConfirm runs when the user answers yes. */
    public void showConfirmDialog(String title, String message, View.OnClickListener onConfirm) {
        GarveNexUtils.showDialog(this, title, message, onConfirm);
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
