/*
 * Binds the job detail layout's views to typed final fields so a screen can reach them without
 * repeated lookups. inflate builds the view tree from the layout resource and hands it to bind,
 * which looks up each required child by id in a fixed order and constructs the binding only when
 * all are found. The first id that yields no view ends the lookup and is reported by resource name
 * in a NullPointerException. Once built, the binding only holds references and never looks views
 * up again.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing this
 * layout.
 */
public final class FragmentJobDetailBinding implements ViewBinding {
    /**
     * The inflated layout's root; bind passes the very same object here and to rootLayout.
     */
    public final ConstraintLayout root;

    public final Button applyButton;
    public final ImageView backButton;
    public final ImageView dotsButton;
    public final TextView seeBenefitButton;
    public final ImageView shareButton;
    public final TextView compensationHeader;
    public final TextView compensationValue;
    public final TextView employmentTypeHeader;
    public final TextView employmentTypeValue;
    public final ImageView emptyImage;
    /**
     * Same instance as root: bind casts the root view instead of looking this up by id.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView unavailableImage;
    /**
     * A RoundedImageView rather than a framework ImageView, so the view under this id must be of
     * that class or the assignment in bind fails with ClassCastException.
     */
    public final RoundedImageView jobsAtPlacesIcon;
    public final TextView jobDescription;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView jobTitle;
    public final FrameLayout benefitFragmentContainer;
    public final ConstraintLayout jobDetailContainer;
    public final ProgressBar progressBar;
    public final ScrollView couponsScrollView;
    public final TextView unavailableText;
    /**
     * Plain View with no widget type; bind only requires that it exists.
     */
    public final View dotsClickableArea;
    public final View shareClickableArea;
    public final TextView workHourHeader;
    public final TextView workHourValue;
    public final TextView workScheduleHeader;
    public final TextView workScheduleValue;

    /**
     * Stores the views as given with no checks; going through bind is what guarantees every field
     * is non-null.
     */
    public FragmentJobDetailBinding(ConstraintLayout root,
                                    Button applyButton, ImageView backButton,
                                    ImageView dotsButton, TextView seeBenefitButton,
                                    ImageView shareButton,
                                    TextView compensationHeader,
                                    TextView compensationValue,
                                    TextView employmentTypeHeader,
                                    TextView employmentTypeValue,
                                    ImageView emptyImage,
                                    ConstraintLayout rootLayout,
                                    ImageView unavailableImage,
                                    RoundedImageView jobsAtPlacesIcon,
                                    TextView jobDescription,
                                    SwipeRefreshLayout refreshLayout,
                                    TextView jobTitle,
                                    FrameLayout benefitFragmentContainer,
                                    ConstraintLayout jobDetailContainer,
                                    ProgressBar progressBar,
                                    ScrollView couponsScrollView,
                                    TextView unavailableText,
                                    View dotsClickableArea,
                                    View shareClickableArea,
                                    TextView workHourHeader,
                                    TextView workHourValue,
                                    TextView workScheduleHeader,
                                    TextView workScheduleValue) {
        this.root = root;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.dotsButton = dotsButton;
        this.seeBenefitButton = seeBenefitButton;
        this.shareButton = shareButton;
        this.compensationHeader = compensationHeader;
        this.compensationValue = compensationValue;
        this.employmentTypeHeader = employmentTypeHeader;
        this.employmentTypeValue = employmentTypeValue;
        this.emptyImage = emptyImage;
        this.rootLayout = rootLayout;
        this.unavailableImage = unavailableImage;
        this.jobsAtPlacesIcon = jobsAtPlacesIcon;
        this.jobDescription = jobDescription;
        this.refreshLayout = refreshLayout;
        this.jobTitle = jobTitle;
        this.benefitFragmentContainer = benefitFragmentContainer;
        this.jobDetailContainer = jobDetailContainer;
        this.progressBar = progressBar;
        this.couponsScrollView = couponsScrollView;
        this.unavailableText = unavailableText;
        this.dotsClickableArea = dotsClickableArea;
        this.shareClickableArea = shareClickableArea;
        this.workHourHeader = workHourHeader;
        this.workHourValue = workHourValue;
        this.workScheduleHeader = workScheduleHeader;
        this.workScheduleValue = workScheduleValue;
    }

    /**
     * The narrowed return type lets callers use ConstraintLayout methods on the root without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and nothing is attached.
     */
    public static FragmentJobDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJobDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the parent only supplies layout params; attaching
        // is done explicitly below, which keeps bind's input the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_job_detail, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJobDetailBinding bind(View rootView) {
        // Holds the id of the view currently being looked up, so after a break it names the one
        // that was missing.
        int id;
        // Labeled block: any failed lookup breaks out of it, skipping the constructor and falling
        // through to the exception; only a full run reaches the return.
        missingId:
        {
            // id is set before each lookup; moving an assignment after its findViewById would make
            // a failure report the previous id.
            id = R.id.btn_apply;
            // findViewById searches the root and its descendants; its generic result is cast to
            // the variable's type, so a view of another class under this id throws
            // ClassCastException instead of breaking out.
            Button applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_dots;
            ImageView dotsButton = rootView.findViewById(id);
            if (dotsButton == null) {
                break missingId;
            }

            id = R.id.btn_see_benefit;
            TextView seeBenefitButton = rootView.findViewById(id);
            if (seeBenefitButton == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ImageView shareButton = rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.compensation_header;
            TextView compensationHeader = rootView.findViewById(id);
            if (compensationHeader == null) {
                break missingId;
            }

            id = R.id.compensation_value;
            TextView compensationValue = rootView.findViewById(id);
            if (compensationValue == null) {
                break missingId;
            }

            id = R.id.emp_type_header;
            TextView employmentTypeHeader = rootView.findViewById(id);
            if (employmentTypeHeader == null) {
                break missingId;
            }

            id = R.id.emp_type_value;
            TextView employmentTypeValue = rootView.findViewById(id);
            if (employmentTypeValue == null) {
                break missingId;
            }

            id = R.id.empty_img;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            // The root needs no lookup or null check; a root that is not a ConstraintLayout fails
            // here with ClassCastException, not the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.img_vw_job_unavailable;
            ImageView unavailableImage = rootView.findViewById(id);
            if (unavailableImage == null) {
                break missingId;
            }

            id = R.id.img_vw_jobs_at_places_icon;
            RoundedImageView jobsAtPlacesIcon = rootView.findViewById(id);
            if (jobsAtPlacesIcon == null) {
                break missingId;
            }

            id = R.id.job_description;
            TextView jobDescription = rootView.findViewById(id);
            if (jobDescription == null) {
                break missingId;
            }

            id = R.id.job_refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.job_title;
            TextView jobTitle = rootView.findViewById(id);
            if (jobTitle == null) {
                break missingId;
            }

            id = R.id.lay_job_benefit_fragment_container;
            FrameLayout benefitFragmentContainer = rootView.findViewById(id);
            if (benefitFragmentContainer == null) {
                break missingId;
            }

            id = R.id.lay_job_detail_container;
            ConstraintLayout jobDetailContainer = rootView.findViewById(id);
            if (jobDetailContainer == null) {
                break missingId;
            }

            // This id comes from a library's R class rather than the app's, so the layout must use
            // that same id for the lookup to succeed.
            id = com.facebook.R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scroll_vw_coupons;
            ScrollView couponsScrollView = rootView.findViewById(id);
            if (couponsScrollView == null) {
                break missingId;
            }

            id = R.id.txt_vw_job_unavailable;
            TextView unavailableText = rootView.findViewById(id);
            if (unavailableText == null) {
                break missingId;
            }

            id = R.id.vw_btn_dots_clickable_area;
            View dotsClickableArea = rootView.findViewById(id);
            if (dotsClickableArea == null) {
                break missingId;
            }

            id = R.id.vw_btn_share_clickable_area;
            View shareClickableArea = rootView.findViewById(id);
            if (shareClickableArea == null) {
                break missingId;
            }

            id = R.id.work_hour_header;
            TextView workHourHeader = rootView.findViewById(id);
            if (workHourHeader == null) {
                break missingId;
            }

            id = R.id.work_hour_value;
            TextView workHourValue = rootView.findViewById(id);
            if (workHourValue == null) {
                break missingId;
            }

            id = R.id.work_schedule_header;
            TextView workScheduleHeader = rootView.findViewById(id);
            if (workScheduleHeader == null) {
                break missingId;
            }

            // Last of the 26 id lookups; once it passes, every field except root and rootLayout
            // came from findViewById.
            id = R.id.work_schedule_value;
            TextView workScheduleValue = rootView.findViewById(id);
            if (workScheduleValue == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast again, giving the same
            // object already held in rootLayout.
            return new FragmentJobDetailBinding((ConstraintLayout) rootView, applyButton,
                    backButton, dotsButton, seeBenefitButton, shareButton, compensationHeader,
                    compensationValue, employmentTypeHeader, employmentTypeValue, emptyImage,
                    rootLayout, unavailableImage, jobsAtPlacesIcon, jobDescription, refreshLayout,
                    jobTitle, benefitFragmentContainer, jobDetailContainer, progressBar,
                    couponsScrollView, unavailableText, dotsClickableArea, shareClickableArea,
                    workHourHeader, workHourValue, workScheduleHeader, workScheduleValue);
        }
        // getResourceName yields the full package:type/entry name for the failing id; an id absent
        // from the resources would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported: if both btn_apply and btn_back are absent, the
        // message names btn_apply, since lookups stop at the first break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
