/*
 * Lets the user set a new password, optionally confirming the current one, and hands the change to
 * a ChangePasswordPresenter that reports back through the ErrorCallback2 methods. onCreate binds
 * the views, then setupListeners attaches text watchers, input filters and the presenter, and then
 * the toolbar is set up. Validation watchers rerun on every keystroke and enable Done only when
 * every check passes, while footer watchers slide the footer back into place once a field has
 * text. The presenter's callbacks switch the loading view, the form's enabled state and the field
 * text through runOnUiThread. A successful change closes the activity once its confirmation
 * snackbar is dismissed.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;

import unnamed.BaseActivity;
import unnamed.ChangePasswordPresenter;
import unnamed.ErrorCallback2;
import unnamed.NameFormatter;
import unnamed.GarveNexUtils;

public class ChangePasswordActivity extends BaseActivity implements ErrorCallback2 {
  @BindView(R.id.ed_txt_old_password)
  public EditText edTxtOldPassword;
  @BindView(R.id.ed_txt_password)
  public EditText edTxtPassword;
  @BindView(R.id.ed_txt_retype_password)
  public EditText edTxtRetypePassword;
  @BindView(R.id.layout_loading_changepassword)
  public ViewGroup loading;
  @BindView(R.id.btn_done)
  public Button btnDone;
  @BindView(R.id.txt_vw_error)
  public TextView errorMessage;
  @BindView(R.id.rl_lay_root_view)
  public View rootView;
  @BindView(R.id.btn_cancel_change_pass)
  public View mCancelButton;
  @BindView(R.id.vw_dummy_for_focus)
  public View mViewDummy;
  @BindView(R.id.toolbar_additional_info)
  public Toolbar mToolbar;
  @BindView(R.id.no_connection_label)
  public View mNoInternetConnectionLabel;
  @BindView(R.id.vw_footer_change_password)
  public View mFooter;
  /**
   * Created at the end of setupListeners. areFieldsEmpty and the validation watcher both call
   * isOldPasswordRequired on it, so it must exist before any field text changes.
   */
  public ChangePasswordPresenter presenter;
  // Set once the extra validation watcher has been added to the password field
  public boolean listenerAttached;
  @BindView(R.id.txt_input_old_password)
  public View mInputOldPassword;

  /**
   * Attached to all three fields. Any change that leaves a field non-empty restores the footer,
   * while clearing a field leaves the footer where it is.
   */
  public final TextWatcher createFooterWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null && s.length() > 0) ChangePasswordActivity.this.restoreFooter();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
  }

  /**
   * Animates the footer back to zero vertical offset over 200 ms. The check skips this when the
   * footer is already at 0, so keystrokes that arrive afterwards start no new animation.
   */
  public final void restoreFooter() {
    if (mFooter.getTranslationY() != 0) {
      mFooter.animate().translationY(0).setDuration(200);
    }
  }

  /**
   * Moving focus to the dummy view ensures none of the three password fields keeps focus.
   */
  public final void clearAllFocus() {
    edTxtOldPassword.clearFocus();
    edTxtPassword.clearFocus();
    edTxtRetypePassword.clearFocus();
    mViewDummy.requestFocus();
  }

  /**
   * Each field gets its own validation watcher and footer watcher, and all three get the same
   * input filters. Done starts disabled until validation passes, and the attach flag is reset
   * after the watchers are added.
   */
  public final void setupListeners() {
    edTxtRetypePassword.addTextChangedListener(createValidationWatcher());
    edTxtOldPassword.addTextChangedListener(createValidationWatcher());
    edTxtPassword.addTextChangedListener(createValidationWatcher());

    edTxtOldPassword.addTextChangedListener(createFooterWatcher());
    edTxtPassword.addTextChangedListener(createFooterWatcher());
    edTxtRetypePassword.addTextChangedListener(createFooterWatcher());

    edTxtPassword.setFilters(NameFormatter.getInputFilters());
    edTxtRetypePassword.setFilters(NameFormatter.getInputFilters());
    edTxtOldPassword.setFilters(NameFormatter.getInputFilters());

    btnDone.setEnabled(false);
    listenerAttached = false;
    GarveNexUtils.tintProgressBarsIn(loading);
    createPresenter();
  }

  public final void createPresenter() {
    presenter = new ChangePasswordPresenter(this);
    presenter.init();
  }

  public final void setupToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    ButterKnife.bind(this);
    setupListeners();
    setupToolbar();
  }

  private void setFieldsEnabled(boolean enabled) {
    edTxtOldPassword.setEnabled(enabled);
    edTxtRetypePassword.setEnabled(enabled);
    edTxtPassword.setEnabled(enabled);
    btnDone.setEnabled(enabled);
    mCancelButton.setEnabled(enabled);
  }

  private void clearFields() {
    edTxtOldPassword.setText("");
    edTxtPassword.setText("");
    edTxtRetypePassword.setText("");
  }

  /**
   * The new and retyped passwords are always required, while the current password counts only when
   * the presenter requires it. For example, an empty current field with both new fields filled
   * returns false when it is not required, and true when it is.
   */
  public final boolean areFieldsEmpty() {
    String oldPassword = edTxtOldPassword.getText().toString();
    String password = edTxtPassword.getText().toString();
    String retypePassword = edTxtRetypePassword.getText().toString();

    boolean areEmpty = password.equals("") || retypePassword.equals("");
    if (presenter.isOldPasswordRequired()) {
      return areEmpty || oldPassword.equals("");
    } else {
      return areEmpty;
    }
  }

  private void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  /**
   * Checks run in a fixed order and the first failure wins: a required field is empty, the new
   * password is under 8 characters, a required current password is under 8 characters, or the
   * retyped text differs. For example, a 7-character new password shows the length error even if
   * the retype also differs. The same 8-character text typed twice, with a valid current password,
   * hides the error and enables Done.
   */
  public final TextWatcher createValidationWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String oldPassword = edTxtOldPassword.getText().toString();
        String password = edTxtPassword.getText().toString();
        // Clearing a field also runs validation, so emptying any required field disables Done.
        if (s != null) {
          // This branch only disables Done and leaves any earlier error text visible. Only the
          // all-pass branch hides the error.
          if (areFieldsEmpty()) {
            btnDone.setEnabled(false);
          } else if (password.length() < 8) {
            errorMessage.setText(getString(R.string.msg_error_password));
            errorMessage.setVisibility(View.VISIBLE);
            btnDone.setEnabled(false);
          } else if (oldPassword.length() < 8 && presenter.isOldPasswordRequired()) {
            errorMessage.setText(getString(R.string.msg_error_current_password));
            errorMessage.setVisibility(View.VISIBLE);
            btnDone.setEnabled(false);
          } else if (!password.equals(edTxtRetypePassword.getText().toString())) {
            errorMessage.setText(getString(R.string.msg_error_passwords_dont_match));
            errorMessage.setVisibility(View.VISIBLE);
            btnDone.setEnabled(false);
          } else {
            errorMessage.setVisibility(View.GONE);
            btnDone.setEnabled(true);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // After the first text change in any field, one extra validation watcher is added to the
        // new-password field. The flag limits this to a single addition until setupListeners
        // resets it.
        if (!listenerAttached) {
          edTxtPassword.addTextChangedListener(createValidationWatcher());
          listenerAttached = true;
        }
      }
    };
  }

  @Override
  public void onConnectionAvailable() {
    super.onConnectionAvailable();
    mNoInternetConnectionLabel.setVisibility(View.GONE);
  }

  @Override
  public void onConnectionLost() {
    super.onConnectionLost();
    mNoInternetConnectionLabel.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.btn_done, R.id.btn_cancel_change_pass})
  public void onViewClicked(View view) {
    // Done submits first and then clears focus. Cancel hides the keyboard before going back, and
    // onBackPressed hides it again.
    switch (view.getId()) {
      case R.id.btn_done:
        submitPasswordChange();
        clearAllFocus();
        break;
      case R.id.btn_cancel_change_pass:
        GarveNexUtils.hideKeyboard(this);
        onBackPressed();
        break;
    }
  }

  /**
   * The current-password text is sent as it is, even when hideOldPasswordInput has hidden its
   * input.
   */
  public final void submitPasswordChange() {
    String oldPassword = edTxtOldPassword.getText().toString();
    String password = edTxtPassword.getText().toString();
    presenter.changePassword(oldPassword, password);
  }

  @Override
  public void onBackPressed() {
    GarveNexUtils.hideKeyboard(this);
    super.onBackPressed();
  }

  /**
   * Toolbar up navigation takes the same path as the back button, including hiding the keyboard.
   */
  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * The presenter is notified before the activity's own teardown runs.
   */
  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void enableForm() {
    setFormEnabled(true);
  }

  @Override
  public void onError(String message) {
    // Shown without a dismissal callback, so the activity stays open after an error, unlike after
    // a successful change.
    showSnackbar(rootView, message, null);
  }

  @Override
  public void hideProgress() {
    // Posting through runOnUiThread lets the presenter call this from any thread. The same holds
    // for the other callbacks that use runOnUiThread.
    runOnUiThread(this::hideLoading);
  }

  @Override
  public void clearForm() {
    runOnUiThread(this::clearFields);
  }

  @Override
  public void onPasswordChanged() {
    GarveNexUtils.hideKeyboard(this);
    disableForm();
    // Finishing is tied to the snackbar's dismissal, so the confirmation is shown before the
    // screen closes, and the form stays disabled until then.
    showSnackbar(rootView, getString(R.string.msg_info_changed_password), new Snackbar.Callback() {
      @Override
      public void onDismissed(Snackbar transientBottomBar, int event) {
        super.onDismissed(transientBottomBar, event);
        ChangePasswordActivity.this.finish();
      }
    });
  }

  @Override
  public void showProgress() {
    runOnUiThread(this::showLoading);
  }

  public void disableForm() {
    setFormEnabled(false);
  }

  @Override
  public void hideOldPasswordInput() {
    mInputOldPassword.setVisibility(View.GONE);
  }

  /**
   * Switches all three fields, Done and Cancel together. Enabling sets Done enabled without
   * rerunning validation.
   */
  public void setFormEnabled(final boolean enabled) {
    runOnUiThread(() -> setFieldsEnabled(enabled));
  }
}
