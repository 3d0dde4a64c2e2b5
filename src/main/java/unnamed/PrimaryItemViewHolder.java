package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * The job applicants' filter chip of layout type 0 (JobApplicantsFilterChipsAdapter): the filters button, with the filter icon; a tap goes to the listener (the applicants screen opens its filters).
 * The other chips are this one with another icon (SecondaryItemViewHolder, DefaultItemViewHolder).
 */
public class PrimaryItemViewHolder extends BaseViewHolder<JobApplicantsFilter> {

    public final JobApplicantsFilterChipsAdapter.ItemClickListener listener;
    public final TextView title;
    private final int icon;

    public PrimaryItemViewHolder(ViewGroup parent, JobApplicantsFilterChipsAdapter.ItemClickListener listener) {
        this(parent, listener, R.drawable.filter_icon);
    }

    protected PrimaryItemViewHolder(ViewGroup parent, JobApplicantsFilterChipsAdapter.ItemClickListener listener, int icon) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_applicants_filter, parent, false));
        this.listener = listener;
        this.title = itemView.findViewById(R.id.txt_vw_job_filter);
        this.icon = icon;
    }

    @Override
    public void bind(JobApplicantsFilter item) {
        title.setText(item.getTitle());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        title.setSelected(item.isSticky());
        itemView.setOnClickListener(view -> listener.onItemClick(item));
    }
}
