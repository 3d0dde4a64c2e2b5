/*
 * Shows a list of ReportOption entries as tappable text rows and reports the tapped entry to a
 * PlaceSelectionListener. setPlaces replaces the list and redraws every row. onBindViewHolder
 * writes each entry's name and attaches a click handler that captures that entry, and the holder
 * forwards a tap to the adapter's listener.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ReportOption;

public class ReportPlaceAdapter extends RecyclerView.Adapter<ReportPlaceAdapter.ViewHolder> {

    /**
     * Stays null until setPlaces is called, and getItemCount treats null as an empty list.
     */
    public List<ReportOption> places;
    public PlaceSelectionListener listener;

    public ReportPlaceAdapter(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void setPlaces(List<ReportOption> places) {
        this.places = places;
        // Redraws every row, because no comparison is made between the old list and the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places != null ? places.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text_with_divider,
                parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportOption place = places.get(position);
        if (place != null) {
            holder.title.setText(place.getName());
            // The handler is replaced on each bind, so a recycled holder reports its current entry
            // rather than an earlier one.
            holder.setClickListener(place);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.con_lay_root_view)
        public View rootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onPlaceClicked(ReportOption place, View view) {
            listener.onPlaceSelected(place);
        }

        public void setClickListener(ReportOption place) {
            rootView.setOnClickListener(view -> onPlaceClicked(place, view));
        }
    }

    public interface PlaceSelectionListener {

        void onPlaceSelected(ReportOption place);
    }
}
