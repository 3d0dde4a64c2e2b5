/*
 * Binds the job application history layout, inflating activity_job_application_history and
 * resolving each required view into a final field in one pass. bind looks the views up in a fixed
 * order and fails on the first one absent, naming its resource. inflate passes the new root to
 * bind. The root itself fills both rootView and parentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class JobApplicationHistoryBinding implements ViewBinding {


    public final ConstraintLayout rootView;

    public final Group noActivitiesGroup;

    public final ImageView noActivitiesImage;

    public final RecyclerView applicantsRecycler;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Same object as rootView: bind casts the root instead of looking this view up.
     */
    public final ConstraintLayout parentLayout;

    public final TextView noActivitiesText;

    public final TextView writeNoteText;

    public final ConstraintLayout containerLayout;

    public final Toolbar toolbar;

    public JobApplicationHistoryBinding(ConstraintLayout rootView, Group noActivitiesGroup, ImageView noActivitiesImage, RecyclerView applicantsRecycler, ProgressBar progressBar, SwipeRefreshLayout refreshLayout, ConstraintLayout parentLayout, TextView noActivitiesText, TextView writeNoteText, ConstraintLayout containerLayout, Toolbar toolbar) {

        this.rootView = rootView;
        this.noActivitiesGroup = noActivitiesGroup;
        this.noActivitiesImage = noActivitiesImage;
        this.applicantsRecycler = applicantsRecycler;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.parentLayout = parentLayout;
        this.noActivitiesText = noActivitiesText;
        this.writeNoteText = writeNoteText;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }


    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


    public static JobApplicationHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }


    public static JobApplicationHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so a parent only supplies layout parameters; any attaching
        // is done by addView below.
        View root = inflater.inflate(R.layout.activity_job_application_history, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }


    public static JobApplicationHistoryBinding bind(View rootView) {
        // id always holds the resource id of the view being looked up. When a lookup returns null,
        // control falls out of the nested checks with id still naming that missing view.
        int id = R.id.group_no_activities;
        Group group = (Group) rootView.findViewById(id);
        if (group != null) {
            id = R.id.img_no_activities;
            ImageView noActivitiesImage = (ImageView) rootView.findViewById(id);
            if (noActivitiesImage != null) {
                id = R.id.rec_bp_job_applicant;
                RecyclerView applicantsRecycler = (RecyclerView) rootView.findViewById(id);
                if (applicantsRecycler != null) {
                    id = R.id.rec_bp_job_applicant_progress;
                    ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
                    if (progressBar != null) {
                        id = R.id.refresh_lay_bp_job_application_viewers;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
                        if (refreshLayout != null) {
                            // The root must itself be a ConstraintLayout; any other root type
                            // fails this cast with a ClassCastException.
                            ConstraintLayout parentLayout = (ConstraintLayout) rootView;
                            id = R.id.txt_vw_no_activities;
                            TextView noActivitiesText = (TextView) rootView.findViewById(id);
                            if (noActivitiesText != null) {
                                id = R.id.txt_vw_write_note;
                                TextView writeNoteText = (TextView) rootView.findViewById(id);
                                if (writeNoteText != null) {
                                    id = R.id.vw_container;
                                    ConstraintLayout containerLayout = (ConstraintLayout) rootView.findViewById(id);
                                    if (containerLayout != null) {
                                        id = R.id.vw_toolbar_job_application_history;
                                        Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                                        if (toolbar != null) {
                                            // Reached only when all nine looked-up views were
                                            // found.
                                            return new JobApplicationHistoryBinding(
                                                    (ConstraintLayout) rootView, group, noActivitiesImage,
                                                    applicantsRecycler, progressBar,
                                                    refreshLayout, parentLayout, noActivitiesText,
                                                    writeNoteText, containerLayout, toolbar
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the missing view's id into its resource name for the message; if only the toolbar
        // were absent, the message would name the toolbar's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
