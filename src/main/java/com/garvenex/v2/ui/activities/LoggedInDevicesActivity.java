/*
 * Shows the account's signed-in devices in a vertical RecyclerView and turns user actions into
 * InstancesPresenter calls. The activity serves as both the presenter's DevicesView and the
 * adapter's DeviceActionListener. onCreate binds the views, builds the adapter, creates the
 * presenter and requests the list. Presenter callbacks come back through the view methods, and
 * most of them switch to the main thread with runOnUiThread before touching the adapter or the
 * loading overlay. Session expiry and logout both end in LoginActivity.start, which clears the
 * task.
 */
package com.garvenex.v2.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.LoggedInDevicesAdapter;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.DevicesView;
import unnamed.InstanceItem;
import unnamed.InputDialog;
import unnamed.InstancesPresenter;
import unnamed.GarveNexUtils;

public class LoggedInDevicesActivity extends BaseActivity implements DevicesView, LoggedInDevicesAdapter.DeviceActionListener {
    @BindView(R.id.rcl_vw_loggedin_devices)
    public RecyclerView mLoggedInDevicesRecyclerView;
    @BindView(R.id.loading_logged_in_devices)
    public View loadingContainer;
    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.toolbar_loggedin_devices)
    public Toolbar mToolbar;
    @BindView(R.id.btn_log_out_devices)
    public Button btnLogOutDevices;

    @BindView(R.id.devices_container)
    public View devicesContainer;
    @BindView(R.id.delete_account_btn)
    public Button deleteAccountBtn;
    @BindView(R.id.buttons_wrapper)
    public View wrapperButtons;

    /**
     * Created in initPresenter during onCreate; the buttons, dialogs and row actions all call it,
     * so none of them may run before initPresenter.
     */
    public InstancesPresenter presenter;
    public LoggedInDevicesAdapter devicesAdapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked again on every resume, not only at creation, and it counts as
        // available only when GarveNexUtils.isOnWifi says so.
        if (GarveNexUtils.isOnWifi()) {
            onConnectionAvailable();
        } else {
            onConnectionLost();
        }
    }

    @Override
    public void onDevicesLoaded(final List<InstanceItem> deviceDTOs) {
        // The adapter is changed only on the main thread; runOnUiThread runs the update at once
        // when already there and posts it otherwise.
        runOnUiThread(() -> {
            showDevices(deviceDTOs);
        });
    }

    @Override
    public void onSessionExpired() {
        navigateToLogin();
    }

    /**
     * The comparison needs the row's content and its instance id to be non-null, otherwise equals
     * is called on null and throws NullPointerException.
     */
    @Override
    public void onSignOutRequested(InstanceItem device, String deviceId) {
        // Signing out the device in use logs this session out
        if (device.getContent().getInstanceId().equals(deviceId)) {
            presenter.logout();
        } else {
            // Any other device is passed to loadInstanceDetails as the whole row item, not as its
            // id.
            presenter.loadInstanceDetails(device);
        }
    }

    public void loadDevices() {
        presenter.refreshInstanceList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logged_in_devices);
        // Binding must follow setContentView because it looks the ids up in the inflated layout;
        // setupViews and setupToolbar then rely on the bound fields.
        ButterKnife.bind(this);
        setupViews();
        setupToolbar();
        // The presenter must exist before loadDevices, which calls it straight away; swapping
        // these two lines would throw NullPointerException.
        initPresenter();
        loadDevices();
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLogout() {
        navigateToLogin();
    }

    @Override
    public void onDeleteRequested(InstanceItem device) {
        presenter.activateInstance(device);
    }

    @Override
    public void onSignOutSuccess(InstanceItem deviceDTO) {
        // The adapter is null only if this arrives before setupViews; the success snackbar is
        // shown either way.
        if(devicesAdapter != null){
            runOnUiThread(() -> {
                removeDevice(deviceDTO);
            });
        }
        showInfoSnackbar(mRootView, R.string.msg_info_sign_out_success);
    }

    @Override
    public void onDeviceAdded(InstanceItem deviceDTO) {
        if(devicesAdapter != null){
            runOnUiThread(() -> {
                addDevice(deviceDTO);
            });
        }
    }

    @Override
    public void onHideLoading() {
        runOnUiThread(() -> {
            hideLoading();
        });
    }

    @Override
    public void onShowLoading() {
        runOnUiThread(() -> {
            showLoading();
        });
    }
    @Override
    public void onError(String errorMessage) {
        showErrorSnackbar(mRootView, errorMessage);
    }

    /**
     * Shows the delete confirmation, then reuses onDeviceAdded for the list update, so its
     * null-adapter guard and main-thread switch apply here too.
     */
    @Override
    public synchronized void onDeviceDeleted(InstanceItem device) {
        showInfoSnackbar(mRootView, R.string.msg_info_delete_device_success);
        onDeviceAdded(device);
    }

    public final void navigateToLogin() {
        LoginActivity.start(this);
    }

    public final void setupViews() {
        setupToolbar();
        // The activity is passed in and implements the adapter's DeviceActionListener interface.
        devicesAdapter = new LoggedInDevicesAdapter(this);
        mLoggedInDevicesRecyclerView.setAdapter(devicesAdapter);
        // Vertical and not reversed, so rows appear top to bottom in adapter order.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLoggedInDevicesRecyclerView.setLayoutManager(layoutManager);
        GarveNexUtils.tintProgressBarsIn(loadingContainer);
    }

    public final void initPresenter() {
        presenter = new InstancesPresenter(this);
        presenter.onPause();
    }

    public final void showSignOutAllDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.lbl_sign_out_all_title);
        // Only the Yes button reaches the presenter; No just cancels the dialog.
        alertDialogBuilder
                .setMessage(R.string.desc_sign_out_all_confirmation)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> onSignOutAllConfirmed(dialog, which))
                .setNegativeButton(R.string.btn_no, (dialog, which) -> dialog.cancel());
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    private void onSignOutAllConfirmed(DialogInterface dialog, int which) {
        presenter.deleteAccount();
    }

    private void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        loadingContainer.setVisibility(View.GONE);
    }

    private void showDevices(List<InstanceItem> deviceList) {
        devicesAdapter.setDevices(deviceList);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @OnClick({R.id.btn_log_out_devices, R.id.delete_account_btn})
    public void onClick(View view) {
        // Both bound buttons share this handler and are told apart by view id; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_log_out_devices:
                showSignOutAllDialog();
                break;
            case R.id.delete_account_btn:
                    presenter.refreshInstances();
                break;
        }
    }

    @Override
    public void onDeleteAccountClicked() {
        InputDialog inputDialog = new InputDialog.Builder(this)
                .setTitle(getString(R.string.lbl_warning))
                .setMessage(getString(R.string.desc_delete_account_confirmation))
                .setNegativeText(getString(R.string.btn_cancel))
                .setPositiveText(getString(R.string.btn_account_delete_account))
                .setInputHint(getString(R.string.place_holder_enter_password), true)
                .build();
        // The typed text is read when confirm is pressed, not when the dialog is built.
        inputDialog.setOnConfirmListener((view) -> onDeleteAccountConfirmed(inputDialog, view));
        inputDialog.setOnCancelListener((view) -> inputDialog.dismiss());
    }

    private void onDeleteAccountConfirmed(InputDialog inputDialog, View view) {
        // The text is passed without any check, so an empty entry still reaches deleteInstance; it
        // is read before dismiss closes the dialog.
        presenter.deleteInstance(inputDialog.getInputField().getText().toString());
        inputDialog.dismiss();
    }

    private void removeDevice(InstanceItem deviceDTO) {
        devicesAdapter.removeDevice(deviceDTO);
    }

    private void addDevice(InstanceItem deviceDTO) {
        devicesAdapter.removeDevice(deviceDTO);
    }
}
