/*
 * Screen where the user enters an e-mail address to request a password reset. Each edit clears the
 * validation icon and disables the done button, then schedules a check for one second later; a
 * newer edit cancels the older check. The check shows a check mark or an error icon and enables
 * the button only for a valid address. Submitting a valid address shows the loading view, locks
 * the form and hands the address to a RequestPresenter. The presenter answers through onError,
 * which unlocks the form and shows a toast, or through showSuccessDialog, whose OK button closes
 * the screen.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import unnamed.BaseActivity2;
import unnamed.RequestContract;
import unnamed.RequestPresenter;
import unnamed.GarveNexUtils;

/**
 * Shows UI for resetting the password.
 */
public class ForgotPasswordActivity extends BaseActivity2 implements RequestContract.RequestView {
  @BindView(R.id.btn_cancel)
  public Button mBtnCancel;
  @BindView(R.id.val_btn_done)
  public Button mValBtnDone;
  @BindView(R.id.edt_txt_email)
  public EditText mForgotPasswordEmailInput;
  @BindView(R.id.forgot_loading_layout)
  public View mLoading;
  @BindView(R.id.main_container)
  public View mMainContainer;

  /**
   * handler runs the delayed checks, and pendingCheck holds the most recently scheduled check so
   * that the next edit can cancel it.
   */
  public Handler handler;
  public Runnable pendingCheck;
  /**
   * The presenter is created in initViews during onCreate, so onDestroy relies on it being
   * non-null.
   */
  public RequestContract presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    ButterKnife.bind(this);

    initViews();
  }

  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onError(String message) {
    // The form is unlocked again so the user can correct the address and resend.
    enableForm();
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  /**
   * No view id is given here; the binding class attaches this method to the cancel button. It is
   * also reached from the OK button of the success dialog.
   */
  @OnClick
  public void cancel() {
    finish();
  }

  public void disableForm() {
    setFormEnabled(false);
  }

  public void enableForm() {
    setFormEnabled(true);
  }

  /**
   * An address that fails the check does nothing at all; a valid one locks the form and disables
   * finishing on outside touches before the request is sent.
   */
  @OnClick
  public void forgotPassword() {
    String email = mForgotPasswordEmailInput.getText().toString();
    if (GarveNexUtils.isValidEmail(email)) {
      showLoading();
      disableForm();
      setFinishOnTouchOutside(false);
      presenter.sendRequest(email);
    }
  }

  @Override
  public void hideLoading() {
    mLoading.setVisibility(View.GONE);
  }

  @Override
  public void showLoading() {
    mLoading.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSuccessDialog() {
    // The dialog layout is inflated without a parent, and it shows the address currently in the
    // input field.
    View root = LayoutInflater.from(this).inflate(R.layout.dialog_forgotpassword_success, null);
    String email = mForgotPasswordEmailInput.getText().toString();
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    alertDialog.setView(root);
    Button btnOk = root.findViewById(R.id.btn_forgot_done);
    TextView txtViewEmail = root.findViewById(R.id.txt_vw_email);

    AlertDialog alert = alertDialog.create();
    txtViewEmail.setText(email);

    // OK first dismisses the dialog and then finishes the activity through cancel.
    btnOk.setOnClickListener(v -> dismissAndCancel(alert, v));

    alert.show();
  }

  private void dismissAndCancel(AlertDialog alert, View v) {
    alert.dismiss();
    cancel();
  }

  public final Runnable createValidationTask(CharSequence text, EditText edtTxtEmail,
                                             Button valBtnDone) {
    return () -> updateValidationIcon(text, edtTxtEmail, valBtnDone);
  }

  public final TextWatcher createEmailWatcher(EditText edtTxtEmail, Button valBtnDone) {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs on every edit, so the old check mark and an enabled done button never remain while
        // the text changes.
        edtTxtEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        valBtnDone.setEnabled(false);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the last edit's check survives. For example, with keys at 0, 300 and 600 ms, the
        // first two tasks are removed and the one posted at 600 ms runs at 1600 ms.
        if (pendingCheck != null) {
          handler.removeCallbacks(pendingCheck);
        }

        // validate only after the user has stopped typing for a second
        pendingCheck = createValidationTask(s, edtTxtEmail, valBtnDone);
        handler.postDelayed(pendingCheck, 1000);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
  }

  public final void initViews() {
    // The no-argument Handler uses the current thread's looper, here the main thread, so the
    // delayed checks can change views.
    handler = new Handler();
    // The watcher is added before prefillEmail, so a prefilled address is validated one second
    // later, just like typed text.
    mForgotPasswordEmailInput.addTextChangedListener(createEmailWatcher(mForgotPasswordEmailInput,
        mValBtnDone));

    mValBtnDone.setEnabled(false);
    prefillEmail();

    createPresenter();
  }

  public final void createPresenter() {
    presenter = new RequestPresenter(this);
  }

  public void prefillEmail() {
    // Without an "Email" extra this is null and the field stays empty.
    String email = getIntent().getStringExtra("Email");

    if (email != null) {
      mForgotPasswordEmailInput.append(email);
    }
  }

  public void setFormEnabled(boolean enabled) {
    mBtnCancel.setEnabled(enabled);
    mValBtnDone.setEnabled(enabled);
    mForgotPasswordEmailInput.setEnabled(enabled);
  }

  private void updateValidationIcon(CharSequence text, EditText edtTxtEmail, Button valBtnDone) {
    // For empty text only the icon is cleared, and the done button stays disabled as
    // beforeTextChanged left it.
    if (text != null && text.length() > 0) {
      boolean isValidEmail = GarveNexUtils.isValidEmail(String.valueOf(text));
      edtTxtEmail.setCompoundDrawablesWithIntrinsicBounds(null, null,
          ContextCompat.getDrawable(this, isValidEmail ? R.drawable.text_validated_checkmark : R.drawable.error_alert),
          null);
      valBtnDone.setEnabled(isValidEmail);
    } else {
      edtTxtEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }
}
