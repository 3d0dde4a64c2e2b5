/*
 * Shows a titled list of daily opening hours in a RecyclerView backed by a PlaceHoursAdapter, and
 * splits the adapter's days into open and closed groups for callers. Construction inflates the
 * layout, binds the title and list views through ButterKnife, then attaches the adapter with a
 * vertical layout manager and a divider. The widget hides itself when given no days and shows
 * itself otherwise.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.PlaceHoursAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DailyHours;
import unnamed.HourRange;
import androidx.recyclerview.widget.DividerItemDecoration;

public class OpeningHoursWidget extends RelativeLayout {

    @BindView(R.id.rec_vw_hours) public RecyclerView recVwHours;
    @BindView(R.id.txt_vw_hours_title) public TextView txtVwHoursTitle;

    public PlaceHoursAdapter adapter;

    /**
     * Read only in setUp, which the constructor runs after this initializer, so a divider is
     * always added at construction; setAddSeparator(false) removes it later.
     */
    public boolean addSeparator = true;

    // Notified when an hour item was deleted
    public interface OnItemDeletedListener {
        void onItemDeleted(HourRange deletedRange);
    }

    public OpeningHoursWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    /**
     * Passes false to setReadOnly.
     */
    public void enableAdapterActions() {
        adapter.setReadOnly(false);
    }

    public void hideTitle() {
        txtVwHoursTitle.setVisibility(GONE);
    }

    public final void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_opening_hours, this, true);
        ButterKnife.bind(view);
    }

    public final void setUp() {
        bindViews();

        adapter = new PlaceHoursAdapter();

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
        recVwHours.setLayoutManager(recyclerLayoutManager);
        recVwHours.setAdapter(adapter);
        // An enclosing scroll container then scrolls the whole list.
        recVwHours.setNestedScrollingEnabled(false);

        if (addSeparator) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                recyclerLayoutManager.getOrientation());
            recVwHours.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * Also undoes hideTitle.
     */
    public void showWidget() {
        txtVwHoursTitle.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * A day counts as closed when the type of its first range equals "closed", so each day must
     * hold at least one range with a non-null type. The filtered view is copied into a new
     * ArrayList, and an empty adapter gives an empty list.
     */
    public List<DailyHours> getClosedHoursItems() {
        // Check if list is empty
        List<DailyHours> closedItems = new ArrayList<DailyHours>();
        if (adapter.getItemCount() > 0) {
            // Collect the hour ranges
            closedItems = new ArrayList<DailyHours>(Collections2.filter(adapter.getItems(), new Predicate<DailyHours>() {
                @Override
                public boolean apply(DailyHours input) {
                    if (input.getRangeHoursDTOs().get(0).getType().equals("closed")) {
                        return true;
                    }
                    return false;
                }
            }));
        }
        return closedItems;
    }

    public List<DailyHours> getHoursItems() {
        return adapter.getItems();
    }

    /**
     * The complement of getClosedHoursItems under the same first-range test, so the two results
     * together hold every day once.
     */
    public List<DailyHours> getOpenHoursItems() {
        // Check if list is empty
        List<DailyHours> openItems = new ArrayList<DailyHours>();
        if (adapter.getItemCount() > 0) {
            // Collect the hour ranges
            openItems = new ArrayList<DailyHours>(Collections2.filter(adapter.getItems(), new Predicate<DailyHours>() {
                @Override
                public boolean apply(DailyHours input) {
                    if (!input.getRangeHoursDTOs().get(0).getType().equals("closed")) {
                        return true;
                    }
                    return false;
                }
            }));
        }
        return openItems;
    }

    /**
     * Passing false strips every item decoration, not just the divider; passing true only stores
     * the flag and adds nothing back.
     */
    public void setAddSeparator(boolean addSeparator) {
        this.addSeparator = addSeparator;

        if (!addSeparator) {
            // Remove all item decorations
            while (recVwHours.getItemDecorationCount() > 0) {
                recVwHours.removeItemDecorationAt(0);
            }
        }
    }

    /**
     * A null or empty list hides the whole widget, title included; notifyDataSetChanged redraws
     * the list after the days are replaced.
     */
    public void setHoursItems(List<DailyHours> rangeHours) {
        adapter.setDays(rangeHours);
        adapter.notifyDataSetChanged();

        if (rangeHours != null && !rangeHours.isEmpty()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setOnItemDeletedListener(OnItemDeletedListener onItemDeletedListener) {
        adapter.setListener(onItemDeletedListener);
    }
}
