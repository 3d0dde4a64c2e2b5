/*
 * Lists countries to pick from; each row shows a flag and either the country name or the dial code
 * with the name, and a tapped row is reported through FlagSelectListener. setCountries copies and
 * sorts the list before redrawing.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.CountryCode;

public class FlagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FlagSelectListener listener;
    public List<CountryCode> countries;
    public boolean showNameOnly;

    public FlagsAdapter(FlagSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw, so set it before setCountries or rows already bound keep the old text.
     */
    public void setShowNameOnly(boolean showNameOnly) {
        this.showNameOnly = showNameOnly;
    }

    public void setCountries(List<CountryCode> countries) {
        // Copying keeps the sort from reordering the caller's list; a null argument throws here.
        this.countries = new ArrayList<>(countries);
        sortCountries();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    /**
     * Uses CountryCode's natural ordering.
     */
    public final void sortCountries() {
        if (countries != null && !countries.isEmpty()) {
            Collections.sort(countries);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCode item = countries.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry is skipped, leaving the recycled row's previous text, flag and click
        // target.
        if (item != null) {
            // E.g. dial code 1 and name Canada give "+1 (Canada)", or just "Canada" when
            // showNameOnly is set.
            String code = showNameOnly ? item.getName() : String.format("+%s (%s)", item.getDialCode(), item.getName());
            viewHolder.currencyCode.setText(code);
            ImageLoader.INSTANCE.loadResource(viewHolder.flagImageView, item.getFlagResId());
            viewHolder.bindRowClick(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_picker_item, parent, false);
        return new ViewHolder(v);
    }

    public interface FlagSelectListener {
        void onCountrySelected(CountryCode item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flagImageView)
        public ImageView flagImageView;
        @BindView(R.id.currencyCode)
        public TextView currencyCode;
        @BindView(R.id.root_view)
        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindRowClick(CountryCode item) {
            // Rebound on each bind so the tap reports this row's country and not one from a
            // recycled row.
            rootView.setOnClickListener(v -> onRowClick(item, v));
        }

        /**
         * listener is used without a null check, so the constructor must receive a non-null one.
         */
        private void onRowClick(CountryCode item, View view) {
            listener.onCountrySelected(item);
        }

    }
}
