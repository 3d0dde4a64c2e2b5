/*
 * Screen where the user types the password for the network whose SSID comes from the presenter's
 * navigator, with a Done button tied to a presenter check and a cancel path. onCreate binds the
 * views, builds a WifiNetworkPresenter with this activity passed twice, and starts it before the
 * dialog and button are set up. Lifecycle calls are then forwarded to the presenter. The presenter
 * drives the screen back through the PromoView callbacks, which map to error texts, the progress
 * dialog or the confirm-password row. Done hands control to presenter.hideProgress, and the
 * presenter later reads the typed text through showLoading and showPromoList.
 */
package com.garvenex.v2.ui.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.widget.ValidableButton;

import unnamed.BaseActivity;
import unnamed.PromoView;
import unnamed.WifiNetworkContract;
import unnamed.GarveNexUtils;
import unnamed.WifiConnectionHelper;
import unnamed.WifiNetworkPresenter;

public class WifiValidationActivity extends BaseActivity implements PromoView {
    /**
     * Created in onCreate, so it exists by the time cancelValidation dismisses it without a null
     * check; the show and dismiss helpers still guard against null and against repeat calls.
     */
    public ProgressDialog progressDialog;
    
    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.txt_vw_network_name)
    public TextView mTxtVwNetworkName;
    @BindView(R.id.val_ed_txt_password)
    public EditText mValEdTxtPassword;
    @BindView(R.id.lin_lay_confirm_password_container)
    public View mLinLayConfirmPasswordContainer;
    @BindView(R.id.val_ed_txt_password_confirm)
    public EditText mValEdTxtConfirmPassword;
    @BindView(R.id.txt_vw_validation_warning)
    public TextView mTxtVwValidationWarning;
    @BindView(R.id.txt_vw_error_message)
    public TextView mTxtVwErrorMessage;
    @BindView(R.id.val_btn_done)
    public ValidableButton mBtnDone;

    public WifiNetworkContract presenter;

    @OnClick({R.id.btn_cancel, R.id.val_btn_done})
    public void onClick(final View clickedView) {
        switch (clickedView.getId()) {
            case R.id.btn_cancel:
                GarveNexUtils.hideKeyboard(this);
                cancelValidation();
                break;
            case R.id.val_btn_done:
                GarveNexUtils.hideKeyboard(this);
                submitValidation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wifi_validation);
        ButterKnife.bind(this);
        // The presenter is created after ButterKnife.bind so the bound views exist before it can
        // call back, and before updateNetworkName, which reads its navigator.
        this.presenter = new WifiNetworkPresenter(this, this);
        this.presenter.startListening();
        this.presenter.showProgress();
        initProgressDialog();
        createProgressDialog();
        setupDoneButton();
        updateNetworkName();
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(final String message) {
        showSnackbar(mRootView, message, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    private boolean isPasswordValid() {
        // Predicate for the Done button: the raw password text, untrimmed, is judged only by
        // presenter.isValidInput.
        return this.presenter.isValidInput(mValEdTxtPassword.getText().toString());
    }

    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
    
    private void showValidateConnectionError() {
        showError(getString(R.string.msg_error_validate_connection));
    }

    private void showEmptyNetworksError() {
        showError(getString(R.string.msg_error_empty_networks));
    }

    public final void showError(final String errorMessage) {
        // The warning and the error text are never left showing together by this method: the
        // validation warning is hidden first. Every show...Error helper ends up here with a string
        // resource.
        mTxtVwValidationWarning.setVisibility(View.GONE);
        mTxtVwErrorMessage.setText(errorMessage);
        mTxtVwErrorMessage.setVisibility(View.VISIBLE);
    }

    private void showProgressDialog() {
        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    private void showWifiCredentialsError() {
        showError(getString(R.string.msg_error_wifi_credentials_failed));
    }

    private void showConnectionError() {
        showError(getString(R.string.msg_error_connection_failed));
    }

    public final void setupDoneButton() {
        // Links the password field to isPasswordValid, so the button's state depends on the
        // presenter's verdict on that text, not on a rule kept here.
        mBtnDone.addValidatedField(mValEdTxtPassword, this::isPasswordValid);
    }

    public final void updateNetworkName() {
        // Falls back to an empty name while the presenter has no navigator.
        mTxtVwNetworkName.setText((this.presenter.getNavigator() != null) ? this.presenter.getNavigator().getSSID() : "");
    }

    @Override
    public void showLoading() {
        // The presenter receives both the password and the confirmation as typed; the confirmation
        // is read whether or not its row has been shown.
        this.presenter.showMessage(this.mValEdTxtPassword.getText().toString(), this.mValEdTxtConfirmPassword.getText().toString());
    }

    @Override
    public void hideLoading() {
        // The callbacks wrapped in runOnUiThread touch views, so they are posted to the main
        // thread in case the presenter calls from another thread; runOnUiThread runs them at once
        // when already on it.
        runOnUiThread(this::showValidateConnectionError);
    }

    @Override
    public void showPromoNew() {
        runOnUiThread(this::showWifiCredentialsError);
    }

    @Override
    public void showPromoRecurring() {
        runOnUiThread(this::showEmptyNetworksError);
    }

    @Override
    public void showPromoError() {
        runOnUiThread(this::showProgressDialog);
    }

    @Override
    public void showPromoList() {
        final String password = this.mValEdTxtPassword.getText().toString();
        // Passes the current password to the presenter untrimmed.
        this.presenter.showErrorMessage(password);
    }

    @Override
    public void hidePromoList() {
        runOnUiThread(this::dismissProgressDialog);
    }

    @Override
    public void onPromoCleared() {
        runOnUiThread(this::showConnectionError);
    }

    @Override
    public void onPromoUpdated() {
        // Reveals the confirm-password row and hides the warning, leaving any error text already
        // shown in place.
        mLinLayConfirmPasswordContainer.setVisibility(View.VISIBLE);
        mTxtVwValidationWarning.setVisibility(View.GONE);
    }

    public final void createProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.lbl_validating_connection));
        // The dialog cannot be closed by back press or an outside touch, so its negative button,
        // which runs cancelValidation, is the only way out.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.btn_cancel),
                this::onCancelDialogClicked);
    }

    public final void initProgressDialog() {
        createProgressDialog();
    }

    private void onCancelDialogClicked(final DialogInterface dialog, final int which) {
        cancelValidation();
    }

    /**
     * Stops the pending connection through the shared WifiConnectionHelper, closes the dialog,
     * then leaves the screen through onBackPressed; reached from both the Cancel button and the
     * dialog's negative button.
     */
    public void cancelValidation() {
        WifiConnectionHelper.getInstance().cancelConnection();
        this.progressDialog.dismiss();
        onBackPressed();
    }

    public void submitValidation() {
        // Done only hands control to the presenter; the outcome returns through the PromoView
        // callbacks.
        this.presenter.hideProgress();
    }
}
