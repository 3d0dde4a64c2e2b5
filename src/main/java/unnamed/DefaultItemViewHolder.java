package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * The job applicants' filter chips of every other layout type (PlaceListAdapter2): "all jobs" and one chip per job, highlighted while picked (the item's sticky flag); a tap goes to the listener (the applicants screen toggles it).
 */
public final class DefaultItemViewHolder extends BaseViewHolder<JobApplicantsFilter> {

    public final PlaceListAdapter2.ItemClickListener listener;
    public final TextView title;

    public DefaultItemViewHolder(ViewGroup parent, PlaceListAdapter2.ItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_applicants_filter, parent, false));
        this.listener = listener;
        this.title = itemView.findViewById(R.id.txt_vw_job_filter);
    }

    @Override
    public void bind(JobApplicantsFilter item) {
        title.setText(item.getTitle());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        title.setSelected(item.isSticky());
        itemView.setOnClickListener(view -> listener.onItemClick(item));
    }
}
