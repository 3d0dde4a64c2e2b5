package unnamed;

import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * The job applicants' filter chip of layout type 1 (JobApplicantsFilterChipsAdapter): the locations button, with the location icon; a tap goes to the listener (the applicants screen opens the location choice).
 */
public final class SecondaryItemViewHolder extends PrimaryItemViewHolder {

    public SecondaryItemViewHolder(ViewGroup parent, JobApplicantsFilterChipsAdapter.ItemClickListener listener) {
        super(parent, listener, R.drawable.ic_location_on_grey);
    }
}
