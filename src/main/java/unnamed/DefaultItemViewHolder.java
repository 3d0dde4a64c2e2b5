package unnamed;

import android.view.ViewGroup;

/**
 * The job applicants' filter chips of every other layout type (JobApplicantsFilterChipsAdapter): "all jobs" and one chip per job, highlighted while picked (the item's sticky flag); a tap goes to the listener (the applicants screen toggles it).
 */
public final class DefaultItemViewHolder extends PrimaryItemViewHolder {

    public DefaultItemViewHolder(ViewGroup parent, JobApplicantsFilterChipsAdapter.ItemClickListener listener) {
        super(parent, listener, 0);
    }
}
