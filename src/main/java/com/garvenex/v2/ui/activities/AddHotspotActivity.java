package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;
import com.garvenex.widget.LocationAutocompleteTextView;

import java.util.List;

import unnamed.AddHotspotView;
import unnamed.AutocompleteResult;
import unnamed.BaseActivity;
import unnamed.AddHotspotPresenter;
import unnamed.PermissionRequest;
import unnamed.PlaceAdapter;
import unnamed.GarveNexUtils;

/**
 * Add hotspot activity. This screen lets users pick the city of a hotspot from autocomplete
 * suggestions and returns its location and city hash.
 */
public class AddHotspotActivity extends BaseActivity implements AddHotspotView {


  // The autocomplete text view for entering hotspot cities
  @BindView(R.id.auto_txt_vw_hotspot_city) public LocationAutocompleteTextView mAutoTxtVwCity;

  // The button for confirming a location
  @BindView(R.id.btn_done_add_hsp) public Button mBtnDone;

  // The button for canceling the location selection
  @BindView(R.id.btn_cancel_add_hsp) public Button mBtnCancel;

  // The presenter
  public AddHotspotPresenter presenter;

  // Suggestions adapter
  public PlaceAdapter adapter;

  // Launcher for resolving the location settings
  public ActivityResultLauncher<IntentSenderRequest> resolutionLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartIntentSenderForResult(), this::handleResolution);

  /**
   * Any result other than OK from the location settings dialog closes the screen.
   */
  private void handleResolution(ActivityResult o) {
    if (o.getResultCode() != RESULT_OK) {
      finish();
    }
  }

  @Override
  public void onPermissionResult(PermissionRequest result) {
    handlePermissionResult(result);
  }

  @Override
  public void onLocationUpdated(Location location) {
    // The suggestion listeners are attached again each time a new location comes in.
    setupAutocomplete();
  }

  private void enableDone() {
    mBtnDone.setEnabled(true);
  }

  public Activity getActivity() {
    return this;
  }

  /**
   * If building or launching the request fails, the error is swallowed and the screen stays open
   * with Done left as it was.
   */
  @Override
  public void onResolutionRequired(ResolvableApiException e) {
    try {
      IntentSenderRequest request =
          new IntentSenderRequest.Builder(e.getResolution().getIntentSender()).build();

      resolutionLauncher.launch(request);
    } catch (Exception ioe) {
    }
  }

  /** Called when the view is starting. Do appropriate initializations */
  @Override
  public void onStart() {
    // The permission state is sent after the presenter has started.
    super.onStart();

    presenter.onStart();

    // Tell the presenter whether location access is granted
    presenter.setLoading(
        hasPermission("android.permission.ACCESS_FINE_LOCATION"));
  }

  /** Cancels the the current selection */
  public void cancelSelection() {
    // There's no changes
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  /** Initialize the user selection by attaching the appropriate listeners */
  public final void setupAutocomplete() {
    // Setup an adapter
    mAutoTxtVwCity.setAdapter(adapter);
    // Each refresh of the text asks the presenter for new suggestions.
    mAutoTxtVwCity.setMustRefreshAutocompleteListener(s -> requestSuggestions(s));
    mAutoTxtVwCity.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          public boolean handled = false;

          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Action 6 is the editor's Done action; other actions are not consumed, so the default
            // handling still runs.
            handled = false;
            if (actionId == 6) {
              GarveNexUtils.hideKeyboard(AddHotspotActivity.this);
              handled = true;
            }
            return handled;
          }
        });

    // Set the appropriate listeners for the autocomplete text view
    mAutoTxtVwCity.setMyOnItemClickedListener(
        (parent, view, position, id) -> onCityItemClick(parent, view, position, id));

  }

  /**
   * The position indexes into the adapter, so the item has to be read before the results change.
   */
  private void onCityItemClick(AdapterView parent, View view, int position, long id) {
    // Hide keyboard on selection
    GarveNexUtils.hideKeyboardFromView(getActivity(), mAutoTxtVwCity);

    // Save the object
    AutocompleteResult suggestion = adapter.getItem(position);
    presenter.showProfile(suggestion);
  }

  @Override
  public void showAutocompleteResults(final List<AutocompleteResult> autocompleteResults) {
    runOnUiThread(() -> showSuggestions(autocompleteResults));
  }

  /** Confirms a new city. The current selection is confirmed for the current hotspot */
  public void confirmLocation() {

    // Save the city hash and location
    Intent data = new Intent();

    if (presenter.getPresenter() != null) {
      Location village = new Location("Location");
      village.setLatitude(presenter.getPresenter().getLatitude());
      village.setLongitude(presenter.getPresenter().getLongitude());
      data.putExtra("LOCATION_KEY", village);
      // The caller reads back the "LOCATION_KEY" and "city_hash" extras.
      data.putExtra("city_hash", presenter.getPresenter().getCityHash());

      setResult(RESULT_OK, data);
    }
    finish();
  }

  @OnClick({R.id.btn_done_add_hsp, R.id.btn_cancel_add_hsp})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_done_add_hsp:
        confirmLocation();
        break;

      case R.id.btn_cancel_add_hsp:
        cancelSelection();
        break;
    }
  }

  private void showSuggestions(List<AutocompleteResult> autocompleteResults) {
    adapter.setItems(autocompleteResults);
  }

  public final void initPresenter() {
    presenter = new AddHotspotPresenter(this);
  }

  /**
   * The adapter must exist before setupAutocomplete attaches it; the presenter is only created
   * after this.
   */
  public final void initAdapter() {
    adapter = new PlaceAdapter(AddHotspotActivity.this);

    setupAutocomplete();
  }

  private void requestSuggestions(String s) {
    presenter.showError(s);
  }

  @Override
  public void onSettingsReady() {
    // The Done button is enabled only once the settings are ready, and the call may come from
    // another thread.
    runOnUiThread(() -> enableDone());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_hotspot);
    ButterKnife.bind(this);

    initAdapter();
    initPresenter();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // It's the settings request
    if (resultCode == RESULT_OK && requestCode == 1000) {
      presenter.launchIntent(data);
    }
  }

  @Override
  public void onDestroy() {
    presenter.onDestroy();

    // The null check keeps a second destroy from releasing the adapter twice.
    if (adapter != null) {
      adapter.release();
      adapter = null;
    }
    super.onDestroy();
  }
}
