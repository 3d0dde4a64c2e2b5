/*
 * Holds typed references to the views of the job-filter layout: two buttons, a footer card, a
 * list, a swipe-refresh container and a toolbar, all under a ConstraintLayout root. inflate builds
 * the layout and hands it to bind. bind looks up each view by id and throws as soon as one is
 * absent. Callers then reach the views through the public fields instead of calling findViewById
 * themselves.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class JobFilterBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout; bind casts the passed view to this type, so the
     * layout's root must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final Button btnCancelFilter;

    public final Button btnDoneFilter;

    public final CardView cvFooterJobFilter;

    public final RecyclerView jobsFilterList;

    public final SwipeRefreshLayout refreshLayJobsFilter;

    public final Toolbar vwToolbarJobsFilter;

    public JobFilterBinding(ConstraintLayout rootView, Button btnCancelFilter, Button btnDoneFilter, CardView cvFooterJobFilter, RecyclerView jobsFilterList, SwipeRefreshLayout refreshLayJobsFilter, Toolbar vwToolbarJobsFilter) {
        this.rootView = rootView;

        this.btnCancelFilter = btnCancelFilter;
        this.btnDoneFilter = btnDoneFilter;
        this.cvFooterJobFilter = cvFooterJobFilter;
        this.jobsFilterList = jobsFilterList;
        this.refreshLayJobsFilter = refreshLayJobsFilter;
        this.vwToolbarJobsFilter = vwToolbarJobsFilter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;

    }

    public static JobFilterBinding bind(final View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a lookup returns null, control falls
        // out of this block with id naming the first missing view.
        missingId: {
            id = R.id.btn_cancel_filter;
            final Button btnCancelFilter = rootView.findViewById(R.id.btn_cancel_filter);
            if (btnCancelFilter != null) {
                id = R.id.btn_done_filter;
                final Button btnDoneFilter = rootView.findViewById(R.id.btn_done_filter);
                if (btnDoneFilter != null) {
                    id = R.id.cv_footer_job_filter;
                    final CardView cvFooterJobFilter = rootView.findViewById(R.id.cv_footer_job_filter);
                    if (cvFooterJobFilter != null) {
                        id = R.id.rec_jobs_filter;
                        final RecyclerView jobsFilterList = rootView.findViewById(R.id.rec_jobs_filter);
                        if (jobsFilterList != null) {
                            id = R.id.refresh_lay_jobs_filter;
                            final SwipeRefreshLayout refreshLayJobsFilter = rootView.findViewById(R.id.refresh_lay_jobs_filter);
                            if (refreshLayJobsFilter != null) {
                                id = R.id.vw_toolbar_jobs_filter;
                                final Toolbar vwToolbarJobsFilter = rootView.findViewById(R.id.vw_toolbar_jobs_filter);
                                if (vwToolbarJobsFilter != null) {
                                    // This line is reached only when all six views were found.
                                    return new JobFilterBinding((ConstraintLayout) rootView, btnCancelFilter, btnDoneFilter, cvFooterJobFilter, jobsFilterList, refreshLayJobsFilter, vwToolbarJobsFilter);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, so the exception message names the missing
        // view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static JobFilterBinding inflate(final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return JobFilterBinding.inflate(inflater, null, false);
    }

    public static JobFilterBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                           final boolean attachToParent) {
        // Always inflates unattached and adds the view by hand when asked, so the view passed to
        // bind is the inflated root and not the parent.
        final View root = inflater.inflate(R.layout.activity_job_applicants_job_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return JobFilterBinding.bind(root);
    }
}
