/*
 * Lists scanned WifiNetwork entries, marks the ones whose BSSID is used by a saved Place3, and
 * reports taps and scroll milestones to two listeners. The network list and the BSSID-to-places
 * multimap can be replaced independently. Each replacement redraws all rows, and a new network
 * list also clears the record of milestones already reported. Holders read the adapter's current
 * placesByBssid when they bind, so rows follow the most recent multimap.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Multimap;
import com.garvenex.android.R;
import com.garvenex.widget.WifiSignalIndicatorWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.Place3;
import unnamed.WifiNetwork;
import unnamed.WifiScanner;

public class WifiSignalAdapter extends RecyclerView.Adapter<WifiSignalAdapter.ViewHolder> {

    public List<WifiNetwork> networks;
    public NetworkSelectionListener listener;
    public PositionListener positionListener;
    /**
     * Positions already passed to positionListener, so scrolling back over a checkpoint does not
     * report it again.
     */
    public List<Integer> notifiedPositions;
    /**
     * Maps a BSSID to every place that uses it, so one network can map to several places.
     */
    public Multimap<String, Place3> placesByBssid;

    public WifiSignalAdapter(List<WifiNetwork> networks, Multimap<String, Place3> placesByBssid,
                             NetworkSelectionListener listener, PositionListener positionListener) {
        this.networks = networks;
        this.placesByBssid = placesByBssid;
        this.listener = listener;
        this.positionListener = positionListener;

        this.notifiedPositions = new ArrayList<>();
    }

    public void setNetworks(List<WifiNetwork> networks) {
        this.networks = networks;
        // A fresh list lets checkpoints fire again for the new data; setPlacesByBssid does not
        // reset it because positions keep their meaning there.
        this.notifiedPositions = new ArrayList<>();

        notifyDataSetChanged();
    }

    public void setPlacesByBssid(Multimap<String, Place3> placesByBssid) {
        this.placesByBssid = placesByBssid;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return networks != null ? networks.size() : 0;
    }

    @Override
    public WifiSignalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wifi_signal_item, parent, false);

        // The holder keeps its own reference to the listener, taken when the holder is created.
        return new ViewHolder(rowView, listener);
    }

    @Override
    public void onBindViewHolder(WifiSignalAdapter.ViewHolder holder, int position) {

        WifiNetwork network = networks.get(position);

        if (network != null) {
            holder.bind(network);
        }

        // The checkpoint check runs even when the entry is null. If positionListener is null, the
        // condition stops early and nothing is recorded.
        if (positionListener != null && isCheckpoint(position) && !notifiedPositions.contains(position)) {
            positionListener.onPositionReached(position);

            notifiedPositions.add(position);
        }
    }

    /**
     * Position 0 counts as a checkpoint: for example, 0, 100 and 200 are checkpoints, while 99 and
     * 150 are not.
     */
    public final boolean isCheckpoint(int position) {
        //We will notify every 100 positions;
        return position % 100 == 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_vw_network_name)
        public TextView txtVwNetworkName;

        @BindView(R.id.txt_vw_decription)
        public TextView txtVwDescription;

        @BindView(R.id.txt_vw_place_using_network)
        public TextView txtVwPlaceUsingNetwork;

        @BindView(R.id.wifi_signal_indicator)
        public WifiSignalIndicatorWidget wifiSignalIndicator;

        public NetworkSelectionListener listener;
        /**
         * Resource strings are read once per holder, so binding does not look them up for every
         * row.
         */
        public String securityLabel, usedByLabel, openLabel;

        public ViewHolder(View view, NetworkSelectionListener listener) {
            super(view);

            ButterKnife.bind(this, view);

            this.listener = listener;
            this.securityLabel = view.getContext().getString(R.string.lbl_wifi_signals_security);
            this.usedByLabel = view.getContext().getString(R.string.lbl_wifi_signals_used_by);
            this.openLabel = view.getContext().getString(R.string.lbl_wifi_signals_open);
        }

        private void onNetworkClicked(WifiNetwork network, View view) {
            listener.onNetworkSelected(network);
        }

        public final void bindPlaces(WifiNetwork network) {
            // Both branches set which of the two text views is visible, so a recycled row never
            // shows both.
            if (placesByBssid.containsKey(network.getBSSID())) {

                Collection<Place3> places = placesByBssid.get(network.getBSSID());

                String text = joinPlaceNames(places);

                // usedByLabel is joined directly to the names, with no separator added here.
                txtVwPlaceUsingNetwork.setText(usedByLabel + text);
                txtVwPlaceUsingNetwork.setTextColor(ContextCompat.getColor(txtVwPlaceUsingNetwork.getContext(),
                        R.color.garvenex_orange_color));
                showPlaceUsingNetwork();
            } else {
                txtVwDescription.setText(buildDescription(network));
                showDescription();
            }
        }

        public final void showDescription() {
            txtVwDescription.setVisibility(View.VISIBLE);
            txtVwPlaceUsingNetwork.setVisibility(View.GONE);
        }

        public final void showPlaceUsingNetwork() {
            txtVwDescription.setVisibility(View.GONE);
            txtVwPlaceUsingNetwork.setVisibility(View.VISIBLE);
        }

        /**
         * Separates names with a comma and a space, with none after the last. For example, places
         * named A, B and C give "A, B, C", and an empty collection gives "".
         */
        public final String joinPlaceNames(Collection<Place3> places) {
            StringBuilder str = new StringBuilder();

            int i = 0;
            for (Place3 place : places) {
                str.append(place.getName());

                if (i < places.size() - 1) {
                    str.append(", ");
                }

                i++;
            }

            return str.toString();
        }

        public void bind(final WifiNetwork network) {
            txtVwNetworkName.setText(network.getSSID());
            txtVwDescription.setText(buildDescription(network));

            bindPlaces(network);

            // The click handler is replaced on each bind, so it carries the network currently
            // shown.
            itemView.setOnClickListener(view -> onNetworkClicked(network, view));

            wifiSignalIndicator.setAccesibility(network.getEncryption());
            wifiSignalIndicator.setStrenghtLevel(network.getLevel());
        }

        public String buildDescription(WifiNetwork network) {
            String encryption = WifiScanner.getEncryption(network.getCapabilities());
            boolean isOpen = network.getOpen();

            // Open networks get openLabel alone. Otherwise the concatenation applies, giving
            // securityLabel followed by the encryption name in upper case.
            return isOpen ? openLabel : securityLabel +
                    encryption.toUpperCase();
        }
    }

    public interface NetworkSelectionListener {

        void onNetworkSelected(WifiNetwork network);
    }

    public interface PositionListener {

        void onPositionReached(int position);
    }
}
