/*
 * Lets the user view or pick a location on a map and return it to the caller. onCreate binds
 * views, turns intent extras into flags and starting coordinates, then shows or hides the action
 * bar. setupMap next requests the map asynchronously, and onMapReady later places markers and
 * installs listeners according to those flags. The chosen point lives in selectedLatLng and
 * selectedMarker and is updated by map taps or by the my-location button. The Done button returns
 * that point with its street address as the activity result. The flags must be read before
 * setupMap and onMapReady, since both depend on them.
 */
package com.garvenex.v2.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.garvenex.android.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.GeoPointDto;
import unnamed.LocationUtils;
import unnamed.Logger;
import unnamed.StatusBarHelper;

public class MapActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Starting coordinates taken from LOCATION_KEY. They stay 0.0 when that extra is absent, and
     * the map then opens at 0,0.
     */
    public double latitude;
    public double longitude;
    @BindView(R.id.create_place_add_location_street_address)
    public View mHeaderVw;
    @BindView(R.id.create_place_add_location_footer_bar)
    public View mFooterVw;
    /**
     * Looked up in setupMap by the same id that mHeaderVw is bound to, so both refer to one view.
     */
    public TextView streetAddressView;
    public GoogleMap googleMap;
    /**
     * Stays null until LOCATION_KEY supplies a position or the user taps the map. Done is ignored
     * while it is null.
     */
    public LatLng selectedLatLng;
    public boolean toolbarEnabled;
    @BindView(R.id.vw_root_view_google_map)
    public View mRootView;
    public boolean footerBarDisabled;
    /**
     * When this list is non-empty, onMapReady shows one marker per entry and hides the header and
     * footer bars.
     */
    public List<GeoPointDto> destinations;
    /**
     * Last marker added. In destinations mode this is the marker of the final destination in the
     * list.
     */
    public Marker selectedMarker;
    public FusedLocationProviderClient fusedLocationClient;
    public boolean allowMovingMarker;
    /**
     * Starts true and is cleared only by MAP_NOT_DRAGGABLE_MARKER. It decides whether map taps
     * change the selection.
     */
    public boolean mapClickEnabled = true;
    public boolean showUserLocation;
    public Location lastKnownLocation;
    public boolean actionBarHidden;
    public boolean showPlaceDirections;

    /**
     * Asks the fused provider for the last known fix, but only when fine location is granted;
     * otherwise nothing happens. The result arrives later in onLastLocationReceived. Passing this
     * ties the listener to the activity's lifecycle. Exceptions are logged and not rethrown.
     */
    @SuppressLint("MissingPermission")
    public final void requestLastLocation() {
        try {
            if (hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                fusedLocationClient.getLastLocation().addOnCompleteListener(this, this::onLastLocationReceived);
            }
        } catch (Exception ex) {
            Logger.logError(String.format("Exception: %s", ex.getMessage()));
        }
    }

    private void onLastLocationReceived(Task<Location> task) {
        if (task.isSuccessful()) {
            // getResult can be null when no fix is cached. In that case the camera and the
            // selection stay as they are.
            if ((lastKnownLocation = task.getResult()) != null) {
                LatLng latLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                animateCameraTo(latLng);
                // Only when ALLOW_MOVING_MARKER was supplied does the user's position replace the
                // selection and the address. selectedMarker has already been set by onMapReady,
                // which is where the listener leading here is installed.
                if (allowMovingMarker) {
                    selectedMarker.remove();
                    selectedLatLng = latLng;
                    selectedMarker = googleMap.addMarker(new MarkerOptions().position(latLng));
                    streetAddressView.setText(LocationUtils.getStreetAddress(this, latLng.latitude, latLng.longitude));
                }
            }
        } else {
            // When the lookup fails, the my-location button is hidden, so the user cannot trigger
            // it again.
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    /**
     * Each boolean flag needs its extra to be both present and true. For example,
     * MAP_TOOLBAR_ENABLED=false leaves toolbarEnabled false. Because of the hasExtra check, the
     * true default used for SHOW_USER_LOCATION never applies.
     */
    public final void readIntentExtras() {
        Location location = getIntent().getParcelableExtra("LOCATION_KEY");
        this.destinations = getIntent().getParcelableArrayListExtra("MAP_DESTINATIONS");
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.selectedLatLng = new LatLng(latitude, longitude);
        }
        // Disabling the footer bar also hides the action bar through actionBarHidden.
        if (getIntent().hasExtra("MAP_FOOTER_BAR_DISABLED") && getIntent().getBooleanExtra("MAP_FOOTER_BAR_DISABLED", false)) {
            footerBarDisabled = true;
            actionBarHidden = true;
        }
        if (getIntent().hasExtra("MAP_TOOLBAR_ENABLED") && getIntent().getBooleanExtra("MAP_TOOLBAR_ENABLED", false)) {
            toolbarEnabled = true;
        }
        if (getIntent().hasExtra("MAP_NOT_DRAGGABLE_MARKER") && getIntent().getBooleanExtra("MAP_NOT_DRAGGABLE_MARKER", false)) {
            mapClickEnabled = false;
        }
        if (getIntent().hasExtra("MAP_SHOW_PLACE_DIRECTIONS") && getIntent().getBooleanExtra("MAP_SHOW_PLACE_DIRECTIONS", false)) {
            showPlaceDirections = true;
        }
        if (getIntent().hasExtra("SHOW_USER_LOCATION") && getIntent().getBooleanExtra("SHOW_USER_LOCATION", true)) {
            showUserLocation = true;
        }
        // Only the presence of this extra counts, so its value is ignored: even false turns moving
        // on.
        if (getIntent().hasExtra("ALLOW_MOVING_MARKER")) {
            allowMovingMarker = true;
        }
    }

    /**
     * A null list and an empty list both count as having no destinations.
     */
    public final boolean hasDestinations() {
        return destinations != null && !destinations.isEmpty();
    }

    /**
     * getMapAsync returns later through onMapReady, so googleMap is still unset when this method
     * finishes. Without LOCATION_KEY the address text is computed for 0,0. The Done and Cancel
     * listeners are attached only while the footer bar is shown.
     */
    public final void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.create_place_add_location_map);
        mapFragment.getMapAsync(this);
        this.streetAddressView = findViewById(R.id.create_place_add_location_street_address);
        if (showPlaceDirections) {
            streetAddressView.setVisibility(View.GONE);
        } else {
            streetAddressView.setText(LocationUtils.getStreetAddress(this, latitude, longitude));
        }
        if (footerBarDisabled) {
            findViewById(R.id.create_place_add_location_footer_bar).setVisibility(View.GONE);
        } else {
            findViewById(R.id.create_place_add_location_done_button).setOnClickListener(this);
            findViewById(R.id.create_place_add_location_cancel_button).setOnClickListener(this);
        }
        // The extra is read as a color resource id, matching its default.
        StatusBarHelper.setStatusBarColor(this, getIntent().getIntExtra("status_bar_color_key", R.color.orange_dark2));
    }

    public final void setupToolbar() {
        if (getSupportActionBar() != null) {
            // The extra goes through ContextCompat.getColor, so callers must pass a color resource
            // id, not a packed color value.
            int toolbarColorId = getIntent().getIntExtra("toolbar_color_key", R.color.orange);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, toolbarColorId)));
            getSupportActionBar().setTitle(getString(R.string.lbl_create_place_location));
            getSupportActionBar().setSubtitle(getString(R.string.lbl_create_place_tap_on_map));
        }
    }

    /**
     * Zoom 17 matches the initial camera set in onMapReady.
     */
    public final void animateCameraTo(LatLng latLng) {
        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
    }

    /**
     * Any click finishes the activity, except Done while selectedLatLng is unset; it is set from
     * LOCATION_KEY or by a map tap. Cancel reports RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_place_add_location_done_button:
                if (selectedLatLng == null) {
                    return;
                }
                // The result carries the address text currently on screen plus a Location with an
                // empty provider name. Only latitude and longitude are set on that Location.
                Intent intent = new Intent();
                intent.putExtra("PLACE_STREET_ADDRESS", streetAddressView.getText().toString());
                Location location = new Location("");
                location.setLatitude(selectedLatLng.latitude);
                location.setLongitude(selectedLatLng.longitude);
                intent.putExtra("LOCATION_KEY", location);
                setResult(RESULT_OK, intent);
                break;
            case R.id.create_place_add_location_cancel_button:
                setResult(RESULT_CANCELED);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * ButterKnife.bind must follow setContentView. readIntentExtras must come before setupToolbar
     * and setupMap, which read its flags. fusedLocationClient is created last, but it is used only
     * after the map is ready and the button is tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_place_add_location);
        ButterKnife.bind(this);
        // Extras are read only when at least one is present. Otherwise every flag keeps its
        // default and the coordinates stay 0,0.
        if (getIntent() != null && getIntent().getExtras() != null && !getIntent().getExtras().isEmpty()) {
            readIntentExtras();
        }
        if (!actionBarHidden) {
            setupToolbar();
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }
        setupMap();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    /**
     * Replaces the previous marker, so tapping twice leaves a single marker at the second point.
     * The address is refreshed each time.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (selectedMarker != null) {
            selectedMarker.remove();
        }
        selectedLatLng = latLng;
        selectedMarker = googleMap.addMarker(new MarkerOptions().position(selectedLatLng));
        String streetAddress = LocationUtils.getStreetAddress(this, selectedLatLng.latitude, selectedLatLng.longitude);
        streetAddressView.setText(streetAddress);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        LatLng currentLatLng;
        if (hasDestinations()) {
            currentLatLng = new LatLng(destinations.get(0).getLatitude(), destinations.get(0).getLongitude());
            for (int i = 0; i < destinations.size(); i++) {
                LatLng destinationLatLng = new LatLng(destinations.get(i).getLatitude(), destinations.get(i).getLongitude());
                MarkerOptions marker = new MarkerOptions().position(destinationLatLng).title(destinations.get(i).getTitle()).draggable(true).icon(BitmapDescriptorFactory.fromResource(R.drawable.header_location_on));
                selectedMarker= this.googleMap.addMarker(marker);
            }
            mHeaderVw.setVisibility(View.GONE);
            mFooterVw.setVisibility(View.GONE);
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17.0f));
        } else {
            currentLatLng = new LatLng(latitude, longitude);
            MarkerOptions marker = new MarkerOptions().position(currentLatLng).title("Place position").draggable(true);
            selectedMarker = this.googleMap.addMarker(marker);
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 17.0f));
        }
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        // The my-location layer and its button appear only when SHOW_USER_LOCATION was requested
        // and permission is held.
        if (showUserLocation && hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
        if (toolbarEnabled) {
            this.googleMap.getUiSettings().setMapToolbarEnabled(true);
        }
        if (mapClickEnabled) {
            this.googleMap.setOnMapClickListener(this);
        }
        // The listener is always set, but the button it serves shows only when enabled above.
        this.googleMap.setOnMyLocationButtonClickListener(this);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        requestLastLocation();
        // Returning true consumes the click, so the map's own camera move to the user is skipped.
        // requestLastLocation does that move itself.
        return true;
    }
}
