/*
 * An ArrayAdapter whose shown entries are replaced by each filter run. The filter scans the
 * suggestions list, keeps the messages whose body contains the typed text ignoring case, and
 * publishes them into the adapter's own items. getView draws each entry's body and sends taps to
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box's drop-down of the share-with "see all" screen: of the suggestions (the list the
 * screen's presenter fills through getSuggestions()), those whose text holds what is typed (lower
 * case), each in a share-with row (its name); a tapped row goes to the listener.
 */
public class SuggestionAdapter extends ArrayAdapter<Message2> {

    public interface SuggestionListener {
        void onSuggestionSelected(Message2 message);
    }

    public final int resource;
    public final SuggestionListener listener;
    /**
     * The full list the filter searches. The adapter's shown items are a separate set replaced on
     * each filter run, so filling this list alone shows nothing until a filter runs.
     */
    public final List<Message2> suggestions = new ArrayList<>();

    public final Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object result) {
            Message2 message = (Message2) result;
            // This text is what the search box receives when an entry is chosen; a missing body
            // gives empty text.
            return message != null && message.getBody2() != null ? message.getBody2() : "";
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null constraint returns empty results, which publishResults turns into an empty
            // list.
            if (constraint == null) {
                return results;
            }
            // Both sides are lower-cased with the default locale, so typing "ann" matches a body
            // "Joanne".
            String pattern = constraint.toString().toLowerCase();
            List<Message2> matches = new ArrayList<>();
            // A copy is iterated because filtering runs on a worker thread while the list may
            // still change elsewhere.
            for (Message2 message : new ArrayList<>(suggestions)) {
                if (message != null && message.getBody2() != null && message.getBody2().toLowerCase().contains(pattern)) {
                    matches.add(message);
                }
            }
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            if (results != null && results.values != null) {
                addAll((List<Message2>) results.values);
            }
            notifyDataSetChanged();
        }
    };

    public SuggestionAdapter(Context context, int resource, SuggestionListener listener) {
        super(context, resource);
        this.resource = resource;
        this.listener = listener;
    }

    public List<Message2> getSuggestions() {
        return suggestions;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Message2 message = getItem(position);
        TextView name = view.findViewById(R.id.txt_vw_share_with_item_name);
        name.setText(message != null ? message.getBody2() : null);
        // The listener is set again on every bind, so a recycled row reports the message at its
        // current position.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSuggestionSelected(message);
            }
        });
        return view;
    }
}
