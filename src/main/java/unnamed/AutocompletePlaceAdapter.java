/*
 * Backs an autocomplete dropdown of places using three synchronized lists: allItems, which getView
 * reads by position; sourceItems, which the filter searches; and visibleItems, the filter output
 * that getItemAt reads. setItems, appendPage and resetItems change all three lists together, under
 * the adapter's monitor. The Filter rebuilds visibleItems off the UI thread and then loads the
 * adapter's own rows through clear and add. getView binds each row by its label as a place, header
 * or create row. It calls loadMoreListener once a bound position passes limit while hasMore is
 * set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutocompletePlaceAdapter extends ArrayAdapter<AutocompleteItem> {

    public Context context;
    /**
     * The list last passed to setItems. The next setItems removes these entries from all three
     * lists before adding the new ones. clearItems empties this same object, so the caller's list
     * is emptied too.
     */
    public List<AutocompleteItem> items;
    /**
     * Wraps the same list object that is handed to the superclass, so the adapter's clear and add
     * calls change what getView reads here.
     */
    public List<AutocompleteItem> allItems;
    /**
     * The list the filter searches. The add paths append to it alongside allItems.
     */
    public List<AutocompleteItem> sourceItems;
    /**
     * performFiltering either refills this list or replaces the reference. A list taken earlier
     * from getVisibleItems may therefore stop reflecting the filter.
     */
    public List<AutocompleteItem> visibleItems;

    /**
     * Row position after which getView requests another page. It starts at 20, each appendPage
     * adds 20, and resetItems sets it back to 20.
     */
    public int limit = 20;
    public boolean hasMore = false;

    public OnLoadMoreListener loadMoreListener;

    public AutocompletePlaceAdapter(Context ctx, int params1, int params2, List<AutocompleteItem> values) {
        super(ctx, params1, params2, values);
        context = ctx;
        allItems = Collections.synchronizedList(values);
        sourceItems = Collections.synchronizedList(new ArrayList<>(values));
        visibleItems = Collections.synchronizedList(new ArrayList<>());
    }

    public AutocompletePlaceAdapter(Context ctx, int params1, int params2, List<AutocompleteItem> values, OnLoadMoreListener loadMoreListener) {
        super(ctx, params1, params2, values);
        context = ctx;
        allItems = Collections.synchronizedList(values);
        sourceItems = Collections.synchronizedList(new ArrayList<>(values));
        visibleItems = Collections.synchronizedList(new ArrayList<>());
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Swaps one batch for another without touching entries that came from elsewhere. Removal
     * matches entries by equals, so an equal entry from another source is removed as well.
     */
    public synchronized void setItems(List<AutocompleteItem> items) {
        if (this.items != null) {
            allItems.removeAll(this.items);
            sourceItems.removeAll(this.items);
            visibleItems.removeAll(this.items);
        }
        allItems.addAll(items);
        sourceItems.addAll(items);
        visibleItems.addAll(items);
        this.items = items;
    }

    /**
     * Requires all three lists to be non-empty and the argument to be mutable, because the
     * trailing entry is appended to it. Example: 20 new items gives hasMore true and raises limit
     * from 20 to 40.
     */
    public synchronized void appendPage(List<AutocompleteItem> items) {
        hasMore = items.size() == 20;
        limit += 20;

        // Takes the last row off each list so it can be re-added after the new page and stay last.
        AutocompleteItem dummy = allItems.remove(allItems.size() - 1);
        sourceItems.remove(sourceItems.size() - 1);
        visibleItems.remove(visibleItems.size() - 1);

        items.add(dummy);
        allItems.addAll(items);
        sourceItems.addAll(items);
        visibleItems.addAll(items);
    }

    public Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object o) {
            // Gives the text put into the input when a row is picked: the place name, or the title
            // if there is no place.
            Place3 place = ((AutocompleteItem) o).getKey();

            return place != null ? place.getName() : ((AutocompleteItem) o).getTitle();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            synchronized (AutocompletePlaceAdapter.this) {
            // A null constraint returns empty results, so publishResults only clears the rows.
            if (constraint != null) {
                GarveNexUtils.logMessage("AutocompletePlaceAdapte", "Performing filtering.");
                visibleItems.clear();
                String filterPattern = constraint.toString().toLowerCase();
                // First checks whether any place name contains the pattern. With no such name, the
                // code falls back to a broader list rather than showing nothing.
                if (new ArrayList<>(Collections2.filter(sourceItems, autocompleteItem -> autocompleteItem != null
                                        && autocompleteItem.getKey() != null
                                        && autocompleteItem.getKey().getName().toLowerCase().contains(filterPattern))).isEmpty()) {

                    // The fallback ignores the pattern. It keeps every item with a non-empty
                    // title, plus the suggested-places header and the create row.
                    List<AutocompleteItem> syncedList = Collections.synchronizedList(new ArrayList(Collections2.filter(sourceItems, autocompleteItem -> autocompleteItem != null && isEligibleItem(filterPattern, autocompleteItem))));
                    visibleItems.addAll(syncedList);
                } else {
                    // Replaces the visibleItems reference instead of refilling it. Place names and
                    // titles are matched as lowercase substrings.
                    visibleItems = Collections.synchronizedList(new ArrayList<>(Collections2.filter(sourceItems, autocompleteItem -> autocompleteItem != null && matchesQuery(filterPattern, autocompleteItem))));
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = visibleItems;
                filterResults.count = visibleItems.size();
                return filterResults;
            }
            return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            synchronized (AutocompletePlaceAdapter.this) {
            // Clearing comes first, so results with count 0 leave the dropdown empty.
            clear();
            if(results != null && results.count > 0) {
                for (AutocompleteItem item : Collections.synchronizedList((List<AutocompleteItem>) results.values)) {
                    add(item);
                }
                notifyDataSetChanged();
                GarveNexUtils.logMessage("AutocompletePlaceAdapte", "Published results.");
            }
            }
        }
    };

    /**
     * Header and create rows always pass, so they stay around the matches. The label must be
     * non-null. Example: pattern "nor" keeps an item titled "North Gate".
     */
    public final boolean matchesQuery(String filterPattern, AutocompleteItem autocompleteItem) {
        return autocompleteItem.getKey() != null && autocompleteItem.getKey().getName().toLowerCase().contains(filterPattern) ||
                autocompleteItem.getTitle() != null && autocompleteItem.getTitle().toLowerCase().contains(filterPattern) ||
                autocompleteItem.getLabel().equals("dummy_cell_existing_places") ||
                autocompleteItem.getLabel().equals("dummy_cell_suggested_places") ||
                autocompleteItem.getLabel().equals("dummy_cell_create_place");
    }

    /**
     * The pattern is not used. The existing-places header is left out because it has nothing under
     * it here.
     */
    public final boolean isEligibleItem(String filterPattern, AutocompleteItem autocompleteItem) {
        return autocompleteItem.getTitle() != null && !autocompleteItem.getTitle().isEmpty() ||
                autocompleteItem.getLabel().equals("dummy_cell_suggested_places") ||
                autocompleteItem.getLabel().equals("dummy_cell_create_place");
    }

    public synchronized void resetItems(List<AutocompleteItem> results) {
        allItems.clear();
        // Runs after allItems.clear, so clearItems rebuilds sourceItems from an empty list before
        // the new results are added.
        clearItems();
        allItems.addAll(results);
        sourceItems.addAll(results);
        visibleItems.addAll(results);
        // True only when results holds exactly 22 entries, which is 20 plus two. Example: 22
        // entries sets hasMore true, and 15 sets it false.
        hasMore = results.size() == 20 + 2;
        limit = 20;
    }

    public void clearItems() {
        GarveNexUtils.logMessage("AutocompletePlaceAdapte", "Clear items.");
        // Copies allItems into a new, unsynchronized list. The call order of the caller therefore
        // decides what remains.
        sourceItems = new ArrayList<>(allItems);
        visibleItems.clear();
        if(items != null) {
            items.clear();
        }
        clear();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {

            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.autocomplete_place_item, parent, false);
        }

        // Reads allItems, not visibleItems, for the given position.
        AutocompleteItem autocompleteItem = allItems.get(position);

        // Switching on a null label throws NullPointerException.
        switch (autocompleteItem.getLabel()) {

            case "google_place":
                bindGooglePlace(v, autocompleteItem);
                break;

            case "garvenex_place":
                bindGarvenexPlace(v, autocompleteItem);
                break;

            case "dummy_cell_existing_places":
                bindHeaderRow(v, getContext().getString(R.string.lbl_existing_places));
                break;

            case "dummy_cell_suggested_places":
                bindHeaderRow(v, getContext().getString(R.string.lbl_new_places_suggestions));
                break;

            case "dummy_cell_create_place":
                bindCreateRow(v, getContext().getString(R.string.lbl_cant_find_place_create_it));

                break;

            // An unknown label leaves the recycled view as it was last bound.
            default:
                break;
        }

        // Runs on every bind past the limit. Example: with limit 20 and hasMore set, positions 21
        // and up each call onLoadMore until appendPage or resetItems changes hasMore or limit.
        if (hasMore && position > limit && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }

        return v;
    }

    public List<AutocompleteItem> getItems() {
        return items;
    }

    public AutocompleteItem getItemAt(int position) {
        // Out-of-range positions log the current list and return null, so callers must check for
        // null.
        if (visibleItems.isEmpty() || visibleItems.size() <= position) {
            GarveNexUtils.logError("AutocompletePlaceAdapte", "Field for position is NULL");
            GarveNexUtils.logMessage("AutocompletePlaceAdapte", String.valueOf(visibleItems.toString()));
            return null;
        }
        return visibleItems.get(position);
    }

    public List<AutocompleteItem> getVisibleItems() {
        return visibleItems;
    }

    public final void bindGooglePlace(View view, AutocompleteItem item) {
        bindPlaceFields(
                view,
                item.getTitle(),
                item.getSubtitle(),
                R.drawable.ic_add_circle_gray_36dp,
                false
        );
        // Visibility is set on every bind because a recycled view may have been a header or create
        // row.
        bindRowVisibility(view, true, false);
    }

    public final void bindGarvenexPlace(View view, AutocompleteItem item) {
        Place3 place = item.getKey();
        // Empty strings stand in when there is no place or address.
        String name = "";
        String address = "";
        if (place != null) {
            name = place.getName();
            if (place.getAddressDTO2() != null) {
                address = place.getAddressDTO2().getLocalLangFormattedAddress();
            }
        }
        bindPlaceFields(view, name, address, R.drawable.ic_wifiestero_people_icon, false);
        bindRowVisibility(view, true, false);
    }

    public final void bindPlaceFields(View view, String name, String address, int iconResId, boolean hideAddress) {
        TextView textViewName = view.findViewById(R.id.txt_vw_place_name);
        ImageView imageView = view.findViewById(R.id.img_vw_autocomplete_place);
        TextView textViewAddress = view.findViewById(R.id.txt_vw_address);
        imageView.setImageDrawable(DrawableHelper.getDrawable(getContext(), iconResId));
        if (textViewName != null) {
            textViewName.setText(name);
        }
        // A null address leaves the recycled view's previous text. Only the visibility below
        // changes it.
        if (textViewAddress != null && address != null) {
            textViewAddress.setText(address);
        }
        if (textViewAddress != null) {
            if (hideAddress) {
                textViewAddress.setVisibility(View.GONE);
            } else {
                textViewAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindHeaderRow(View view, String label) {
        bindRowVisibility(view, false, false);
        TextView textViewAddNewPlace = view.findViewById(R.id.txt_vw_add_new_place);
        textViewAddNewPlace.setText(label);
    }

    public final void bindCreateRow(View view, String label) {
        bindPlaceFields(
                view,
                label,
                null,
                R.drawable.ic_add_circle_gray_36dp,
                true
        );
        // Runs after bindPlaceFields, so its visibility settings win. isCreateNewRow hides the
        // address again after it is set to visible.
        bindRowVisibility(view, true, true);
    }

    public final void bindRowVisibility(View view,
                                   boolean showPlaceInfo,
                                   boolean isCreateNewRow) {
        ViewGroup parentRow = view.findViewById(R.id.lin_lay_autocomp_place_parent_row);
        TextView textViewPlaceName = view.findViewById(R.id.txt_vw_place_name);
        ViewGroup linLayIconContainer = view.findViewById(R.id.lay_autocomp_icon_container);
        ImageView imageViewPlaceIcon = view.findViewById(R.id.img_vw_autocomplete_place);
        TextView textViewAddress = view.findViewById(R.id.txt_vw_address);
        TextView textViewAddNewPlace = view.findViewById(R.id.txt_vw_add_new_place);

        int mainRowVisibility = showPlaceInfo ? View.VISIBLE : View.GONE;
        textViewPlaceName.setVisibility(mainRowVisibility);
        imageViewPlaceIcon.setVisibility(mainRowVisibility);
        textViewAddress.setVisibility(mainRowVisibility);
        linLayIconContainer.setVisibility(mainRowVisibility);
        if (isCreateNewRow) {
            textViewAddress.setVisibility(View.GONE);
        }
        // The header text and the place widgets are always shown in turn: when one is visible the
        // other is hidden.
        textViewAddNewPlace.setVisibility(showPlaceInfo ? View.GONE : View.VISIBLE);

        if (showPlaceInfo) {
            // Place rows get the pressed-state selector, and header rows get a flat grey
            // background.
            parentRow.setBackground(DrawableHelper.getDrawable(parentRow.getContext(), R.drawable.garvenex_list_selector));
        } else {
            parentRow.setBackgroundColor(parentRow.getContext().getResources().getColor(R.color.android_grey9));
        }
    }

    /**
     * Asked for the next page from getView, which then expects appendPage with the results.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
