/*
 * Shows a chat location on a map and reports back whether the camera finished flying to a bomb
 * message's location. initViews requests the map asynchronously, hooks up the toolbar's back
 * action, and reads the location and message from the intent. Once the map is ready, a marker
 * carrying the location's title and address is added with its info window open, and the camera
 * animates in. Back press returns the message and the flag as RESULT_OK.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexToolbar;

import unnamed.BaseActivity2;
import unnamed.FeedItem;
import unnamed.GeoPointDto;

public class ChatMapActivity extends BaseActivity2 implements OnMapReadyCallback, GarvenexToolbar.BackPressedListener {

    public GeoPointDto location;
    /**
     * Set only when the camera animation finishes for a message whose isBomb is 1; returned to the
     * caller as is_exploitable.
     */
    public boolean bombDetected;
    public FeedItem chatMessage;

    public final void finishWithResult() {
        final Intent data = new Intent();
        data.putExtra("hat_vm", chatMessage);
        data.putExtra("is_exploitable", bombDetected);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void initViews() {
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        ((GarvenexToolbar) findViewById(R.id.toolbar)).setOnBacklistener(this);
        location = getIntent().getParcelableExtra("location");
        chatMessage = getIntent().getParcelableExtra("hat_vm");
    }

    /**
     * Leaves the flag false when there is no message or the message is not a bomb; nothing here
     * resets it once it is true.
     */
    public final void markBombDetected() {
        if(chatMessage!=null && chatMessage.getItem().isBomb == 1)
            bombDetected = true;
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Without a location the map keeps its default view, and the flag can never be set.
        if (location != null) {
            final LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            final MarkerOptions marker = new MarkerOptions();
            marker.position(latlng);
            marker.title(location.getTitle());
            marker.snippet(location.getAddress());
            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.header_location_on));
            // Zoom level 15, animated over 4000 ms. A cancelled animation goes to onCancel and
            // skips markBombDetected.
            final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latlng, 15);
            final Marker addedMarker = googleMap.addMarker(marker);
            addedMarker.showInfoWindow();
            googleMap.animateCamera(update, 4000, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    markBombDetected();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        initViews();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

}
