/*
 * Holds typed references to the views of a dialog layout, so callers reach them without their own
 * lookups. inflate builds the layout unattached, optionally adds it to the parent, then hands the
 * root to bind. bind looks up 32 required views in a fixed order through nested null checks and
 * stops at the first one missing, throwing a NullPointerException that names its resource. The
 * view under loading_update_applicant is wrapped in its own LoadingViewBinding, and the root
 * itself is stored as both rootLayout and constraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.R;
import com.garvenex.widget.FormattedPhoneField;

public final class DialogQpUpdateQueueParticipantBinding implements ViewBinding {

    /**
     * bind looks this view up first, under R.id.barrier, so a layout missing it reports that id
     * before any other.
     */
    public final Barrier barrier;
    /**
     * Second lookup, under btn_update_qp_cancel; the view must be a Button, or the cast in bind
     * throws ClassCastException.
     */
    public final Button btnUpdateQpCancel;
    /**
     * Third lookup, under btn_update_qp_done; bind reaches it only after the cancel button was
     * found.
     */
    public final Button btnUpdateQpDone;
    /**
     * Not looked up: bind casts the root view itself, so this is the same object as rootLayout.
     */
    public final ConstraintLayout constraintLayout;
    /**
     * Fourth lookup, under etxt_update_qp_guest_name, cast to EditText.
     */
    public final EditText etxtUpdateQpGuestName;
    /**
     * Fifth lookup; the view under etxt_update_qp_guest_phone must be a FormattedPhoneField, not
     * just any EditText, or the cast fails.
     */
    public final FormattedPhoneField etxtUpdateQpGuestPhone;
    /**
     * Sixth lookup, under etxt_update_qp_guest_user_input, cast to EditText.
     */
    public final EditText etxtUpdateQpGuestUserInput;
    /**
     * Seventh lookup, under img_clock; like every ImageView field here, a view of another class
     * under the id fails the cast.
     */
    public final ImageView imgClock;
    /**
     * Eighth lookup, under img_date.
     */
    public final ImageView imgDate;
    /**
     * Ninth lookup, under img_update_qp_add_party_size.
     */
    public final ImageView imgUpdateQpAddPartySize;
    /**
     * Tenth lookup, under img_update_qp_guest_dropdown.
     */
    public final ImageView imgUpdateQpGuestDropdown;
    /**
     * Eleventh lookup, under img_update_qp_guest_flag.
     */
    public final ImageView imgUpdateQpGuestFlag;
    /**
     * Twelfth lookup, under img_update_qp_minus_party_size; this is the last ImageView that bind
     * resolves.
     */
    public final ImageView imgUpdateQpMinusPartySize;
    /**
     * Thirteenth lookup, under lbl_line_date; bind looks up eight TextView labels back to back,
     * and this is the first.
     */
    public final TextView lblLineDate;
    /**
     * Fourteenth lookup, under lbl_line_time.
     */
    public final TextView lblLineTime;
    /**
     * Fifteenth lookup, under lbl_update_qp_guest_booked_for.
     */
    public final TextView lblUpdateQpGuestBookedFor;
    /**
     * Sixteenth lookup, under lbl_update_qp_guest_name.
     */
    public final TextView lblUpdateQpGuestName;
    /**
     * Seventeenth lookup, under lbl_update_qp_guest_option_group.
     */
    public final TextView lblUpdateQpGuestOptionGroup;
    /**
     * Eighteenth lookup, under lbl_update_qp_guest_phone.
     */
    public final TextView lblUpdateQpGuestPhone;
    /**
     * Nineteenth lookup, under lbl_update_qp_guest_user_input.
     */
    public final TextView lblUpdateQpGuestUserInput;
    /**
     * Twentieth lookup, under lbl_update_qp_party_size; it is the last label before the included
     * loading layout.
     */
    public final TextView lblUpdateQpPartySize;
    /**
     * Holds a LoadingViewBinding built from the view found under loading_update_applicant (the
     * 21st lookup), not the raw view.
     */
    public final LoadingViewBinding loadingUpdateApplicant;
    /**
     * Returned by getRoot; bind passes in the root view cast to ConstraintLayout, the same object
     * that constraintLayout holds.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Twenty-second lookup, under txt_line_date_selection; it is cast to EditText even though its
     * name matches the txt TextView fields.
     */
    public final EditText txtLineDateSelection;
    /**
     * Twenty-third lookup, under txt_line_time_selection, also cast to EditText.
     */
    public final EditText txtLineTimeSelection;
    /**
     * Twenty-fourth lookup, under txt_qp_update.
     */
    public final TextView txtQpUpdate;
    /**
     * Twenty-fifth lookup, under txt_update_qp_guest_area_code.
     */
    public final TextView txtUpdateQpGuestAreaCode;
    /**
     * Twenty-sixth lookup, under txt_update_qp_guest_option_group.
     */
    public final TextView txtUpdateQpGuestOptionGroup;
    /**
     * Twenty-seventh lookup, under txt_update_qp_party_size.
     */
    public final TextView txtUpdateQpPartySize;
    /**
     * Twenty-eighth lookup, under txt_vw_date_user_input.
     */
    public final TextView txtVwDateUserInput;
    /**
     * Twenty-ninth lookup, under txt_vw_time_user_input.
     */
    public final TextView txtVwTimeUserInput;
    /**
     * Thirtieth lookup; it is typed as plain View, so there is no cast and any view class under
     * the id is accepted.
     */
    public final View vwDateUserInputClickableArea;
    /**
     * Thirty-first lookup, under vw_time_user_input_clickable_area, also a plain View.
     */
    public final View vwTimeUserInputClickableArea;
    /**
     * Thirty-second and last lookup; once this view is found, bind builds the binding.
     */
    public final View vwUpdateQpGuestEditFalse;

    /**
     * Stores each reference as given, with no checks; bind is the path that guarantees non-null
     * views. The parameter order differs from the field order: rootLayout comes first and
     * constraintLayout sits after loadingUpdateApplicant, so positional callers must follow the
     * parameter list, not the fields.
     */
    public DialogQpUpdateQueueParticipantBinding(final ConstraintLayout rootLayout,
                                                 final Barrier barrier, final Button btnUpdateQpCancel,
                                                 final Button btnUpdateQpDone, final EditText etxtUpdateQpGuestName,
                                                 final FormattedPhoneField etxtUpdateQpGuestPhone, final EditText etxtUpdateQpGuestUserInput,
                                                 final ImageView imgClock, final ImageView imgDate, final ImageView imgUpdateQpAddPartySize,
                                                 final ImageView imgUpdateQpGuestDropdown, final ImageView imgUpdateQpGuestFlag,
                                                 final ImageView imgUpdateQpMinusPartySize, final TextView lblLineDate, final TextView lblLineTime,
                                                 final TextView lblUpdateQpGuestBookedFor, final TextView lblUpdateQpGuestName,
                                                 final TextView lblUpdateQpGuestOptionGroup, final TextView lblUpdateQpGuestPhone,
                                                 final TextView lblUpdateQpGuestUserInput, final TextView lblUpdateQpPartySize,
                                                 final LoadingViewBinding loadingUpdateApplicant, final ConstraintLayout constraintLayout,
                                                 final EditText txtLineDateSelection, final EditText txtLineTimeSelection, final TextView txtQpUpdate,
                                                 final TextView txtUpdateQpGuestAreaCode, final TextView txtUpdateQpGuestOptionGroup,
                                                 final TextView txtUpdateQpPartySize, final TextView txtVwDateUserInput,
                                                 final TextView txtVwTimeUserInput, final View vwDateUserInputClickableArea,
                                                 final View vwTimeUserInputClickableArea, final View vwUpdateQpGuestEditFalse) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.btnUpdateQpCancel = btnUpdateQpCancel;
        this.btnUpdateQpDone = btnUpdateQpDone;
        this.etxtUpdateQpGuestName = etxtUpdateQpGuestName;
        this.etxtUpdateQpGuestPhone = etxtUpdateQpGuestPhone;
        this.etxtUpdateQpGuestUserInput = etxtUpdateQpGuestUserInput;
        this.imgClock = imgClock;
        this.imgDate = imgDate;
        this.imgUpdateQpAddPartySize = imgUpdateQpAddPartySize;
        this.imgUpdateQpGuestDropdown = imgUpdateQpGuestDropdown;
        this.imgUpdateQpGuestFlag = imgUpdateQpGuestFlag;
        this.imgUpdateQpMinusPartySize = imgUpdateQpMinusPartySize;
        this.lblLineDate = lblLineDate;
        this.lblLineTime = lblLineTime;
        this.lblUpdateQpGuestBookedFor = lblUpdateQpGuestBookedFor;
        this.lblUpdateQpGuestName = lblUpdateQpGuestName;
        this.lblUpdateQpGuestOptionGroup = lblUpdateQpGuestOptionGroup;
        this.lblUpdateQpGuestPhone = lblUpdateQpGuestPhone;
        this.lblUpdateQpGuestUserInput = lblUpdateQpGuestUserInput;
        this.lblUpdateQpPartySize = lblUpdateQpPartySize;
        this.loadingUpdateApplicant = loadingUpdateApplicant;
        this.constraintLayout = constraintLayout;
        this.txtLineDateSelection = txtLineDateSelection;
        this.txtLineTimeSelection = txtLineTimeSelection;
        this.txtQpUpdate = txtQpUpdate;
        this.txtUpdateQpGuestAreaCode = txtUpdateQpGuestAreaCode;
        this.txtUpdateQpGuestOptionGroup = txtUpdateQpGuestOptionGroup;
        this.txtUpdateQpPartySize = txtUpdateQpPartySize;
        this.txtVwDateUserInput = txtVwDateUserInput;
        this.txtVwTimeUserInput = txtVwTimeUserInput;
        this.vwDateUserInputClickableArea = vwDateUserInputClickableArea;
        this.vwTimeUserInputClickableArea = vwTimeUserInputClickableArea;
        this.vwUpdateQpGuestEditFalse = vwUpdateQpGuestEditFalse;
    }

    /**
     * Each lookup first stores its id in id, then finds and checks the view. A null drops control
     * out of every enclosing if straight to the error below, so id always names the first missing
     * view. Example: if img_date is absent, bind stops after eight lookups and the exception
     * reports img_date's resource name.
     */
    public static DialogQpUpdateQueueParticipantBinding bind(final View rootView) {
        int id;
        final String missingId;
        id = R.id.barrier;
        // A view of a different class under this id throws ClassCastException here, which is a
        // different failure from the missing-view error.
        final Barrier barrier = (Barrier) rootView.findViewById(id);
        if (barrier != null) {
            id = com.garvenex.android.R.id.btn_update_qp_cancel;
            final Button btnUpdateQpCancel = (Button) rootView.findViewById(id);
            if (btnUpdateQpCancel != null) {
                id = com.garvenex.android.R.id.btn_update_qp_done;
                final Button btnUpdateQpDone = (Button) rootView.findViewById(id);
                if (btnUpdateQpDone != null) {
                    id = com.garvenex.android.R.id.etxt_update_qp_guest_name;
                    final EditText etxtUpdateQpGuestName = (EditText) rootView.findViewById(id);
                    if (etxtUpdateQpGuestName != null) {
                        id = com.garvenex.android.R.id.etxt_update_qp_guest_phone;
                        // The cast requires the FormattedPhoneField subclass; a plain EditText
                        // laid out under this id fails at this cast.
                        final FormattedPhoneField etxtUpdateQpGuestPhone = (FormattedPhoneField) rootView.findViewById(id);
                        if (etxtUpdateQpGuestPhone != null) {
                            id = com.garvenex.android.R.id.etxt_update_qp_guest_user_input;
                            final EditText etxtUpdateQpGuestUserInput = (EditText) rootView.findViewById(id);
                            if (etxtUpdateQpGuestUserInput != null) {
                                id = com.garvenex.android.R.id.img_clock;
                                final ImageView imgClock = (ImageView) rootView.findViewById(id);
                                if (imgClock != null) {
                                    id = com.garvenex.android.R.id.img_date;
                                    final ImageView imgDate = (ImageView) rootView.findViewById(id);
                                    if (imgDate != null) {
                                        id = com.garvenex.android.R.id.img_update_qp_add_party_size;
                                        final ImageView imgUpdateQpAddPartySize = (ImageView) rootView.findViewById(id);
                                        if (imgUpdateQpAddPartySize != null) {
                                            id = com.garvenex.android.R.id.img_update_qp_guest_dropdown;
                                            final ImageView imgUpdateQpGuestDropdown = (ImageView) rootView.findViewById(id);
                                            if (imgUpdateQpGuestDropdown != null) {
                                                id = com.garvenex.android.R.id.img_update_qp_guest_flag;
                                                final ImageView imgUpdateQpGuestFlag = (ImageView) rootView.findViewById(id);
                                                if (imgUpdateQpGuestFlag != null) {
                                                    id = com.garvenex.android.R.id.img_update_qp_minus_party_size;
                                                    final ImageView imgUpdateQpMinusPartySize = (ImageView) rootView.findViewById(id);
                                                    if (imgUpdateQpMinusPartySize != null) {
                                                        id = com.garvenex.android.R.id.lbl_line_date;
                                                        final TextView lblLineDate = (TextView) rootView.findViewById(id);
                                                        if (lblLineDate != null) {
                                                            id = com.garvenex.android.R.id.lbl_line_time;
                                                            final TextView lblLineTime = (TextView) rootView.findViewById(id);
                                                            if (lblLineTime != null) {
                                                                id = com.garvenex.android.R.id.lbl_update_qp_guest_booked_for;
                                                                final TextView lblUpdateQpGuestBookedFor = (TextView) rootView.findViewById(id);
                                                                if (lblUpdateQpGuestBookedFor != null) {
                                                                    id = com.garvenex.android.R.id.lbl_update_qp_guest_name;
                                                                    final TextView lblUpdateQpGuestName = (TextView) rootView.findViewById(id);
                                                                    if (lblUpdateQpGuestName != null) {
                                                                        id = com.garvenex.android.R.id.lbl_update_qp_guest_option_group;
                                                                        final TextView lblUpdateQpGuestOptionGroup = (TextView) rootView.findViewById(id);
                                                                        if (lblUpdateQpGuestOptionGroup != null) {
                                                                            id = com.garvenex.android.R.id.lbl_update_qp_guest_phone;
                                                                            final TextView lblUpdateQpGuestPhone = (TextView) rootView.findViewById(id);
                                                                            if (lblUpdateQpGuestPhone != null) {
                                                                                id = com.garvenex.android.R.id.lbl_update_qp_guest_user_input;
                                                                                final TextView lblUpdateQpGuestUserInput = (TextView) rootView.findViewById(id);
                                                                                if (lblUpdateQpGuestUserInput != null) {
                                                                                    id = com.garvenex.android.R.id.lbl_update_qp_party_size;
                                                                                    final TextView lblUpdateQpPartySize = (TextView) rootView.findViewById(id);
                                                                                    if (lblUpdateQpPartySize != null) {
                                                                                        id = com.garvenex.android.R.id.loading_update_applicant;
                                                                                        // Looked up as a plain View because the binding
                                                                                        // keeps a LoadingViewBinding built from it, not the
                                                                                        // view itself.
                                                                                        final View loadingUpdateApplicant = rootView.findViewById(id);
                                                                                        if (loadingUpdateApplicant != null) {
                                                                                            final LoadingViewBinding binding = LoadingViewBinding.bind(loadingUpdateApplicant);
                                                                                            // The root is cast with no lookup and no null check,
                                                                                            // and id is not reassigned; a root that is not a
                                                                                            // ConstraintLayout therefore fails with
                                                                                            // ClassCastException, not the missing-view message.
                                                                                            final ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                                            id = com.garvenex.android.R.id.txt_line_date_selection;
                                                                                            final EditText txtLineDateSelection = (EditText) rootView.findViewById(id);
                                                                                            // The lookups after the root cast still reassign id
                                                                                            // before each find, so a missing view here still
                                                                                            // reports its own id.
                                                                                            if (txtLineDateSelection != null) {
                                                                                                id = com.garvenex.android.R.id.txt_line_time_selection;
                                                                                                final EditText txtLineTimeSelection = (EditText) rootView.findViewById(id);
                                                                                                if (txtLineTimeSelection != null) {
                                                                                                    id = com.garvenex.android.R.id.txt_qp_update;
                                                                                                    final TextView txtQpUpdate = (TextView) rootView.findViewById(id);
                                                                                                    if (txtQpUpdate != null) {
                                                                                                        id = com.garvenex.android.R.id.txt_update_qp_guest_area_code;
                                                                                                        final TextView txtUpdateQpGuestAreaCode = (TextView) rootView.findViewById(id);
                                                                                                        if (txtUpdateQpGuestAreaCode != null) {
                                                                                                            id = com.garvenex.android.R.id.txt_update_qp_guest_option_group;
                                                                                                            final TextView txtUpdateQpGuestOptionGroup = (TextView) rootView.findViewById(id);
                                                                                                            if (txtUpdateQpGuestOptionGroup != null) {
                                                                                                                id = com.garvenex.android.R.id.txt_update_qp_party_size;
                                                                                                                final TextView txtUpdateQpPartySize = (TextView) rootView.findViewById(id);
                                                                                                                if (txtUpdateQpPartySize != null) {
                                                                                                                    id = com.garvenex.android.R.id.txt_vw_date_user_input;
                                                                                                                    final TextView txtVwDateUserInput = (TextView) rootView.findViewById(id);
                                                                                                                    if (txtVwDateUserInput != null) {
                                                                                                                        id = com.garvenex.android.R.id.txt_vw_time_user_input;
                                                                                                                        final TextView txtVwTimeUserInput = (TextView) rootView.findViewById(id);
                                                                                                                        if (txtVwTimeUserInput != null) {
                                                                                                                            id = com.garvenex.android.R.id.vw_date_user_input_clickable_area;
                                                                                                                            // This and the next two lookups store plain Views,
                                                                                                                            // so only absence, never the view's class, can stop
                                                                                                                            // bind here.
                                                                                                                            final View vwDateUserInputClickableArea = rootView.findViewById(id);
                                                                                                                            if (vwDateUserInputClickableArea != null) {
                                                                                                                                id = com.garvenex.android.R.id.vw_time_user_input_clickable_area;
                                                                                                                                final View vwTimeUserInputClickableArea = rootView.findViewById(id);
                                                                                                                                if (vwTimeUserInputClickableArea != null) {
                                                                                                                                    id = com.garvenex.android.R.id.vw_update_qp_guest_edit_false;
                                                                                                                                    final View vwUpdateQpGuestEditFalse = rootView.findViewById(id);
                                                                                                                                    if (vwUpdateQpGuestEditFalse != null) {
                                                                                                                                        // constraintLayout fills both the first parameter
                                                                                                                                        // and its own slot, so getRoot() and the
                                                                                                                                        // constraintLayout field return the same object.
                                                                                                                                        return new DialogQpUpdateQueueParticipantBinding(constraintLayout, barrier,
                                                                                                                                                btnUpdateQpCancel, btnUpdateQpDone, etxtUpdateQpGuestName, etxtUpdateQpGuestPhone, etxtUpdateQpGuestUserInput, imgClock, imgDate,
                                                                                                                                                imgUpdateQpAddPartySize, imgUpdateQpGuestDropdown, imgUpdateQpGuestFlag, imgUpdateQpMinusPartySize, lblLineDate, lblLineTime,
                                                                                                                                                lblUpdateQpGuestBookedFor, lblUpdateQpGuestName, lblUpdateQpGuestOptionGroup, lblUpdateQpGuestPhone, lblUpdateQpGuestUserInput,
                                                                                                                                                lblUpdateQpPartySize, binding, constraintLayout, txtLineDateSelection, txtLineTimeSelection, txtQpUpdate, txtUpdateQpGuestAreaCode,
                                                                                                                                                txtUpdateQpGuestOptionGroup, txtUpdateQpPartySize, txtVwDateUserInput, txtVwTimeUserInput, vwDateUserInputClickableArea,
                                                                                                                                                vwTimeUserInputClickableArea, vwUpdateQpGuestEditFalse);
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
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last id tried
        // into a readable resource name for the message.
        missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; a layout missing any one of the 32 views makes bind
        // throw.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root is built without parent layout params and is never attached.
     */
    public static DialogQpUpdateQueueParticipantBinding inflate(final LayoutInflater inflater) {
        return DialogQpUpdateQueueParticipantBinding.inflate(inflater, null, false);
    }

    public static DialogQpUpdateQueueParticipantBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                                final boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout root; passing true
        // to inflate would return the parent instead, which bind could not use as the root.
        final View root = inflater.inflate(com.garvenex.android.R.layout.dialog_qp_update_queue_participant, parent, false);
        // With attachToParent true and a null parent, this call throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return DialogQpUpdateQueueParticipantBinding.bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the root view that bind received, so callers attach or show this view when they
        // use the binding.
        return rootLayout;
    }
}
