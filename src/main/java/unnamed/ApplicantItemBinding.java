/*
 * Holds the child views of an applicant card in final fields, so callers reach each one without
 * looking it up again. bind is the usual way in: it finds every child by id under the given card,
 * checks them in a fixed order, and either builds the binding or throws an error that names the
 * first id it could not find. The card itself is passed to the constructor twice, as root and as
 * cardRoot, so both fields point at the same view. getRoot hands back that card.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class ApplicantItemBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final CardView root;

    /**
     * Each view field is final and set once in the constructor; when the binding comes from bind,
     * none of them is null.
     */
    public final CardView btnHired;

    public final CardView btnNotSelected;

    public final CardView btnViewers;

    /**
     * A ConstraintLayout, unlike btnViewers, which is a CardView; bind requires both ids to be
     * present.
     */
    public final ConstraintLayout btnViewersConstraint;

    /**
     * Typed as plain View, so bind accepts any kind of view for this id.
     */
    public final View divider;

    public final TextView dummyTxtJob;

    public final ImageView imgHireOptions;

    public final ImageView imgNoteCircle;

    public final ImageView imgViewersIcon;

    /**
     * RoundedImageView comes from the com.makeramen library, so the layout must declare that exact
     * type for the assignment in bind to compile and the cast to hold.
     */
    public final RoundedImageView imgVwPicture;

    /**
     * When built by bind, this is the same object as root, not a second card.
     */
    public final CardView cardRoot;

    public final ConstraintLayout rootViewConstraint;

    public final TextView txtActionDoneBy;

    public final TextView txtApplicationStatus;

    public final TextView txtDate;

    public final TextView txtJob;

    public final TextView txtLocation;

    public final TextView txtName;

    public final TextView txtVwDateLabel;

    public final TextView txtVwJobLabel;

    public final TextView txtVwLocationLabel;

    public final TextView txtVwNameLabel;

    public final TextView txtVwViewersCount;

    /**
     * Plain View. bind only requires that it exists and does not check its type.
     */
    public final View vwJobClickableArea;

    /**
     * Stores every argument as given, with no null checks. Only bind checks the views, and it
     * leaves out the root card, which it casts rather than looks up.
     */
    public ApplicantItemBinding(
            CardView root,
            CardView btnHired,
            CardView btnNotSelected,
            CardView btnViewers,
            ConstraintLayout btnViewersConstraint,
            View divider,
            TextView dummyTxtJob,
            ImageView imgHireOptions,
            ImageView imgNoteCircle,
            ImageView imgViewersIcon,
            RoundedImageView imgVwPicture,
            CardView cardRoot,
            ConstraintLayout rootViewConstraint,
            TextView txtActionDoneBy,
            TextView txtApplicationStatus,
            TextView txtDate,
            TextView txtJob,
            TextView txtLocation,
            TextView txtName,
            TextView txtVwDateLabel,
            TextView txtVwJobLabel,
            TextView txtVwLocationLabel,
            TextView txtVwNameLabel,
            TextView txtVwViewersCount,
            View vwJobClickableArea) {

        this.root = root;
        this.btnHired = btnHired;
        this.btnNotSelected = btnNotSelected;
        this.btnViewers = btnViewers;
        this.btnViewersConstraint = btnViewersConstraint;
        this.divider = divider;
        this.dummyTxtJob = dummyTxtJob;
        this.imgHireOptions = imgHireOptions;
        this.imgNoteCircle = imgNoteCircle;
        this.imgViewersIcon = imgViewersIcon;
        this.imgVwPicture = imgVwPicture;
        this.cardRoot = cardRoot;
        this.rootViewConstraint = rootViewConstraint;
        this.txtActionDoneBy = txtActionDoneBy;
        this.txtApplicationStatus = txtApplicationStatus;
        this.txtDate = txtDate;
        this.txtJob = txtJob;
        this.txtLocation = txtLocation;
        this.txtName = txtName;
        this.txtVwDateLabel = txtVwDateLabel;
        this.txtVwJobLabel = txtVwJobLabel;
        this.txtVwLocationLabel = txtVwLocationLabel;
        this.txtVwNameLabel = txtVwNameLabel;
        this.txtVwViewersCount = txtVwViewersCount;
        this.vwJobClickableArea = vwJobClickableArea;
    }

    /**
     * Root view.
     */
    @Override
    public CardView getRoot() {
        // The return type is narrowed to CardView, so callers get the card without a cast. When
        // built by bind, this is the same view as cardRoot.
        return this.root;
    }

    /**
     * rootView must be a CardView whose subtree holds every listed id. A null rootView fails at
     * the first findViewById. A root that is not a CardView fails at the cast below with
     * ClassCastException. Either way, the id checks never run.
     */
    public static ApplicantItemBinding bind(View rootView) {
        // Holds the resource id of the first view not found. It is only assigned on a break path
        // and only read after the labeled block.
        int id;
        // The labeled block ends in a return, so the code after it is reached only through break
        // missingId. That makes the block a single exit for any missing view.
        missingId: {
            // 뷰 바인딩을 사용하여 XML 레이아웃 파일의 ID와 뷰 요소를 연결
            // 뷰 바인드에 View 타입 rootView의 하위 뷰 참조
            final CardView btnHired = rootView.findViewById(R.id.btn_hired);
            // findViewById searches rootView and all its descendants and returns null when no view
            // has the id. Each lookup here is stored first and checked later.
            final CardView btnNotSelected = rootView.findViewById(R.id.btn_not_selected);
            final CardView btnViewers = rootView.findViewById(R.id.btn_viewers);
            final ConstraintLayout btnViewersConstraint = rootView.findViewById(R.id.btn_viewers_constraint);
            final View divider = rootView.findViewById(R.id.divider);
            final TextView dummyTxtJob = rootView.findViewById(R.id.dummy_txt_job);
            final ImageView imgHireOptions = rootView.findViewById(R.id.img_hire_options);
            final ImageView imgNoteCircle = rootView.findViewById(R.id.img_note_circle);
            final ImageView imgViewersIcon = rootView.findViewById(R.id.img_viewers_icon);
            final RoundedImageView imgVwPicture = rootView.findViewById(R.id.img_vw_picture);
            // The root is the card itself, so it is cast instead of looked up. That is why it gets
            // no null check below.
            final CardView cardRoot = (CardView) rootView;
            final ConstraintLayout rootViewConstraint = rootView.findViewById(R.id.root_view_applicant_item_constraint);
            final TextView txtActionDoneBy = rootView.findViewById(R.id.txt_action_done_by);
            final TextView txtApplicationStatus = rootView.findViewById(R.id.txt_application_status);
            final TextView txtDate = rootView.findViewById(R.id.txt_date);
            final TextView txtJob = rootView.findViewById(R.id.txt_job);
            final TextView txtLocation = rootView.findViewById(R.id.txt_location);
            final TextView txtName = rootView.findViewById(R.id.txt_name);
            final TextView txtVwDateLabel = rootView.findViewById(R.id.txt_vw_date_label);
            final TextView txtVwJobLabel = rootView.findViewById(R.id.txt_vw_job_label);
            final TextView txtVwLocationLabel = rootView.findViewById(R.id.txt_vw_location_label);
            final TextView txtVwNameLabel = rootView.findViewById(R.id.txt_vw_name_label);
            final TextView txtVwViewersCount = rootView.findViewById(R.id.txt_vw_viewers_count);
            final View vwJobClickableArea = rootView.findViewById(R.id.vw_job_clickable_area);
            // 뷰 바인드 타입 파라미터의 Null 체크 후 모든값이 채워질 경우 구성함
            if (btnHired == null) {
                id = R.id.btn_hired;
                break missingId;
            }
            if (btnNotSelected == null) {
                id = R.id.btn_not_selected;
                break missingId;
            }
            if (btnViewers == null) {
                id = R.id.btn_viewers;
                break missingId;
            }
            if (btnViewersConstraint == null) {
                id = R.id.btn_viewers_constraint;
                break missingId;
            }
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }
            if (dummyTxtJob == null) {
                id = R.id.dummy_txt_job;
                break missingId;
            }
            if (imgHireOptions == null) {
                id = R.id.img_hire_options;
                break missingId;
            }
            if (imgNoteCircle == null) {
                id = R.id.img_note_circle;
                break missingId;
            }
            if (imgViewersIcon == null) {
                id = R.id.img_viewers_icon;
                break missingId;
            }
            if (imgVwPicture == null) {
                id = R.id.img_vw_picture;
                break missingId;
            }

            // cardRoot is skipped here: it is rootView itself and cannot be missing once the cast
            // above has passed.
            if (rootViewConstraint == null) {
                id = R.id.root_view_applicant_item_constraint;
                break missingId;
            }
            if (txtActionDoneBy == null) {
                id = R.id.txt_action_done_by;
                break missingId;
            }
            if (txtApplicationStatus == null) {
                id = R.id.txt_application_status;
                break missingId;
            }
            if (txtDate == null) {
                id = R.id.txt_date;
                break missingId;
            }
            if (txtJob == null) {
                id = R.id.txt_job;
                break missingId;
            }
            if (txtLocation == null) {
                id = R.id.txt_location;
                break missingId;
            }
            if (txtName == null) {
                id = R.id.txt_name;
                break missingId;
            }
            if (txtVwDateLabel == null) {
                id = R.id.txt_vw_date_label;
                break missingId;
            }
            if (txtVwJobLabel == null) {
                id = R.id.txt_vw_job_label;
                break missingId;
            }
            if (txtVwLocationLabel == null) {
                id = R.id.txt_vw_location_label;
                break missingId;
            }
            if (txtVwNameLabel == null) {
                id = R.id.txt_vw_name_label;
                break missingId;
            }
            if (txtVwViewersCount == null) {
                id = R.id.txt_vw_viewers_count;
                break missingId;
            }
            // This is the last check. Passing it means every looked-up view is non-null, so the
            // constructor call that follows gets a complete set.
            if (vwJobClickableArea == null) {
                id = R.id.vw_job_clickable_area;
                break missingId;
            }

            // 초기화된 모든 뷰 요소(.xml)와 연결된 뷰 바인딩 반환
            return new ApplicantItemBinding(
                    cardRoot,
                    btnHired,
                    btnNotSelected,
                    btnViewers,
                    btnViewersConstraint,
                    divider,
                    dummyTxtJob,
                    imgHireOptions,
                    imgNoteCircle,
                    imgViewersIcon,
                    imgVwPicture,
                    cardRoot,
                    rootViewConstraint,
                    txtActionDoneBy,
                    txtApplicationStatus,
                    txtDate,
                    txtJob,
                    txtLocation,
                    txtName,
                    txtVwDateLabel,
                    txtVwJobLabel,
                    txtVwLocationLabel,
                    txtVwNameLabel,
                    txtVwViewersCount,
                    vwJobClickableArea
            );
        }
        // Reached only after a break. getResourceName turns the numeric id into its readable
        // package:type/entry name, so the message names the view rather than a bare number.
        String name = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
