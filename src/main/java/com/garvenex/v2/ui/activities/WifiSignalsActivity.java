/*
 * Keeps a list of Wi-Fi networks current from scan callbacks and attaches to each row the places
 * that use that network. The scanner and the event bus are registered in onStart and dropped in
 * onStop, so scan results and place events arrive only while the screen is visible. The adapter
 * asks for place lookups as rows are reached. Replies come back as PlaceEvents on the main thread,
 * fill placesByBssid and are handed back to the adapter. Tapping a row ends the screen with that
 * network as its result.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.WifiSignalAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.EventBusHolder;
import unnamed.EventCodeResult;
import unnamed.Place3;
import unnamed.PlaceEvent;
import unnamed.SyncRepositoryHolder;
import unnamed.WifiNetwork;
import unnamed.WifiScanner;

/**
 * Lists the Wi-Fi networks the device sees (WifiScanner's scan results, in WifiSignalAdapter rows)
 * and returns the one tapped as "network_dto_parcelable_key" (RESULT_OK); the nearby places list and
 * the Wi-Fi sharing screen start it for result (request 8524). The places that use the networks
 * shown are looked up by BSSID (v1/places/bssid) for each hundred rows the adapter reports.
 */
public class WifiSignalsActivity extends BaseActivity implements WifiScanner.ScanListener,
        WifiSignalAdapter.NetworkSelectionListener, WifiSignalAdapter.PositionListener {

    /**
     * Passed with each lookup so onPlacesFound can tell its own replies from other PlaceEvents on
     * the shared bus; only PLACES_FOUND is acted on.
     */
    static final int PLACES_FOUND = 8525;
    static final int PLACES_NOT_FOUND = 8526;

    public WifiSignalAdapter adapter;
    /**
     * A multimap because one BSSID can belong to several places, and a place with several networks
     * is stored under each of them. It is never cleared here, so places found earlier stay
     * attached when scan results refresh.
     */
    public final Multimap<String, Place3> placesByBssid = ArrayListMultimap.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_signals);
        Toolbar toolbar = findViewById(R.id.toolbar_wifi_signals);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_wifi_signals);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        // The adapter gets this same multimap instance and this activity as both its selection
        // listener and its position listener.
        adapter = new WifiSignalAdapter(new ArrayList<>(), placesByBssid, this, this);
        RecyclerView recyclerView = findViewById(R.id.rec_vw_wifi_signals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBusHolder.getInstance().register(this);
        WifiScanner.getInstance().addListener(this);
        WifiScanner.getInstance().startScan();
    }

    @Override
    protected void onStop() {
        WifiScanner.getInstance().removeListener(this);
        EventBusHolder.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    public void onScanResults(List<WifiNetwork> wifiNetworkList) {
        // Scan results may arrive off the main thread, so the adapter is updated through
        // runOnUiThread.
        runOnUiThread(() -> adapter.setNetworks(wifiNetworkList));
    }

    @Override
    public void onNetworkSelected(WifiNetwork network) {
        Intent result = new Intent();
        result.putExtra("network_dto_parcelable_key", network);
        setResult(RESULT_OK, result);
        finish();
    }

    /** The rows from this one on: up to a hundred networks looked up at once. */
    @Override
    public void onPositionReached(int position) {
        // The sublist is copied because a sublist is a view that breaks if the backing list
        // changes structurally. For example, with 250 networks, position 200 sends rows 200 to 249
        // and position 0 sends rows 0 to 99. Position must lie within the list.
        List<WifiNetwork> networks = adapter.networks;
        new SyncRepositoryHolder().getRepository().sendAnswers(
                new ArrayList<>(networks.subList(position, Math.min(position + 100, networks.size()))),
                new EventCodeResult(PLACES_FOUND, PLACES_NOT_FOUND));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlacesFound(PlaceEvent event) {
        // Replies coded PLACES_NOT_FOUND, and replies without places, change nothing. A place with
        // no network list adds nothing.
        if (event.getCode() == PLACES_FOUND && event.getPlaces() != null) {
            for (Place3 place : event.getPlaces()) {
                if (place.getNetworkDTOList() != null) {
                    for (WifiNetwork network : place.getNetworkDTOList()) {
                        // An ArrayListMultimap keeps duplicates, so a place returned again by a
                        // later lookup is stored again under the same BSSID.
                        placesByBssid.put(network.getBSSID(), place);
                    }
                }
            }
            adapter.setPlacesByBssid(placesByBssid);
        }
    }
}
