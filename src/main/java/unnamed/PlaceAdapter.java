package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The place suggestions of a location field (hometown, current city): the predictions the places
 * search returned for the typed text, shown by their label. The search already matched them, so the
 * field's own filtering keeps them all.
 */
public class PlaceAdapter extends ArrayAdapter<AutocompleteResult> {

    private final List<AutocompleteResult> items = new ArrayList<>();

    public PlaceAdapter(Context context) {
        super(context, android.R.layout.simple_dropdown_item_1line);
    }

    /** Replaces the suggestions with the latest predictions. */
    public void setItems(List<AutocompleteResult> suggestions) {
        items.clear();
        if (suggestions != null) {
            items.addAll(suggestions);
        }
        notifyDataSetChanged();
    }

    /** Drops the suggestions when the field goes away. */
    public void release() {
        items.clear();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AutocompleteResult getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(labelOf(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = new ArrayList<>(items);
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return labelOf((AutocompleteResult) resultValue);
            }
        };
    }

    private static String labelOf(AutocompleteResult result) {
        return result.getLabel() != null ? result.getLabel() : result.getName();
    }
}
