/*
 * Gives typed access to a job list item's layout by finding six child views under a
 * ConstraintLayout root. bind checks them in a fixed order, from the empty image to the job-type
 * text, and stops at the first one missing. The constructor just stores the references, and
 * getRoot hands back the root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class JobItemBinding implements ViewBinding {
    public final TextView compensationText;
    public final ImageView emptyImage;
    public final TextView jobDaysText;
    public final TextView jobHoursText;
    public final TextView jobTitleText;
    public final TextView jobTypeText;
    public final ConstraintLayout rootView;

    public JobItemBinding(ConstraintLayout rootView, ImageView emptyImage, TextView compensationText, TextView jobDaysText, TextView jobHoursText, TextView jobTitleText, TextView jobTypeText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.compensationText = compensationText;
        this.jobDaysText = jobDaysText;
        this.jobHoursText = jobHoursText;
        this.jobTitleText = jobTitleText;
        this.jobTypeText = jobTypeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * id is updated before each lookup, so a failed lookup leaves id pointing at the missing view.
     * For example, if txt_job_hours is absent, id holds R.id.txt_job_hours when control reaches
     * the throw below. The title and type views after it are never looked up.
     */
    public static JobItemBinding bind(View rootView) {
        int id = R.id.empty_img;
        ImageView emptyImage = (ImageView) rootView.findViewById(R.id.empty_img);
        if (emptyImage != null) {
            id = R.id.txt_compensation;
            TextView compensationText = (TextView) rootView.findViewById(R.id.txt_compensation);
            if (compensationText != null) {
                id = R.id.txt_job_days;
                TextView jobDaysText = (TextView) rootView.findViewById(R.id.txt_job_days);
                if (jobDaysText != null) {
                    id = R.id.txt_job_hours;
                    TextView jobHoursText = (TextView) rootView.findViewById(R.id.txt_job_hours);
                    if (jobHoursText != null) {
                        id = R.id.txt_job_title;
                        TextView jobTitleText = (TextView) rootView.findViewById(R.id.txt_job_title);
                        if (jobTitleText != null) {
                            id = R.id.txt_job_type;
                            TextView jobTypeText = (TextView) rootView.findViewById(R.id.txt_job_type);
                            if (jobTypeText != null) {
                                // The cast requires the root to be a ConstraintLayout; any other
                                // root type throws ClassCastException.
                                return new JobItemBinding((ConstraintLayout) rootView, emptyImage, compensationText, jobDaysText, jobHoursText, jobTitleText, jobTypeText);
                            }
                        }
                    }
                }
            }
        }
        // The thrown NullPointerException carries the full resource name, so the missing view can
        // be located in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
