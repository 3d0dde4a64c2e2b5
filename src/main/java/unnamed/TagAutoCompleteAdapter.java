/*
 * Autocomplete adapter for Tag2 values: setItems holds the full source list, while the
 * ArrayAdapter's own contents hold only the current matches. performFiltering, which Android runs
 * on a worker thread, picks the matches. publishResults then clears the adapter and adds them, and
 * getView renders those rows. getTagAt returns an empty Tag2 for a position outside the shown
 * matches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public class TagAutoCompleteAdapter extends ArrayAdapter<Tag2> {
    /**
     * The full list that constraints are matched against; the dropdown never reads it directly.
     */
    public List<Tag2> items = new ArrayList<>();
    public Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object tag) {
            Tag2 result = (Tag2) tag;
            // Gives the text placed in the input field when a tag is picked; null yields "".
            return result != null ? result.getValue() : "";
        }

        @Override
        public synchronized FilterResults performFiltering(CharSequence constraint) {
            // Needs at least 3 characters and a non-empty source list; "ja" yields empty results,
            // while "jav" matches "Java" and "JavaScript" as a case-insensitive substring.
            if (constraint != null && constraint.toString().length() >= 3
                    && TagAutoCompleteAdapter.access$getItems$p(TagAutoCompleteAdapter.this) != null
                    && !TagAutoCompleteAdapter.access$getItems$p(TagAutoCompleteAdapter.this).isEmpty()) {
                String filterPattern = constraint.toString().toLowerCase();
                // Collections2.filter returns a live view, so copying it into an ArrayList fixes
                // the matches at this moment.
                ArrayList<Tag2> matchValues = new ArrayList<>(Collections2.filter(
                        TagAutoCompleteAdapter.access$getItems$p(TagAutoCompleteAdapter.this),
                        input -> input != null && input.getValue() != null
                                && input.getValue().toLowerCase().contains(filterPattern)));
                FilterResults results = new FilterResults();
                results.values = matchValues;
                results.count = matchValues.size();
                return results;
            }

            // An empty FilterResults has null values and count 0, which makes publishResults leave
            // the dropdown cleared.
            return new FilterResults();
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing first means any short or non-matching constraint empties the rows shown.
            TagAutoCompleteAdapter.this.clear();
            if (results != null) {
                List<Tag2> filteredArray = (ArrayList<Tag2>) results.values;
                if (filteredArray != null && results.count > 0) {
                    for (Tag2 tag : filteredArray) {
                        TagAutoCompleteAdapter.this.add(tag);
                        TagAutoCompleteAdapter.this.notifyDataSetChanged();
                    }

                    GarveNexUtils.logMessage("GarvenexApp", "Published results.");
                }
            }

        }
    };

    public static List<Tag2> access$getItems$p(TagAutoCompleteAdapter adapter) {
        return adapter.items;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.autocomplete_tag_item, parent, false);
        }

        if (this.isValidPosition(position)) {
            // Reads the filtered adapter contents, the rows the dropdown shows.
            Tag2 tag = this.getItem(position);
            if (tag != null) {
                TextView valueView = (TextView) view.findViewById(R.id.txt_vw_tag_value);
                if (valueView != null) {
                    valueView.setText(tag.getValue());
                }
            }
        }

        return view;
    }

    

    public final boolean isValidPosition(int position) {
        // Rejects -1 and indexes at or beyond the number of filtered rows shown.
        return position != -1 && position < this.getCount();
    }

    public void setItems(List<Tag2> items) {
        // Replacing the source list does not refilter; the shown matches stay until the next
        // filtering pass.
        this.items = items;
        this.notifyDataSetChanged();
    }

    
    public Tag2 getTagAt(int position) {
        Tag2 empty = new Tag2();
        // An invalid position yields a fresh Tag2 instead of null.
        return this.isValidPosition(position) ? this.getItem(position) : empty;
    }

    public TagAutoCompleteAdapter(Context context) {
        // The layout id passed here is only given to ArrayAdapter, since getView inflates its own
        // row; the adapter starts with no contents.
        super(context, R.layout.autocomplete_tag_item);
    }
}
