package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * The day header of an events list: the day's label, and the link to the previous events, which
 * the list's listener opens.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final View previousEvents;

    public HeaderViewHolder(ViewGroup parent, EventsCarouselAdapter.Listener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_events_day_header, parent, false));
        title = itemView.findViewById(R.id.txt_vw_events_day_header);
        previousEvents = itemView.findViewById(R.id.txt_vw_events_previous);
        // Lists built without a listener show no link.
        previousEvents.setVisibility(listener != null ? View.VISIBLE : View.GONE);
        if (listener != null) {
            previousEvents.setOnClickListener(v -> listener.onShowPreviousEvents());
        }
    }

    public void bind(DayHeaderItem item) {
        title.setText(item.getTitle());
    }
}
