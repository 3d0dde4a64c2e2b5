/*
 * Maps the queue participants filter layout onto twenty typed fields below a LinearLayout root.
 * inflate creates the tree and passes it to bind, which hands it to the private constructor. The
 * constructor fills each field through find, which throws a NullPointerException naming the first
 * absent id. Construction therefore either sets every field or fails. The loading area gets a
 * nested binding of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for R.layout.activity_queue_participants_filter (QueueParticipantsFilterActivity):
 * the status and queue-type choices, the party size / options / queue / location pickers, the
 * applicant name and date range fields, the footer's cancel, clear and done buttons and the
 * loading indicator of the location and queue counts. The name field is an EditText held as a
 * TextView, as the screen sets its text.
 */
public final class ActivityQueueParticipantsFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnQpFilterAll;
    public final TextView btnQpFilterWaiting;
    public final TextView btnQpFilterCalled;
    public final TextView btnQpFilterServed;
    public final TextView btnQpFilterNoShow;
    public final TextView btnQpFilterAllQueue;
    public final TextView btnQpFilterVipQueue;
    public final TextView btnQpFilterQueueRegular;
    public final TextView btnQpFilterPartySize;
    public final TextView btnQpFilterOptions;
    public final TextView btnQpFilterQueue;
    public final TextView lblQpFilterByLocation;
    public final TextView btnQpFilterLocation;
    public final TextView txtVwQpFilterApplicantName;
    public final AppCompatTextView txtVwQpFilterStartDate;
    public final AppCompatTextView txtVwQpFilterEndDate;
    public final Button btnCancelQpGuestDetails;
    public final Button btnClearQpGuestDetails;
    public final Button btnDoneQpGuestDetails;
    public final IncludeLoadingBinding loadingQpCounts;

    /**
     * Lookups run in declaration order, so when several ids are missing the error names the first
     * in this list; for example, btn_qp_filter_all is reported before btn_qp_filter_waiting.
     */
    private ActivityQueueParticipantsFilterBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnQpFilterAll = find(rootView, R.id.btn_qp_filter_all);
        btnQpFilterWaiting = find(rootView, R.id.btn_qp_filter_waiting);
        btnQpFilterCalled = find(rootView, R.id.btn_qp_filter_called);
        btnQpFilterServed = find(rootView, R.id.btn_qp_filter_served);
        btnQpFilterNoShow = find(rootView, R.id.btn_qp_filter_no_show);
        btnQpFilterAllQueue = find(rootView, R.id.btn_qp_filter_all_queue);
        btnQpFilterVipQueue = find(rootView, R.id.btn_qp_filter_vip_queue);
        btnQpFilterQueueRegular = find(rootView, R.id.btn_qp_filter_queue_regular);
        btnQpFilterPartySize = find(rootView, R.id.btn_qp_filter_party_size);
        btnQpFilterOptions = find(rootView, R.id.btn_qp_filter_options);
        btnQpFilterQueue = find(rootView, R.id.btn_qp_filter_queue);
        lblQpFilterByLocation = find(rootView, R.id.lbl_qp_filter_by_location);
        btnQpFilterLocation = find(rootView, R.id.btn_qp_filter_location);
        txtVwQpFilterApplicantName = find(rootView, R.id.txt_vw_qp_filter_applicant_name);
        txtVwQpFilterStartDate = find(rootView, R.id.txt_vw_qp_filter_start_date);
        txtVwQpFilterEndDate = find(rootView, R.id.txt_vw_qp_filter_end_date);
        btnCancelQpGuestDetails = find(rootView, R.id.btn_cancel_qp_guest_details);
        btnClearQpGuestDetails = find(rootView, R.id.btn_clear_qp_guest_details);
        btnDoneQpGuestDetails = find(rootView, R.id.btn_done_qp_guest_details);
        // The included loading view must also be present. find returns it as a plain View, and
        // IncludeLoadingBinding.bind builds the nested binding beneath it.
        loadingQpCounts = IncludeLoadingBinding.bind(find(rootView, R.id.loading_qp_counts));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/entry name for the message;
            // an id unknown to the resources throws Resources.NotFoundException here instead.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (V) view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQueueParticipantsFilterBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityQueueParticipantsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root, which bind must cast to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_queue_participants_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQueueParticipantsFilterBinding bind(View rootView) {
        // The cast fails with ClassCastException before any lookup if the root is not a
        // LinearLayout.
        return new ActivityQueueParticipantsFilterBinding((LinearLayout) rootView);
    }
}
