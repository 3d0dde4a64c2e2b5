/*
 * View binding for the dialog_update_queue_participant layout, whose id comes from the fully
 * qualified R class. inflate creates the layout, optionally adds it to a parent and passes it to
 * bind. bind finds 24 required children by id, wraps the included loading view in its own
 * LoadingViewBinding and stores everything with the root in one object. The first child that is
 * not found ends bind with a NullPointerException naming its id, and getRoot returns the layout
 * root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.R;

public final class UpdateQueueParticipantDialogBinding implements ViewBinding {

    /**
     * The dialog's root, returned by getRoot; rootLayout refers to the same object.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Looked up through R.id.barrier from the imported R class, unlike every other id here, which
     * is written with the fully qualified R class.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    /**
     * Bound from btn_update_qp_details_cancel; btnCancel and btnDone are declared as TextView.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView btnCancel;

    @androidx.annotation.NonNull
    public final android.widget.TextView btnDone;

    /**
     * Bound from etxt_update_qp_details_user_input.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText userInput;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgClock;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgDate;

    /**
     * imgAddPartySize and imgMinusPartySize come from img_update_qp_details_add_party_size and
     * img_update_qp_details_minus_party_size.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgAddPartySize;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgMinusPartySize;

    /**
     * lblLineDate and lblLineTime come from lbl_line_date and lbl_line_time; the other three
     * labels use lbl_update_qp_details ids.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView lblLineDate;

    @androidx.annotation.NonNull
    public final android.widget.TextView lblLineTime;

    @androidx.annotation.NonNull
    public final android.widget.TextView lblOptionGroup;

    @androidx.annotation.NonNull
    public final android.widget.TextView lblPartySize;

    @androidx.annotation.NonNull
    public final android.widget.TextView lblUserInput;

    /**
     * Holds a LoadingViewBinding built over the included loading_update_qp_social view, not the
     * view itself; its children are reached through that binding.
     */
    @androidx.annotation.NonNull
    public final LoadingViewBinding loadingSocial;

    /**
     * Not looked up by id: bind sets it to the root view cast to ConstraintLayout, the same object
     * as rootView.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Declared as EditText though bound from txt_line_date_selection; lineTimeInput likewise comes
     * from txt_line_time_selection.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText lineDateInput;

    @androidx.annotation.NonNull
    public final android.widget.EditText lineTimeInput;

    /**
     * Bound from txt_qp_details_update; txtOptionGroup and txtPartySize come from the matching
     * txt_update_qp_details ids.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtQpDetailsUpdate;

    @androidx.annotation.NonNull
    public final android.widget.TextView txtOptionGroup;

    @androidx.annotation.NonNull
    public final android.widget.TextView txtPartySize;

    /**
     * txtVwDateUserInput and txtVwTimeUserInput are plain TextViews, separate from the EditTexts
     * lineDateInput and lineTimeInput.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtVwDateUserInput;

    @androidx.annotation.NonNull
    public final android.widget.TextView txtVwTimeUserInput;

    /**
     * A plain View bound from vw_date_user_input_clickable_area; no more specific widget type is
     * required.
     */
    @androidx.annotation.NonNull
    public final android.view.View vwDateUserInputClickableArea;

    /**
     * A plain View bound from vw_dummy; bind requires it like every other child.
     */
    @androidx.annotation.NonNull
    public final android.view.View vwDummy;

    /**
     * Bound from vw_time_user_input_clickable_area, the time counterpart of
     * vwDateUserInputClickableArea.
     */
    @androidx.annotation.NonNull
    public final android.view.View vwTimeUserInputClickableArea;

    /**
     * Assigns the 26 values in field order without checking them; the NonNull annotations are not
     * enforced at run time by this code.
     */
    public UpdateQueueParticipantDialogBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Barrier barrier,
            @androidx.annotation.NonNull android.widget.TextView btnCancel,
            @androidx.annotation.NonNull android.widget.TextView btnDone,
            @androidx.annotation.NonNull android.widget.EditText userInput,
            @androidx.annotation.NonNull android.widget.ImageView imgClock,
            @androidx.annotation.NonNull android.widget.ImageView imgDate,
            @androidx.annotation.NonNull android.widget.ImageView imgAddPartySize,
            @androidx.annotation.NonNull android.widget.ImageView imgMinusPartySize,
            @androidx.annotation.NonNull android.widget.TextView lblLineDate,
            @androidx.annotation.NonNull android.widget.TextView lblLineTime,
            @androidx.annotation.NonNull android.widget.TextView lblOptionGroup,
            @androidx.annotation.NonNull android.widget.TextView lblPartySize,
            @androidx.annotation.NonNull android.widget.TextView lblUserInput,
            @androidx.annotation.NonNull LoadingViewBinding loadingSocial,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull android.widget.EditText lineDateInput,
            @androidx.annotation.NonNull android.widget.EditText lineTimeInput,
            @androidx.annotation.NonNull android.widget.TextView txtQpDetailsUpdate,
            @androidx.annotation.NonNull android.widget.TextView txtOptionGroup,
            @androidx.annotation.NonNull android.widget.TextView txtPartySize,
            @androidx.annotation.NonNull android.widget.TextView txtVwDateUserInput,
            @androidx.annotation.NonNull android.widget.TextView txtVwTimeUserInput,
            @androidx.annotation.NonNull android.view.View vwDateUserInputClickableArea,
            @androidx.annotation.NonNull android.view.View vwDummy,
            @androidx.annotation.NonNull android.view.View vwTimeUserInputClickableArea) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.userInput = userInput;
        this.imgClock = imgClock;
        this.imgDate = imgDate;
        this.imgAddPartySize = imgAddPartySize;
        this.imgMinusPartySize = imgMinusPartySize;
        this.lblLineDate = lblLineDate;
        this.lblLineTime = lblLineTime;
        this.lblOptionGroup = lblOptionGroup;
        this.lblPartySize = lblPartySize;
        this.lblUserInput = lblUserInput;
        this.loadingSocial = loadingSocial;
        this.rootLayout = rootLayout;
        this.lineDateInput = lineDateInput;
        this.lineTimeInput = lineTimeInput;
        this.txtQpDetailsUpdate = txtQpDetailsUpdate;
        this.txtOptionGroup = txtOptionGroup;
        this.txtPartySize = txtPartySize;
        this.txtVwDateUserInput = txtVwDateUserInput;
        this.txtVwTimeUserInput = txtVwTimeUserInput;
        this.vwDateUserInputClickableArea = vwDateUserInputClickableArea;
        this.vwDummy = vwDummy;
        this.vwTimeUserInputClickableArea = vwTimeUserInputClickableArea;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UpdateQueueParticipantDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UpdateQueueParticipantDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new view, not the parent; attaching
        // is done by hand below.
        android.view.View root = inflater.inflate(com.garvenex.android.R.layout.dialog_update_queue_participant, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UpdateQueueParticipantDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set to each id just before its lookup, so the throw after the block names the view that
        // was missing.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the return.
        missingId:
        {
            id = R.id.barrier;
            // A view with this id but of another type fails with ClassCastException at the
            // assignment, not with the missing-view exception; the same holds for each lookup
            // below.
            androidx.constraintlayout.widget.Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.btn_update_qp_details_cancel;
            android.widget.TextView btnCancel = rootView.findViewById(com.garvenex.android.R.id.btn_update_qp_details_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.btn_update_qp_details_done;
            android.widget.TextView btnDone = rootView.findViewById(com.garvenex.android.R.id.btn_update_qp_details_done);
            if (btnDone == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.etxt_update_qp_details_user_input;
            android.widget.EditText userInput = rootView.findViewById(com.garvenex.android.R.id.etxt_update_qp_details_user_input);
            if (userInput == null) {
                break missingId;
            }

            // imgClock and imgDate use the short ids img_clock and img_date; if the tree holds
            // more than one view with such an id, findViewById returns the first it meets.
            id = com.garvenex.android.R.id.img_clock;
            android.widget.ImageView imgClock = rootView.findViewById(com.garvenex.android.R.id.img_clock);
            if (imgClock == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.img_date;
            android.widget.ImageView imgDate = rootView.findViewById(com.garvenex.android.R.id.img_date);
            if (imgDate == null) {
                break missingId;
            }

            // When several views are absent, only the first in this sequence is reported; the
            // sequence follows the ids in alphabetical order.
            id = com.garvenex.android.R.id.img_update_qp_details_add_party_size;
            android.widget.ImageView imgAddPartySize = rootView.findViewById(com.garvenex.android.R.id.img_update_qp_details_add_party_size);
            if (imgAddPartySize == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.img_update_qp_details_minus_party_size;
            android.widget.ImageView imgMinusPartySize = rootView.findViewById(com.garvenex.android.R.id.img_update_qp_details_minus_party_size);
            if (imgMinusPartySize == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.lbl_line_date;
            android.widget.TextView lblLineDate = rootView.findViewById(com.garvenex.android.R.id.lbl_line_date);
            if (lblLineDate == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.lbl_line_time;
            android.widget.TextView lblLineTime = rootView.findViewById(com.garvenex.android.R.id.lbl_line_time);
            if (lblLineTime == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.lbl_update_qp_details_option_group;
            android.widget.TextView lblOptionGroup = rootView.findViewById(com.garvenex.android.R.id.lbl_update_qp_details_option_group);
            if (lblOptionGroup == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.lbl_update_qp_details_party_size;
            android.widget.TextView lblPartySize = rootView.findViewById(com.garvenex.android.R.id.lbl_update_qp_details_party_size);
            if (lblPartySize == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.lbl_update_qp_details_user_input;
            android.widget.TextView lblUserInput = rootView.findViewById(com.garvenex.android.R.id.lbl_update_qp_details_user_input);
            if (lblUserInput == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.loading_update_qp_social;
            // Looked up as a plain View because the field keeps a binding over it instead.
            android.view.View loadingSocial = rootView.findViewById(com.garvenex.android.R.id.loading_update_qp_social);
            if (loadingSocial == null) {
                break missingId;
            }
            // Any exception from this call propagates as it is and does not pass through the throw
            // after the block.
            LoadingViewBinding loadingSocialBinding = LoadingViewBinding.bind(loadingSocial);

            // Cast with no id set; a root that is not a ConstraintLayout throws ClassCastException
            // here, after the earlier lookups succeeded.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = com.garvenex.android.R.id.txt_line_date_selection;
            // EditText lookup for an id whose name starts with txt; the layout must declare an
            // EditText, or a subclass, there.
            android.widget.EditText lineDateInput = rootView.findViewById(com.garvenex.android.R.id.txt_line_date_selection);
            if (lineDateInput == null) {
                break missingId;
            }

            // Same EditText requirement as the date field above.
            id = com.garvenex.android.R.id.txt_line_time_selection;
            android.widget.EditText lineTimeInput = rootView.findViewById(com.garvenex.android.R.id.txt_line_time_selection);
            if (lineTimeInput == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.txt_qp_details_update;
            android.widget.TextView txtQpDetailsUpdate = rootView.findViewById(com.garvenex.android.R.id.txt_qp_details_update);
            if (txtQpDetailsUpdate == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.txt_update_qp_details_option_group;
            // txtOptionGroup and lblOptionGroup are distinct TextViews, from the txt_ and
            // lbl_update_qp_details_option_group ids.
            android.widget.TextView txtOptionGroup = rootView.findViewById(com.garvenex.android.R.id.txt_update_qp_details_option_group);
            if (txtOptionGroup == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.txt_update_qp_details_party_size;
            android.widget.TextView txtPartySize = rootView.findViewById(com.garvenex.android.R.id.txt_update_qp_details_party_size);
            if (txtPartySize == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.txt_vw_date_user_input;
            android.widget.TextView txtVwDateUserInput = rootView.findViewById(com.garvenex.android.R.id.txt_vw_date_user_input);
            if (txtVwDateUserInput == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.txt_vw_time_user_input;
            android.widget.TextView txtVwTimeUserInput = rootView.findViewById(com.garvenex.android.R.id.txt_vw_time_user_input);
            if (txtVwTimeUserInput == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.vw_date_user_input_clickable_area;
            android.view.View vwDateUserInputClickableArea = rootView.findViewById(com.garvenex.android.R.id.vw_date_user_input_clickable_area);
            if (vwDateUserInputClickableArea == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.vw_dummy;
            // vw_dummy must exist too; every lookup here is required and none is optional.
            android.view.View vwDummy = rootView.findViewById(com.garvenex.android.R.id.vw_dummy);
            if (vwDummy == null) {
                break missingId;
            }

            id = com.garvenex.android.R.id.vw_time_user_input_clickable_area;
            // The last lookup; reaching the return means all 24 lookups found their views.
            android.view.View vwTimeUserInputClickableArea = rootView.findViewById(com.garvenex.android.R.id.vw_time_user_input_clickable_area);
            if (vwTimeUserInputClickableArea == null) {
                break missingId;
            }

            // Argument order must match the constructor, since many neighbours share a type, such
            // as the TextViews btnCancel and btnDone, and a swap would still compile.
            return new UpdateQueueParticipantDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, barrier, btnCancel,
                btnDone, userInput, imgClock, imgDate, imgAddPartySize, imgMinusPartySize,
                lblLineDate, lblLineTime, lblOptionGroup, lblPartySize, lblUserInput,
                loadingSocialBinding, rootLayout, lineDateInput, lineTimeInput, txtQpDetailsUpdate,
                txtOptionGroup, txtPartySize, txtVwDateUserInput, txtVwTimeUserInput,
                vwDateUserInputClickableArea, vwDummy, vwTimeUserInputClickableArea);
        }
        // For example, with no vw_dummy in the tree, id still holds that id and the message ends
        // with its full package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
