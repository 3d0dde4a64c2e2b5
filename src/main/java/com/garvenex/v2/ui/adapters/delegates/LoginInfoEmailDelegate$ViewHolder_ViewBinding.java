/*
 * Connects each view field of an email row's view holder to the view with the matching resource id
 * in the row's layout, and routes clicks on the clear button to the holder's clearEmail. The
 * constructor does all the lookups and must run before the holder's fields are read. unbind
 * reverses the work: it nulls every field and detaches the click listener. It may run only once
 * per binding.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginInfoEmailDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills in; it is set back to null by unbind, which is
     * how a second unbind is detected.
     */
    public LoginInfoEmailDelegate.ViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the clear button after the holder's own
     * field has been nulled.
     */
    public View clearEmailView;

    public LoginInfoEmailDelegate$ViewHolder_ViewBinding(final LoginInfoEmailDelegate.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted text names the field in that error.
        target.userContactMailText = Utils.findRequiredViewAsType(source, R.id.user_contact_mail_text, "field 'userContactMailText'", TextView.class);
        target.editOrVerifyLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_edit_or_verify_label, "field 'editOrVerifyLabel'", TextView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ImageView.class);
        target.linLayEmailInfoContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_email_info_container, "field 'linLayEmailInfoContainer'", LinearLayout.class);
        target.edtTxtEmailEdit = Utils.findRequiredViewAsType(source, R.id.edt_txt_email_edit, "field 'edtTxtEmailEdit'", EditText.class);
        target.containerEdtTxtEmailEdit = Utils.findRequiredViewAsType(source, R.id.container_edt_txt_email_edit, "field 'containerEdtTxtEmailEdit'", TextInputLayout.class);
        target.btnBackToVerify = Utils.findRequiredViewAsType(source, R.id.btn_back_to_verify, "field 'btnBackToVerify'", Button.class);
        target.btnEditEmailDone = Utils.findRequiredViewAsType(source, R.id.btn_edit_email_done, "field 'btnEditEmailDone'", Button.class);
        target.emailEditingContainer = Utils.findRequiredViewAsType(source, R.id.email_editing_container, "field 'emailEditingContainer'", RelativeLayout.class);
        target.codeEdTxt = Utils.findRequiredViewAsType(source, R.id.edt_txt_email_code, "field 'codeEdTxt'", EditText.class);
        target.reSendButton = Utils
            .findRequiredViewAsType(source, R.id.btn_email_resend_code, "field 'reSendButton'", Button.class);
        target.verifyButton = Utils
            .findRequiredViewAsType(source, R.id.btn_verify_email, "field 'verifyButton'", Button.class);
        target.validationsContainer = Utils.findRequiredViewAsType(source, R.id.validations_container, "field 'validationsContainer'", LinearLayout.class);
        // The clear button is looked up and cast in two steps because the same view also gets a
        // click handler, so the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.clear_email, "field 'clearEmailBtn' and method 'clearEmail'");
        target.clearEmailBtn = Utils.castView(view, R.id.clear_email, "field 'clearEmailBtn'", ImageButton.class);
        clearEmailView = view;
        // A debouncing listener filters rapid repeat clicks, so a quick double tap on the clear
        // button calls clearEmail once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearEmail();
            }
        });
    }

    @Override
    public void unbind() {
        LoginInfoEmailDelegate.ViewHolder target = this.target;
        // Fails on a second call because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call hits the check above.
        this.target = null;

        target.userContactMailText = null;
        target.editOrVerifyLabel = null;
        target.deleteButton = null;
        target.linLayEmailInfoContainer = null;
        target.edtTxtEmailEdit = null;
        target.containerEdtTxtEmailEdit = null;
        target.btnBackToVerify = null;
        target.btnEditEmailDone = null;
        target.emailEditingContainer = null;
        target.codeEdTxt = null;
        target.reSendButton = null;
        target.verifyButton = null;
        target.validationsContainer = null;
        target.clearEmailBtn = null;

        // Detaching the listener drops the view's reference to the anonymous listener, which in
        // turn refers to the holder.
        clearEmailView.setOnClickListener(null);
        clearEmailView = null;
    }
}
