/*
 * Wires ContactPendingViewHolder's @BindView fields to the views of the pending-request row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name and runs the constructor. Because of that, vwLoading is already set when the
 * holder next calls GarveNexUtils.tintProgressBarsIn. Any field added to the holder with @BindView
 * needs a matching lookup and a matching reset here.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ContactPendingViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind call throws IllegalStateException.
     */
    public ContactPendingViewHolder target;

    public ContactPendingViewHolder_ViewBinding(ContactPendingViewHolder target, View view) {
        this.target = target;
        // A typed lookup checks the view's class as well as its presence, so the layout must
        // declare this view as a RoundedImageView.
        target.mImgVwAvatar = Utils.findRequiredViewAsType(view, R.id.img_vw_avatar, "field 'mImgVwAvatar'", RoundedImageView.class);
        target.mTxtVwName = Utils.findRequiredViewAsType(view, R.id.txt_vw_name, "field 'mTxtVwName'", TextView.class);
        target.mTxtVwRequestedAt = Utils.findRequiredViewAsType(view, R.id.txt_vw_requested_at, "field 'mTxtVwRequestedAt'", TextView.class);
        target.mTxtVwReason = Utils.findRequiredViewAsType(view, R.id.txt_vw_reason, "field 'mTxtVwReason'", TextView.class);
        target.mLinLayBtnsContainer = Utils.findRequiredViewAsType(view, R.id.lin_lay_request_buttons_container, "field 'mLinLayBtnsContainer'", LinearLayout.class);
        target.mBtnRemove = Utils.findRequiredViewAsType(view, R.id.btn_remove, "field 'mBtnRemove'", ImageButton.class);
        target.mBtnAccept = Utils.findRequiredViewAsType(view, R.id.btn_accept, "field 'mBtnAccept'", ImageButton.class);
        target.mTxtVwState = Utils.findRequiredViewAsType(view, R.id.txt_vw_state, "field 'mTxtVwState'", TextView.class);
        // Untyped lookups like this one only require that the id exists.
        target.vwLoading = Utils.findRequiredView(view, R.id.vw_loading_friend_request, "field 'vwLoading'");
        target.mRootView = Utils.findRequiredView(view, R.id.vw_contact_pending_root, "field 'mRootView'");
        target.mSeparator = Utils.findRequiredView(view, R.id.vw_pending_request_separator, "field 'mSeparator'");

    }

    @Override
    public void unbind() {
        ContactPendingViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields means any repeated call is caught by the null check
        // above.
        this.target = null;
        target.mImgVwAvatar = null;
        target.mTxtVwName = null;
        target.mTxtVwRequestedAt = null;
        target.mTxtVwReason = null;
        target.mLinLayBtnsContainer = null;
        target.mBtnRemove = null;
        target.mBtnAccept = null;
        target.mTxtVwState = null;
        target.vwLoading = null;
        target.mRootView = null;
        target.mSeparator = null;

    }
}
