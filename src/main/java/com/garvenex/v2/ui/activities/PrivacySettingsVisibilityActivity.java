/*
 * Runs the invisibility settings screen as the view half of a presenter pair. onCreate binds the
 * views, creates and initializes a PrivacyVisibilityPresenterImpl, attaches the switch listener
 * and sets up the toolbar, and later lifecycle calls are forwarded to the presenter. User changes
 * to the switch go to the presenter: checking goes through a confirmation dialog, while unchecking
 * goes directly. The presenter reports back through the PrivacyVisibilityView methods, most of
 * which run their view work through runOnUiThread. The suppressCheckEvent flag keeps switch
 * changes made from code from being reported back as user choices.
 */
package com.garvenex.v2.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.GarveNexUtils;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.InvisibilityDialog;
import unnamed.PrivacyVisibilityPresenter;
import unnamed.PrivacyVisibilityPresenterImpl;
import unnamed.PrivacyVisibilityView;

public class PrivacySettingsVisibilityActivity extends BaseActivity
  implements PrivacyVisibilityView, CompoundButton.OnCheckedChangeListener, InvisibilityDialog.Listener
{
  public PrivacyVisibilityPresenter presenter;
  // Set before the switch is changed from code so that onCheckedChanged ignores that change.
  public boolean suppressCheckEvent;

  @BindView(R.id.invisible_for_two_days_switch)
  public SwitchCompat mInvisibleSwitch;
  @BindView(R.id.txt_vw_invisible_on)
  public TextView onTxtVw;
  @BindView(R.id.txt_vw_invisible_off)
  public TextView offTxtVw;
  @BindView(R.id.no_connection_label_hotspot)
  public View mViewNoInternetConnection;
  @BindView(R.id.toolbar_invisibility_setting)
  public Toolbar mToolbar;
  @BindView(R.id.loading_priv_setting_visibility)
  public View loading;
  @BindView(R.id.root_view)
  public RelativeLayout rootView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_privacy_settings_visibility);

    // Must come before setupViews, which reads the switch and loading fields that the binding
    // fills.
    ButterKnife.bind(this);

    setupViews();

    setupToolbar();
  }

  @Override
  public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @Override
  public void onError(String message) {
    showSnackbar(rootView, message, null);
  }

  @Override
  public void setInvisibleState(boolean hidden) {
    // The switch shows the opposite of hidden, and the label colours follow that same switch
    // value.
    mInvisibleSwitch.setChecked(!hidden);
    refreshTextColors(!hidden);
  }

  @Override
  public void updateSwitchSilently(boolean isHidden) {
    // runOnUiThread runs the change at once on the UI thread and posts it from any other thread,
    // so presenter callbacks may arrive on any thread.
    this.runOnUiThread(() -> setSwitchSilently(isHidden));
  }

  @Override
  public void toggleInvisibility() {
    // Setting the flag here always pairs with exactly one event, because inverting the switch
    // always changes its value.
    suppressCheckEvent = true;
    mInvisibleSwitch.setChecked(!mInvisibleSwitch.isChecked());
  }

  @Override
  public void onVisibilityChanged(boolean invisible) {
    refreshTextColors(!invisible);
  }

  @Override
  public void onConnectionAvailable() {
    super.onConnectionAvailable();
    this.runOnUiThread(() -> hideNoConnection());
  }

  @Override
  public void onConnectionLost() {
    super.onConnectionLost();
    this.runOnUiThread(() -> showNoConnection());
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (!suppressCheckEvent) {
      if (isChecked){
        // Checking asks for confirmation first: the dialog's click listener hands its which value
        // to the presenter, and this activity also receives the dialog's Listener callbacks.
        new InvisibilityDialog(this, (dialog, which) -> onInvisibilityDialogChoice(dialog, which), this).show();
      }else{
        // Unchecking goes straight to the presenter with no dialog, passing -1 where the dialog
        // path passes which.
        presenter.updateVisibility(true, -1);
      }
    } else {
      // The flag covers one event only; it is set only when the value set from code changes the
      // switch, so an event always follows and clears it.
      suppressCheckEvent = false;
    }
  }

  @Override
  public void onLoadingHidden() {
    this.runOnUiThread(() -> hideLoading());
  }

  @Override
  public void onLoadingShown() {
    this.runOnUiThread(() -> showLoading());
  }

  @Override
  public void onInteractive() {
    setInteractive(true);
  }

  @Override
  public void onNonInteractive() {
    setInteractive(false);
  }

  public final void setupViews() {
    createPresenter();
    bindListeners();
  }

  public final void createPresenter() {
    presenter = new PrivacyVisibilityPresenterImpl(this);
    // initialize runs before bindListeners attaches the switch listener.
    presenter.initialize();
  }

  public final void bindListeners() {
    mInvisibleSwitch.setOnCheckedChangeListener(this);
    GarveNexUtils.tintProgressBarsIn(loading);
  }

  /**
   * Example: true colours the on label orange and the off label light, while false makes both
   * labels light.
   */
  public final void refreshTextColors(boolean expectedValue) {
    this.runOnUiThread(() -> applyTextColors(expectedValue));
  }

  private void applyTextColors(boolean presentValue) {
    if (presentValue) {
      onTxtVw.setTextColor(ContextCompat.getColor(this, R.color.orange));
      offTxtVw.setTextColor(ContextCompat.getColor(this, R.color.garvenex_light_text_color));
    } else {
      onTxtVw.setTextColor(ContextCompat.getColor(this, R.color.garvenex_light_text_color));
      offTxtVw.setTextColor(ContextCompat.getColor(this, R.color.garvenex_light_text_color));

    }
  }

  public final void setupToolbar() {
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }

  private void setSwitchSilently(boolean isHidden) {
    // The flag is raised only when the value will change, because CompoundButton calls its
    // listener only on a real change. Example: a checked switch with isHidden false gives true,
    // and the change fires one event that clears the flag. An already matching value leaves the
    // flag false, and no event comes.
    suppressCheckEvent = mInvisibleSwitch.isChecked() != isHidden;
    mInvisibleSwitch.setChecked(isHidden);
  }

  private void showNoConnection() {
    if (mViewNoInternetConnection != null) {
      mViewNoInternetConnection.setVisibility(View.VISIBLE);
    }
  }

  private void hideNoConnection() {
    if (mViewNoInternetConnection != null) {
      mViewNoInternetConnection.setVisibility(View.GONE);
    }
  }

  private void showLoading() {
    loading.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    loading.setVisibility(View.GONE);
  }

  private void onInvisibilityDialogChoice(DialogInterface dialog, int which) {
    // Reports a confirmed check as false together with the dialog's which value.
    presenter.updateVisibility(false, which);
  }

  public final void setInteractive(final boolean enabled) {
    // The toolbar and switch are enabled or disabled together on the UI thread, so the user cannot
    // flip the switch while the presenter marks the screen non-interactive.
    this.runOnUiThread(() -> setControlsEnabled(enabled));
  }

  private void setControlsEnabled(boolean enabled) {
    mToolbar.setEnabled(enabled);
    mInvisibleSwitch.setEnabled(enabled);
  }
}
