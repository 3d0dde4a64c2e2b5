/*
 * Gives typed access to the views of the participant card. bind wraps an inflated root, and the
 * private constructor looks every child up by id once, so callers read the public fields instead
 * of searching the tree on each bind. The object holds no state beyond these references, so one
 * binding belongs to one inflated card and lives as long as its views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of list_item_queue_participant (a participant's card in a queue line or the serving row). */
public final class QueueParticipantItemBinding implements ViewBinding {
    /**
     * The card is the layout's root view, so getRoot hands out this same reference.
     */
    @NonNull
    public final CardView rootCard;
    /**
     * Each field from here down is found by id under root in the constructor; findViewById yields
     * null for an id the layout lacks, so the layout must contain all of them.
     */
    @NonNull
    public final LinearLayout rootBpLineItem;
    @NonNull
    public final ImageView imgQueueParticipantVipBg;
    @NonNull
    public final TextView txtQueueParticipantVip;
    @NonNull
    public final TextView lblQueueParticipantHeader;
    @NonNull
    public final TextView txtQueueParticipantTicketNumber;
    @NonNull
    public final ImageView imgQueueApplicantPicture;
    @NonNull
    public final TextView txtQueueApplicantName;
    @NonNull
    public final TextView txtQueueApplicantGroup;
    @NonNull
    public final TextView txtQueueApplicantLocation;
    /**
     * From here each detail is a label view followed by its value view: user input, booked-for
     * date and time, waiting, called, served, no show and refunded.
     */
    @NonNull
    public final TextView lblQueueApplicantUserInput;
    @NonNull
    public final TextView txtQueueApplicantUserInput;
    @NonNull
    public final TextView lblQueueApplicantBookedFor;
    @NonNull
    public final TextView txtQueueApplicantBookedForDateTime;
    @NonNull
    public final TextView lblQueueApplicantWaiting;
    @NonNull
    public final TextView txtQueueApplicantWaiting;
    @NonNull
    public final TextView lblQueueApplicantCalled;
    @NonNull
    public final TextView txtQueueApplicantCalled;
    @NonNull
    public final TextView lblQueueApplicantServed;
    @NonNull
    public final TextView txtQueueApplicantServed;
    @NonNull
    public final TextView lblQueueApplicantNoShow;
    @NonNull
    public final TextView txtQueueApplicantNoShow;
    @NonNull
    public final TextView lblQueueApplicantRefunded;
    @NonNull
    public final TextView txtQueueApplicantRefunded;
    /**
     * Three plain text views follow, each with no label partner.
     */
    @NonNull
    public final TextView txtQueueParticipantActionDone;
    @NonNull
    public final TextView txtQueueParticipantActionBy;
    @NonNull
    public final TextView txtQueueParticipantRunningLateBy;
    /**
     * Three image buttons follow (notification, update, update called), with bellProgressBar
     * between the first two as a separate ProgressBar.
     */
    @NonNull
    public final ImageView btnQueueParticipantNotification;
    @NonNull
    public final ProgressBar bellProgressBar;
    @NonNull
    public final ImageView btnQueueParticipantUpdate;
    @NonNull
    public final ImageView btnQueueParticipantUpdateCalled;
    /**
     * The call, served and no show actions are TextViews, not buttons, so callers attach click
     * listeners to the text views themselves.
     */
    @NonNull
    public final TextView cardCallQueueParticipant;
    @NonNull
    public final TextView cardCallQueueServed;
    @NonNull
    public final TextView cardCallQueueNoShow;

    /**
     * Private so that bind is the only way in; it runs every lookup once, at construction.
     */
    private QueueParticipantItemBinding(View root) {
        // The cast throws ClassCastException unless the view passed to bind is a CardView, so the
        // binding expects the inflated layout's own root, not a child of it.
        this.rootCard = (CardView) root;
        // Lookups search the whole subtree under root, so ids only need to be unique within the
        // card.
        this.rootBpLineItem = root.findViewById(R.id.root_bp_line_item);
        this.imgQueueParticipantVipBg = root.findViewById(R.id.img_queue_participant_vip_bg);
        this.txtQueueParticipantVip = root.findViewById(R.id.txt_queue_participant_vip);
        this.lblQueueParticipantHeader = root.findViewById(R.id.lbl_queue_participant_header);
        this.txtQueueParticipantTicketNumber = root.findViewById(R.id.txt_queue_participant_ticket_number);
        this.imgQueueApplicantPicture = root.findViewById(R.id.img_queue_applicant_picture);
        this.txtQueueApplicantName = root.findViewById(R.id.txt_queue_applicant_name);
        this.txtQueueApplicantGroup = root.findViewById(R.id.txt_queue_applicant_group);
        this.txtQueueApplicantLocation = root.findViewById(R.id.txt_queue_applicant_location);
        this.lblQueueApplicantUserInput = root.findViewById(R.id.lbl_queue_applicant_user_input);
        this.txtQueueApplicantUserInput = root.findViewById(R.id.txt_queue_applicant_user_input);
        this.lblQueueApplicantBookedFor = root.findViewById(R.id.lbl_queue_applicant_booked_for);
        this.txtQueueApplicantBookedForDateTime = root.findViewById(R.id.txt_queue_applicant_booked_for_date_time);
        this.lblQueueApplicantWaiting = root.findViewById(R.id.lbl_queue_applicant_waiting);
        this.txtQueueApplicantWaiting = root.findViewById(R.id.txt_queue_applicant_waiting);
        this.lblQueueApplicantCalled = root.findViewById(R.id.lbl_queue_applicant_called);
        this.txtQueueApplicantCalled = root.findViewById(R.id.txt_queue_applicant_called);
        this.lblQueueApplicantServed = root.findViewById(R.id.lbl_queue_applicant_served);
        this.txtQueueApplicantServed = root.findViewById(R.id.txt_queue_applicant_served);
        this.lblQueueApplicantNoShow = root.findViewById(R.id.lbl_queue_applicant_no_show);
        this.txtQueueApplicantNoShow = root.findViewById(R.id.txt_queue_applicant_no_show);
        this.lblQueueApplicantRefunded = root.findViewById(R.id.lbl_queue_applicant_refunded);
        this.txtQueueApplicantRefunded = root.findViewById(R.id.txt_queue_applicant_refunded);
        this.txtQueueParticipantActionDone = root.findViewById(R.id.txt_queue_participant_action_done);
        this.txtQueueParticipantActionBy = root.findViewById(R.id.txt_queue_participant_action_by);
        this.txtQueueParticipantRunningLateBy = root.findViewById(R.id.txt_queue_participant_running_late_by);
        this.btnQueueParticipantNotification = root.findViewById(R.id.btn_queue_participant_notification);
        this.bellProgressBar = root.findViewById(R.id.bell_progress_bar);
        this.btnQueueParticipantUpdate = root.findViewById(R.id.btn_queue_participant_update);
        this.btnQueueParticipantUpdateCalled = root.findViewById(R.id.btn_queue_participant_update_called);
        this.cardCallQueueParticipant = root.findViewById(R.id.card_call_queue_participant);
        this.cardCallQueueServed = root.findViewById(R.id.card_call_queue_served);
        this.cardCallQueueNoShow = root.findViewById(R.id.card_call_queue_no_show);
    }

    /**
     * Returns the card stored at construction, which is the same object as the view given to bind.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootCard;
    }

    /**
     * Each call builds a new binding and repeats every lookup, so a holder should bind its view
     * once and keep the result.
     */
    @NonNull
    public static QueueParticipantItemBinding bind(@NonNull View rootView) {
        return new QueueParticipantItemBinding(rootView);
    }
}
