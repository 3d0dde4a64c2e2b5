package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * The applicants list's header (JobApplicantsAdapter, position 0): the filter chips in one row
 * (JobApplicantsFilterChipsAdapter: filters, locations, all jobs, then each job); a tap on a chip goes to the
 * screen's ItemClickListener.
 */
public final class JobApplicantsFiltersHolder extends BaseViewHolder<JobApplicantsFilters> {

    public final JobApplicantsFilterChipsAdapter adapter;

    public JobApplicantsFiltersHolder(ViewGroup parent, JobApplicantsFilterChipsAdapter.ItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_applicants_filters_holder, parent, false));
        this.adapter = new JobApplicantsFilterChipsAdapter(listener);
        RecyclerView list = itemView.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void bind(JobApplicantsFilters item) {
        adapter.submitList(new java.util.ArrayList<>(item.getFilters()));
    }
}
