/*
 * Shows saved hotspots in a RecyclerView, one row per item, with location text, last update time
 * and a right-hand indicator. onCreateViewHolder inflates each row and builds a holder that shares
 * the adapter's listener. onBindViewHolder fills the text through buildLocationText and
 * formatLastUpdate, rebinds clicks, then picks one of three indicator states. When
 * highlightCurrent is on, isCurrentHotspot compares each item with the session's current city to
 * choose between the current mark and the delete button; otherwise the signal widget is shown.
 */
package com.garvenex.v2.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.widget.WifiSignalIndicatorWidget;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import unnamed.CityEntity;
import unnamed.HotspotItem;
import unnamed.SessionManager;

/**
 * The adapter class for the RecyclerView, also contains the ViewHolder pattern.
 */
public class HotspotAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind, so a change shows only after a data-set notification; the setter sends
     * none.
     */
    public boolean highlightCurrent;

    /**
     * May be replaced by null through setItems; getItemCount guards that case.
     */
    public List<HotspotItem> items = new ArrayList<>();

    public HotspotActionListener listener;


    public HotspotAdapter(HotspotActionListener listener) {

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (getItems() != null ? getItems().size() : 0);
    }

    public List<HotspotItem> getItems() {
        return items;
    }

    public boolean isHighlightCurrent() {
        return highlightCurrent;

    }

    /**
     * Removes the first element equal to hotspot. Example: with three items, removing index 2
     * leaves size 2, so index equals size and the whole list refreshes; removing index 0 sends
     * notifyItemRemoved(0).
     */
    public void removeHotspot(HotspotItem hotspot) {
        if (items != null && items.contains(hotspot)) {
            int index = items.indexOf(hotspot);

            this.items.remove(hotspot);

            // True only when the removed row was the last one.
            if (index == this.items.size()) {
                notifyDataSetChanged();
            }
            else {
                notifyItemRemoved(index);
            }
        }
    }

    public void setHighlightCurrent(boolean highlightCurrent) {
        this.highlightCurrent = highlightCurrent;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show only after
     * another notification.
     */
    public void setItems(List<HotspotItem> hotspotItems) {
        items = hotspotItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null element leaves the recycled row as it was last bound.
        HotspotItem item = items.get(position);

        if (item != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindDetails(item);
            viewHolder.bindClickListeners(item);

            // Exactly one of the three state methods runs for each non-null item.
            if (this.highlightCurrent) {
                if (isCurrentHotspot(item)) {
                    viewHolder.showCurrentState();
                }
                else {
                    viewHolder.showDeleteState();
                }
            }
            else {
                viewHolder.showSignalState();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.layout_hotspot_item, parent, false);

        return new ViewHolder(view, listener);
    }

    /**
     * Joins city, state and country with ", ", each falling back to a second source when the first
     * is null: name then locality, state then first admin area, the hotspot's country name then
     * the city's country. Returns an empty string when the city is null. With a null country the
     * trailing ", " stays, e.g. city A and state B give "A, B, ".
     */
    public final String buildLocationText(HotspotItem hotspot) {

        StringBuilder builder = new StringBuilder();

        CityEntity city = hotspot.getCity();

        if (city != null) {
            String cityName = null;
            String stateName = null;
            String countryName = null;

            if (city.getName() != null) {
                cityName = city.getName();
            }
            else {
                cityName = city.getLocality();
            }

            if (city.getState() != null) {
                stateName = city.getState();
            }
            else {
                stateName = city.getAdminAreaLevelOne();
            }

            String location = hotspot.getCountryName();

            if (location != null) {
                countryName = location;
            }
            else {
                countryName = city.getCountry();
            }

            if (cityName != null) {
                builder.append(cityName);
                builder.append(", ");
            }
            if (stateName != null) {
                builder.append(stateName);
                builder.append(", ");
            }
            if (countryName != null) {
                builder.append(countryName);
            }
        }

        return builder.toString();
    }

    public final boolean isCurrentHotspot(HotspotItem hotspot) {
        // Compares the hotspot city's getCityHash() with the current city's getCityHash(). If
        // the hotspot's hash is null, this call throws.
        return (hotspot != null && hotspot.getCity() != null && SessionManager.getInstance().getCurrentCity() != null &&
                hotspot.getCity().getCityHash().equals(SessionManager.getInstance().getCurrentCity().getCityHash()));
    }

    /**
     * Each callback receives the item bound to the row that was tapped.
     */
    public interface HotspotActionListener {
        void onHotspotClicked(HotspotItem hotspot);

        void onHotspotLongClicked(HotspotItem hotspot);

        void onDeleteRequested(HotspotItem hotspot);
    }

    /**
     * Inner class so bindDetails can call the adapter's buildLocationText.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_hotspot_item_container)
        public ViewGroup mLayHotspotItemContainer;

        @BindView(R.id.txt_vw_hotsp_city_name)
        public TextView mTxtVwHotspCityName;

        @BindView(R.id.txt_vw_hotsp_description)
        public TextView mTxtVwHotspDescription;

        @BindView(R.id.lay_hotspot_details)
        public LinearLayout mLayHotspotDetails;

        @BindView(R.id.wifi_signal_indicator_hotspot)
        public WifiSignalIndicatorWidget mWifiSignalIndicator;

        @BindView(R.id.btn_delete_hotspot)
        public ImageView mBtnDeleteHotspot;

        @BindView(R.id.img_vw_hotspot_current)
        public ImageView mImgVwHotspotCurrent;

        public HotspotActionListener listener;

        public ViewHolder(View itemView, HotspotActionListener itemActionHandler) {
            super(itemView);

            // Must run before the widget call below, since it assigns mWifiSignalIndicator.
            ButterKnife.bind(this, itemView);

            this.listener = itemActionHandler;

            // Set once per holder; binding never changes this level.
            mWifiSignalIndicator.setStrenghtLevel(4);
        }

        private void onItemClicked(HotspotItem item, View view) {
            listener.onHotspotClicked(item);
        }

        private boolean onItemLongClicked(HotspotItem item, View view) {
            listener.onHotspotLongClicked(item);

            return true;
        }

        private void onDeleteClicked(HotspotItem item, View view) {
            listener.onDeleteRequested(item);
        }

        /**
         * Called on every bind so a recycled row's lambdas capture the item now shown, replacing
         * the previous listeners. The long-click handler returns true, consuming the event.
         */
        public void bindClickListeners(HotspotItem item) {
            mLayHotspotItemContainer.setOnClickListener(
                        itemView -> onItemClicked(item, itemView));

            mLayHotspotItemContainer.setOnLongClickListener(
                    itemView -> onItemLongClicked(item, itemView));

            mBtnDeleteHotspot.setOnClickListener(
                    btnDelete -> onDeleteClicked(item, btnDelete));
        }

        /**
         * Returns an empty string for a null or zero timestamp. Otherwise the millis become a Joda
         * LocalDateTime in the default time zone; a value on today's date uses the hour pattern
         * string, any other date the date pattern. city must be non-null.
         */
        public final String formatLastUpdate(CityEntity city) {
            String formattedDate = "";

            Long lastUpdate = city.getLastModification();
            if (lastUpdate != null && lastUpdate != 0) {
                LocalDateTime dateTimeLastUpdate = new LocalDateTime(lastUpdate.longValue());
                LocalDateTime dateTimeToday = new LocalDateTime();

                if (dateTimeLastUpdate.toLocalDate().equals(dateTimeToday.toLocalDate())) {
                    formattedDate = dateTimeLastUpdate.toString(
                            mTxtVwHotspDescription.getContext().getString(R.string.fav_place_added_hour_format));
                }
                else {
                    formattedDate = dateTimeLastUpdate.toString(
                            mTxtVwHotspDescription.getContext().getString(R.string.fav_place_added_date_format));
                }
            }

            return formattedDate;
        }

        /**
         * When the item has no city, neither text view is set.
         */
        public void bindDetails(HotspotItem item) {
            CityEntity city = item.getCity();
            Context ctx = mTxtVwHotspCityName.getContext();

            if (city != null) {
                String locationText = buildLocationText(item);

                mTxtVwHotspCityName.setText(locationText);

                // The formatted time, possibly empty, fills the label string's format argument.
                String desc = ctx.getString(R.string.lbl_hotspot_last_update,
                        formatLastUpdate(city));

                mTxtVwHotspDescription.setText(desc);
            }
        }

        /**
         * Each of the three state methods makes exactly one of signal widget, delete button and
         * current mark visible and hides the other two.
         */
        public void showCurrentState() {
            mWifiSignalIndicator.setVisibility(View.GONE);
            mBtnDeleteHotspot.setVisibility(View.GONE);
            mImgVwHotspotCurrent.setVisibility(View.VISIBLE);
        }

        public void showDeleteState() {
            mWifiSignalIndicator.setVisibility(View.GONE);
            mBtnDeleteHotspot.setVisibility(View.VISIBLE);
            mImgVwHotspotCurrent.setVisibility(View.GONE);
        }

        public void showSignalState() {
            mWifiSignalIndicator.setVisibility(View.VISIBLE);
            mBtnDeleteHotspot.setVisibility(View.GONE);
            mImgVwHotspotCurrent.setVisibility(View.GONE);
        }
    }
}
