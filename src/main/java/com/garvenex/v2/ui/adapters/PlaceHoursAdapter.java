/*
 * Lists opening hours one day per row; each row shows the localized day name beside a stack of
 * hour-range lines built in code from the day's HourRange entries. A range reads as closed, as
 * open 24 hours, or as a start-end pair converted from HH:mm:ss into the place hours format.
 * Unless readOnly is set, each range line has a delete button. The button removes the range from
 * the shared days list, drops a day left with no ranges, redraws the list and then tells the
 * OnItemDeletedListener. setDays does not notify the adapter, so the caller must refresh after
 * supplying a list.
 */
package com.garvenex.v2.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.widget.OpeningHoursWidget;

import java.util.List;

import unnamed.DailyHours;
import unnamed.HourRange;
import unnamed.OpeningHoursHelper;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.TimeHelper;
import androidx.core.content.res.ResourcesCompat;

public class PlaceHoursAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list that removeRange also mutates; it is the same list object that was passed to
     * setDays.
     */
    public List<DailyHours> days;
    public OpeningHoursHelper hoursFormatter = new OpeningHoursHelper();
    public OpeningHoursWidget.OnItemDeletedListener listener;
    /**
     * Read when rows are built during binding, so a change affects a row only when it is next
     * bound.
     */
    public boolean readOnly;

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }

    public List<DailyHours> getItems () {
        return days;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public final boolean isAlwaysOpen(HourRange hourRangeDTO) {
        return new OpeningHoursHelper().isFullDayByHelper(hourRangeDTO);
    }

    /**
     * Stores the list without notifying; notifyDataSetChanged must follow for the rows to reflect
     * it.
     */
    public void setDays(List<DailyHours> days) {
        this.days = days;
    }

    public void setListener(OpeningHoursWidget.OnItemDeletedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DailyHours item = days.get(position);
        if (item != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Take parent context
        Context context = viewGroup.getContext();

        // Inflate the layout
        View view = LayoutInflater.from(context).inflate(R.layout.layout_place_hour_item,
                viewGroup, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_vw_day_name)
        public TextView txtVwDayName;
        @BindView(R.id.lin_lay_hours_container)
        public LinearLayout linLayHoursContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DailyHours item) {
            String day = hoursFormatter.getLocalizedDayName(txtVwDayName.getContext(),
                    item.getDay());

            txtVwDayName.setText(day);
            // Range lines are rebuilt from scratch on every bind, so a recycled row never keeps
            // lines from the day it showed before.
            linLayHoursContainer.removeAllViews();
            addRangeRows(item.getRangeHoursDTOs());
        }

        public final void addRangeRows(List<HourRange> rangeHourDTOS) {
            if(rangeHourDTOS != null) {
                for (HourRange dto : rangeHourDTOS) {
                    LinearLayout hourRow = createRangeRow(dto);
                    linLayHoursContainer.addView(hourRow);
                }
            }
        }

        public final LinearLayout createRangeRow(HourRange hourRangeDTO) {
            Context context = txtVwDayName.getContext();

            LinearLayout.LayoutParams hourRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            hourRowLayoutParams.setMargins(0, 0, 0,
                    GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_4dp)
                            + GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_2dp));

            LinearLayout hourRow = new LinearLayout(context);
            hourRow.setOrientation(LinearLayout.HORIZONTAL);
            hourRow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            TextView hoursLabel = createHoursLabel(hourRangeDTO, context);
            // The minimum height equals the delete icon size, so lines with and without a delete
            // button come out the same height.
            hoursLabel.setMinHeight(GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.create_place_delete_hours_icon_size));
            hoursLabel.setGravity(Gravity.CENTER_VERTICAL);

            hourRow.addView(hoursLabel);

            // Read-only rows get no delete button, leaving only the label.
            if (!readOnly) {
                ImageButton deleteButton = createDeleteButton(context, hourRangeDTO);
                hourRow.addView(deleteButton);
            }
            return hourRow;
        }

        public final ImageButton createDeleteButton(Context context, HourRange hourRangeDTO) {
            ImageButton deleteButton = new ImageButton(context);
            int size = context.getResources().getDimensionPixelOffset(R.dimen.create_place_delete_hours_icon_size);
            LinearLayout.LayoutParams ibLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, size);
            // The button has a fixed height of the icon size dimension, a width that wraps the
            // drawable, and a start padding of the _20dp dimension between the label and the icon.
            ibLayoutParams.gravity = Gravity.END;
            deleteButton.setLayoutParams(ibLayoutParams);
            deleteButton.setPaddingRelative(context.getResources().getDimensionPixelOffset(R.dimen._20dp), 0, 0, 0);

            deleteButton.setImageDrawable(AppCompatResources.getDrawable(
                    context,R.drawable.delete_selector
            ));
            deleteButton.setBackground(AppCompatResources.getDrawable(
                    context, R.color.transparent
            ));
            // The click captures this exact range object, and deletion later removes it from the
            // day's list by equality.
            deleteButton.setOnClickListener((v) -> onDeleteClicked(hourRangeDTO, v));
            return deleteButton;
        }

        @NonNull
        public final TextView createHoursLabel(HourRange hourRangeDTO, Context context) {
            TextView hoursLabel = new TextView(context);

            Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_light);
            hoursLabel.setTypeface(typeface);

            String hourRange = "";
            // A type of "closed" wins over the time checks, and a full-day range per
            // OpeningHoursHelper reads as open 24 hours. Any other range is formatted: for
            // example, a start of 09:00:00 and an end of 17:30:00 are each converted from HH:mm:ss
            // with the place_opening_hours_format pattern and placed into the range string.
            if (hourRangeDTO.getType() != null && hourRangeDTO.getType().equals("closed")) {
                hourRange = context.getString(R.string.btn_closed);
            } else if (isAlwaysOpen(hourRangeDTO)) {
                hourRange = context.getString(R.string.btn_open_24_hours);
            } else {
                hourRange = context.getString(R.string.lbl_opening_hours_range,
                        formatTime(context, hourRangeDTO.getStart()),
                        formatTime(context, hourRangeDTO.getEnd()));
            }

            hoursLabel.setText(hourRange);
            return hoursLabel;
        }


        private void onDeleteClicked(HourRange hourRange, View button) {
            // A row that is detached or pending an update has no position; ignoring its click
            // avoids indexing days with NO_POSITION, which is -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The list is updated before the listener is called, so the listener already sees the
            // range gone.
            removeRange(hourRange);
            if (listener != null) {
                listener.onItemDeleted(hourRange);
            }
        }

        public final void removeRange(HourRange hourRange) {
            // Finds the day through the row's current adapter position. The range is removed by
            // equals from that day's list, and a day left empty is dropped from days.
            DailyHours day = days.get(getAdapterPosition());
            List<HourRange> ranges = day.getRangeHoursDTOs();
            day.getRangeHoursDTOs().remove(hourRange);
            if (ranges.isEmpty()) {
                days.remove(day);
            }
            // A full redraw is used because dropping a day shifts every later position.
            notifyDataSetChanged();
        }

        /**
         * Parses the stored HH:mm:ss string and reformats it through TimeHelper with the localized
         * place_opening_hours_format pattern.
         */
        public final String formatTime(Context context, String hours) {
            return TimeHelper.INSTANCE.formatTimeDefault(hours, "HH:mm:ss",
                    context.getString(R.string.place_opening_hours_format));
        }
    }
}
