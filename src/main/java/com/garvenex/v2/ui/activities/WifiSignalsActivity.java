package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ArrayListMultimap;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.WifiSignalAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.WifiNetwork;
import unnamed.WifiScanner;

/**
 * Lists the Wi-Fi networks the device sees (WifiScanner's scan results, in WifiSignalAdapter rows)
 * and returns the one tapped as "network_dto_parcelable_key" (RESULT_OK); the nearby places list and
 * the Wi-Fi sharing screen start it for result (request 8524).
 */
public class WifiSignalsActivity extends BaseActivity
        implements WifiScanner.ScanListener, WifiSignalAdapter.NetworkSelectionListener {

    public WifiSignalAdapter adapter;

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

        adapter = new WifiSignalAdapter(new ArrayList<>(), ArrayListMultimap.create(), this, null);
        RecyclerView recyclerView = findViewById(R.id.rec_vw_wifi_signals);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WifiScanner.getInstance().addListener(this);
        WifiScanner.getInstance().startScan();
    }

    @Override
    protected void onStop() {
        WifiScanner.getInstance().removeListener(this);
        super.onStop();
    }

    @Override
    public void onScanResults(List<WifiNetwork> wifiNetworkList) {
        runOnUiThread(() -> adapter.setNetworks(wifiNetworkList));
    }

    @Override
    public void onNetworkSelected(WifiNetwork network) {
        Intent result = new Intent();
        result.putExtra("network_dto_parcelable_key", network);
        setResult(RESULT_OK, result);
        finish();
    }
}
