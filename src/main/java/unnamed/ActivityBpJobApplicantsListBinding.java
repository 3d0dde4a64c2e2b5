/*
 * Binds the views of the job-applicants list layout to typed fields so callers never call
 * findViewById themselves. Each inflate variant inflates the layout and passes its root to bind.
 * bind looks up each required child by ID in a nested chain and builds the binding only when every
 * lookup succeeds. The first missing view ends the chain, and bind throws with that view's
 * resource name. The included loading view is wrapped in its own LoadingViewBinding, and the root
 * layout is stored in two fields.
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

public final class ActivityBpJobApplicantsListBinding implements ViewBinding {

    public final ConstraintLayout containerView;

    public final TextView emptyParticipantsText;

    public final ImageView emptyParticipantsImage;

    public final Group emptyParticipantsGroup;

    /**
     * Built in bind from the included view found under loading_job_applicant, so its own children
     * are reached through this nested binding.
     */
    public final LoadingViewBinding loadingJobApplicant;

    public final RecyclerView jobApplicantsList;

    public final ProgressBar jobApplicantsProgress;

    /**
     * Holds the same object as rootView, because bind passes the cast root view for both
     * constructor arguments.
     */
    public final ConstraintLayout mainLayout;

    public final TextView accessDeniedText;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout rootView;

    public final Toolbar toolbar;

    public static ActivityBpJobApplicantsListBinding bind(View view) {
        // id always holds the ID being looked up, so the exception at the end can name whichever
        // view returned null.
        int id = R.id.group_empty_participants;
        Group emptyParticipantsGroup = (Group) view.findViewById(R.id.group_empty_participants);
        if (emptyParticipantsGroup != null) {
            id = R.id.img_empty_participants;
            ImageView emptyParticipantsImage = (ImageView) view.findViewById(R.id.img_empty_participants);
            if (emptyParticipantsImage != null) {
                id = R.id.loading_job_applicant;
                View loadingRoot = view.findViewById(R.id.loading_job_applicant);
                if (loadingRoot != null) {
                    // The included root is bound right after it is found, before the remaining
                    // lookups run.
                    LoadingViewBinding loadingView = LoadingViewBinding.bind(loadingRoot);
                    id = R.id.rc_main_job_applicants;
                    RecyclerView jobApplicantsList = (RecyclerView) view.findViewById(R.id.rc_main_job_applicants);
                    if (jobApplicantsList != null) {
                        id = R.id.rc_main_job_applicants_progress;
                        ProgressBar jobApplicantsProgress = (ProgressBar) view.findViewById(R.id.rc_main_job_applicants_progress);
                        if (jobApplicantsProgress != null) {
                            id = R.id.refresh_lay_bp_job_applicant;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_lay_bp_job_applicant);
                            if (refreshLayout != null) {
                                // The root is cast without a lookup or null check, so a layout
                                // whose root is not a ConstraintLayout fails here with
                                // ClassCastException, not the missing-view message.
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                id = R.id.txt_content_access_denied;
                                TextView accessDeniedText = (TextView) view.findViewById(R.id.txt_content_access_denied);
                                if (accessDeniedText != null) {
                                    id = R.id.txt_vw_empty_participants;
                                    TextView emptyParticipantsText = (TextView) view.findViewById(R.id.txt_vw_empty_participants);
                                    if (emptyParticipantsText != null) {
                                        id = R.id.vw_container;
                                        ConstraintLayout containerView = (ConstraintLayout) view.findViewById(R.id.vw_container);
                                        if (containerView != null) {
                                            id = R.id.vw_toolbar_bp_job_applicant;
                                            Toolbar toolbar = (Toolbar) view.findViewById(R.id.vw_toolbar_bp_job_applicant);
                                            if (toolbar != null) {
                                                // rootView appears twice in the argument list, first
                                                // as the binding's root and again as mainLayout.
                                                return new ActivityBpJobApplicantsListBinding(rootView, emptyParticipantsGroup, emptyParticipantsImage, loadingView, jobApplicantsList, jobApplicantsProgress, refreshLayout, rootView, accessDeniedText, emptyParticipantsText, containerView, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last tried ID into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBpJobApplicantsListBinding inflate(LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned root has no parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityBpJobApplicantsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attach false and adds the view by hand when asked; with
        // attachToRoot true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_bp_job_applicants_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root, the same object exposed as mainLayout.
        return this.rootView;
    }

    /**
     * Stores the views as given, with no checks; bind is the path that guarantees none are null.
     */
    public ActivityBpJobApplicantsListBinding(ConstraintLayout rootView, Group emptyParticipantsGroup, ImageView emptyParticipantsImage, LoadingViewBinding loadingJobApplicant, RecyclerView jobApplicantsList, ProgressBar jobApplicantsProgress, SwipeRefreshLayout refreshLayout, ConstraintLayout mainLayout, TextView accessDeniedText, TextView emptyParticipantsText, ConstraintLayout containerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyParticipantsGroup = emptyParticipantsGroup;
        this.emptyParticipantsImage = emptyParticipantsImage;
        this.loadingJobApplicant = loadingJobApplicant;
        this.jobApplicantsList = jobApplicantsList;
        this.jobApplicantsProgress = jobApplicantsProgress;
        this.refreshLayout = refreshLayout;
        this.mainLayout = mainLayout;
        this.accessDeniedText = accessDeniedText;
        this.emptyParticipantsText = emptyParticipantsText;
        this.containerView = containerView;
        this.toolbar = toolbar;
    }
}
