/*
 * Runs one runtime permission request, read from the start intent's "permission_name" extra as a
 * PermissionRequest. onCreate gets a PermissionViewModel, builds and starts a
 * PermissionRequestPresenter with that request, then observes two view model streams. The
 * presenter calls back into the dialog methods and finishWithResult. A finish event closes the
 * screen when its flag is true. An action event carries a dialog button's action string and a
 * flag, and onActionResult routes it either to a new permission request or to the app settings
 * page. System permission results are forwarded to the presenter on the UI thread.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.garvenex.android.R;

import java.util.List;

import kotlin.Pair;

import unnamed.BaseActivity;
import unnamed.CustomDialog;
import unnamed.DialogButtonType;
import unnamed.PermissionRequestView;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestPresenter;
import unnamed.PermissionView;
import unnamed.PermissionViewModel;
import unnamed.GarvenexDialogData;
import unnamed.GarvenexDialogFragment;

public class PermissionActivity extends BaseActivity implements PermissionRequestView  {

    /**
     * The default instance lasts only until initPresenter replaces it with the request from the
     * intent.
     */
    public PermissionRequest permission = new PermissionRequest();
    public PermissionView presenter;
    public PermissionViewModel viewModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // Created before initPresenter and observeViewModel, so it exists when the observers are
        // attached, and the presenter exists before any observed action uses it.
        viewModel = new ViewModelProvider(this).get(PermissionViewModel.class);
        initPresenter();
        observeViewModel();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        runOnUiThread(() ->{
            dispatchPermissionResult(requestCode, permissions, grantResults);
        });
    }

    private void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void finishOnGranted(Pair aPair) {
        // Only a true second value finishes. A false value is ignored, and a null one fails when
        // it is unboxed.
        if( (Boolean) aPair.getSecond() ) finish();
    }

    private void onActionResult(Pair aPair)
    {
        // A false flag marks an action that was already handled, because it is reset below after
        // handling, so nothing runs again.
        if((Boolean) aPair.getSecond()) {

            // The action string is compared, ignoring case, with each DialogButtonType's action. A
            // string matching none of them is only reset.
            if(((String) aPair.getFirst()).equalsIgnoreCase(DialogButtonType.PERMISSION.getAction()) ) {

                presenter.requestPermissions(this, permission);

            } else if(((String) aPair.getFirst()).equalsIgnoreCase(DialogButtonType.SETTINGS.getAction())) {

                // Both settings-style actions leave the flow: the app's details page opens and
                // this screen closes.
                openAppSettings();
                finish();

            }else if(((String) aPair.getFirst()).equalsIgnoreCase(DialogButtonType.BACKGROUND_LOACTION_RATIONAL.getAction())) {

                openAppSettings();
                finish();

            }

            // reset the consumed action so it is not handled again
            Pair<String, Boolean> aPair2 = new Pair<>((String) aPair.getFirst(), false);
            viewModel.setActionEvent(aPair2 );
        }

    }

    @Override
    public void finishWithResult(Intent resultIntent) {
        // The caller that launched through start receives RESULT_OK under the permission's code,
        // because start uses that code as the request code.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void showPermissionDeniedDialog(String caption) {

        CustomDialog aDialog = new CustomDialog.Builder(this)
                .setTitle(getString(R.string.lbl_permission_denied))
                .setMessage(getString(R.string.desc_permission_denied, caption) + getString(R.string.desc_continue_to_settings, caption))
                .setPositiveButtonText(getString(R.string.btn_go_to_settings))
                .setNegativeButtonText(getString(R.string.btn_cancel))
                .build();
        // Any dismissal of the dialog, including the dismiss inside the button handlers, finishes
        // this screen.
        aDialog.setOnDismissListener(d->finishOnDismiss(d));


        // The dialog is sized to 75% of the screen width and 40% of its height. For example, a
        // 1080x2400 display gives 810x960 pixels, and the int casts truncate any fractions.
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.75);
        int height = (int)(getResources().getDisplayMetrics().heightPixels*0.4);

        // CustomDialog's build() has already shown the dialog, so its window exists here.
        aDialog.getWindow().setLayout(width, height);


        aDialog.setOnNegativeClickListener(v-> dismissAndFinish( aDialog, v) );
        aDialog.setOnPositiveClickListener(v-> openSettingsAndFinish( aDialog, v));

        aDialog.show();
    }
    private void finishOnDismiss(DialogInterface dialogInterface) { finish(); }

    private void dismissAndFinish(CustomDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from getPackageName points the settings intent at this app's own
        // details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 11);
    }
    private void openSettingsAndFinish(CustomDialog dialog, View view) {
        openAppSettings();
        dialog.dismiss();
        finish();
    }


    public void showDialog(GarvenexDialogData aData){
        // Every dialog is added to the support fragment manager under the same tag.
        GarvenexDialogFragment dialog = GarvenexDialogFragment.newInstance(aData);
        dialog.show(this.getSupportFragmentManager(), "GarvenexDialogFragment");
    }


    @Override
    public void showForegroundLocationDialog(String captionRes) {
        // PERMISSION is one of the types matched in onActionResult, which answers it by calling
        // requestPermissions.
        GarvenexDialogData aData = new GarvenexDialogData(
                getString(R.string.permission_forground_location_message),
                DialogButtonType.PERMISSION,
                R.drawable.ic_location_permission,
                getString(R.string.permission_foreground_location_heading),
                null,
                getString(R.string.btn_proceed));

        showDialog(aData);
    }

    @Override
    public void showBackgroundLocationRationaleDialog() {
        // BACKGROUND_LOACTION_RATIONAL is matched in onActionResult, which answers it by opening
        // settings and finishing.
        GarvenexDialogData aData = new GarvenexDialogData(
                getString(R.string.permission_background_location_rational),
                DialogButtonType.BACKGROUND_LOACTION_RATIONAL,
                R.drawable.ic_background_location_permission,
                getString(R.string.permission_background_location_heading),
                null,
                getString(R.string.btn_settings));

        showDialog(aData);
    }

    @Override
    public void showBackgroundLocationDialog() {
        GarvenexDialogData aData = new GarvenexDialogData(
                getString(R.string.permission_background_location_message),
                DialogButtonType.PERMISSION,
                R.drawable.ic_background_location_permission,
                getString(R.string.permission_background_location_heading),
                null,
                getString(R.string.btn_proceed));

        showDialog(aData);
    }

    @Override
    public void showGoToSettingsDialog(String captionRes) {
        // SETTINGS is matched in onActionResult, where it opens the app details page and closes
        // this screen.
        GarvenexDialogData aData = new GarvenexDialogData(
                getString(R.string.request_location_go_to_settings),
                DialogButtonType.SETTINGS,
                R.drawable.ic_location_permission,
                getString(R.string.permission_foreground_location_heading),
                null,
                getString(R.string.btn_settings));

        showDialog(aData);
    }

    @Override
    public void showPermissionDialog(List<Integer> aPermissionList, String messageRes) {

        // An empty message skips the dialog and requests the permission at once. A null messageRes
        // would throw on equals.
        if(!messageRes.equals("")) {
            // The first entry of aPermissionList fills the argument slot the other dialogs fill
            // with a drawable resource, so the list must not be empty.
            GarvenexDialogData aData = new GarvenexDialogData(
                    messageRes,
                    DialogButtonType.PERMISSION,
                    aPermissionList.get(0),
                    presenter.getPermissionMessage(permission.getPermissionCode()),
                    null,
                    getString(R.string.btn_proceed));

            showDialog(aData);
        }
        else
        {
            presenter.requestPermissions(this, permission);
        }

    }


    public final void initPresenter() {
        // Assumes the intent carries extras, as start provides. Without them getExtras returns
        // null and this line throws.
        permission = getIntent().getExtras().getParcelable("permission_name");
        presenter = new PermissionRequestPresenter(permission, this, this);
        // The presenter is started only after the request and this view are handed to it.
        presenter.start();
    }

    public final void observeViewModel() {
        viewModel.getFinishEvent().observe(this, a-> finishOnGranted(a));
        viewModel.getActionEvent().observe(this, a -> onActionResult(a));
    }


    public static void start(Activity context, PermissionRequest permission) {

        Intent starter = new Intent(context, PermissionActivity.class);
        // CLEAR_TOP brings an existing PermissionActivity in the task to the front and closes the
        // activities above it, so no second copy is stacked.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        starter.putExtra("permission_name", permission);
        // The permission code also serves as the request code, so the caller's result callback can
        // tell which permission ended.
        context.startActivityForResult(starter, permission.getPermissionCode());
    }


}
