/*
 * Renders email contact rows inside a RecyclerView list of ContactItem. The adapter first calls
 * matches to claim rows by type, then createViewHolder to inflate a row, then bindViewHolder to
 * fill it. bindViewHolder switches each row between a display mode and an editing mode, shows the
 * verification-code area for unverified addresses, and sets when the delete button appears. Text
 * watchers on the edit field turn the Done and clear buttons on and off. Every user action goes to
 * an EmailActionListener. setListener must be called before any verified row is bound, because
 * binding calls canDeleteEmail on it.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.Collection;
import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.AdapterDelegate;
import unnamed.ContactItem;
import unnamed.GarveNexUtils;

public class LoginInfoEmailDelegate implements AdapterDelegate<List<ContactItem>> {

    /**
     * Receives each row action together with its ContactItem. canDeleteEmail is asked during
     * binding whether verified addresses may show a delete button.
     */
    public interface EmailActionListener {

        void onDeleteEmail(ContactItem contactItem);

        void onSaveEmail(ContactItem contactItem, String newEmail);

        void onResendCode(ContactItem contactItem);

        void onEditEmail(ContactItem contactItem);

        void onVerifyCode(ContactItem contactItem, String code);

        void onBackToVerify(ContactItem contactItem);

        boolean canDeleteEmail();
    }

    /**
     * Null until setListener is called. Click handlers and the verified-row check in
     * bindViewHolder use it without a null check.
     */
    public EmailActionListener listener;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_login_info_email, parent, false);
        return new LoginInfoEmailDelegate.ViewHolder(view);
    }

    /**
     * Gives the label colour: orange when the address is verified, grey when it is not.
     */
    public final int getEditorColor(boolean isVerified, Context context) {
        return isVerified ? ContextCompat.getColor(context, R.color.orange)
                : ContextCompat.getColor(context, R.color.android_grey3);
    }

    /**
     * Counts the items whose contact is non-null and hides the delete button when exactly one is
     * left. Example: items [A, null, B with a null contact] give a count of 1, so the button is
     * GONE. An empty list leaves the visibility unchanged.
     */
    public final void updateDeleteButton(List<ContactItem> items, ViewHolder holder) {
        if (!items.isEmpty()) {
            Collection<ContactItem> contacts = Collections2
                    .filter(items, contactItem -> contactItem != null && contactItem.getContact() != null);
            if (contacts.size() == 1) {
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean matches(List<ContactItem> items, int position) {
        // 406 is the item type of e-mail entries
        return items.get(position).getType() == 406;
    }

    @Override
    public void bindViewHolder(List<ContactItem> items, int position, RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ContactItem item = items.get(position);
        // Requires that the item at this position and its contact are both non-null.
        String originalEmail = items.get(position).getContact().getEmail();
        // Holders are recycled, so a code typed into another row is cleared here.
        holder.codeEdTxt.setText("");

        EditText edtTxtEmailEdit = holder.edtTxtEmailEdit;
        if (item != null) {
            holder.userContactMailText.setText(item.getContact().getEmail());
            if (item.getContact().isVerified()) {
                holder.editOrVerifyLabel.setText(R.string.msg_info_verified);
                holder.editOrVerifyLabel.setClickable(false);
            } else {
                holder.editOrVerifyLabel.setText(R.string.btn_edit);
                holder.editOrVerifyLabel.setClickable(true);
            }
            if (item.isEditing()) {
                // Editing mode hides the info and verification areas and shows the editor, filled
                // with the current address.
                holder.linLayEmailInfoContainer.setVisibility(View.GONE);
                holder.validationsContainer.setVisibility(View.GONE);
                holder.emailEditingContainer.setVisibility(View.VISIBLE);
                // The earlier watcher is removed before setText, so filling in the field does not
                // run a comparison against a stale address.
                edtTxtEmailEdit.removeTextChangedListener(holder.emailEditWatcher);
                edtTxtEmailEdit.setText(originalEmail);
                // Replaces the watcher from an earlier bind, so only the current original address
                // is compared against.
                addEmailEditWatcher(holder, originalEmail, edtTxtEmailEdit);
            } else {
                holder.linLayEmailInfoContainer.setVisibility(View.VISIBLE);
                holder.emailEditingContainer.setVisibility(View.GONE);
                // The verification-code area appears only for unverified addresses that are not
                // being edited.
                holder.validationsContainer.setVisibility(item.getContact().isVerified() ? View.GONE : View.VISIBLE);
            }
            holder.editOrVerifyLabel.setTextColor(
                    getEditorColor(item.getContact().isVerified(), holder.editOrVerifyLabel.getContext()));
            holder.setupClickListeners(item);
        }

        // Sets the delete button's visibility from the count. The check below can still hide it on
        // verified rows.
        updateDeleteButton(items, holder);

        // Example: two emails, one of them verified, and canDeleteEmail returns false. The
        // verified row hides its delete button while the other row keeps it.
        if (item != null && (item.getContact() != null && item.getContact().isVerified()) && !listener.canDeleteEmail()) {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Shows the clear button only while the edit field holds text. For example, clearEmail
        // empties the field and so hides the button.
        edtTxtEmailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    holder.clearEmailBtn.setVisibility(View.VISIBLE);
                } else {
                    holder.clearEmailBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void addEmailEditWatcher(ViewHolder holder, String originalEmail, EditText edtTxtEmailEdit) {
        holder.emailEditWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (originalEmail.equals(edtTxtEmailEdit.getText().toString())) {
                    holder.disableDoneButton();
                } else {
                    holder.btnEditEmailDone.setEnabled(true);
                    holder.btnEditEmailDone.setAlpha(1.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtTxtEmailEdit.addTextChangedListener(holder.emailEditWatcher);
    }

    /**
     * A non-static inner class, so its click handlers can reach the delegate's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_contact_mail_text)
        public TextView userContactMailText;
        @BindView(R.id.txt_vw_edit_or_verify_label)
        public TextView editOrVerifyLabel;
        @BindView(R.id.deleteButton)
        public ImageView deleteButton;
        @BindView(R.id.lin_lay_email_info_container)
        public LinearLayout linLayEmailInfoContainer;
        @BindView(R.id.container_edt_txt_email_edit)
        public TextInputLayout containerEdtTxtEmailEdit;
        @BindView(R.id.edt_txt_email_edit)
        public EditText edtTxtEmailEdit;
        @BindView(R.id.btn_verify_email)
        public Button verifyButton;
        @BindView(R.id.btn_email_resend_code)
        public Button reSendButton;
        @BindView(R.id.btn_back_to_verify)
        public Button btnBackToVerify;
        @BindView(R.id.btn_edit_email_done)
        public Button btnEditEmailDone;
        @BindView(R.id.edt_txt_email_code)
        public EditText codeEdTxt;
        @BindView(R.id.email_editing_container)
        public RelativeLayout emailEditingContainer;
        @BindView(R.id.validations_container)
        public LinearLayout validationsContainer;
        @BindView(R.id.clear_email)
        public ImageButton clearEmailBtn;

        /**
         * The watcher from the latest editing-mode bind; null until a row is bound in editing
         * mode.
         */
        private TextWatcher emailEditWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Setting empty text also triggers the watchers, which hide the clear button and re-check
         * the Done state.
         */
        @OnClick(R.id.clear_email)
        public void clearEmail() {
            edtTxtEmailEdit.setText("");
        }

        /**
         * The half alpha makes the disabled Done button look greyed out.
         */
        public void disableDoneButton() {
            btnEditEmailDone.setEnabled(false);
            btnEditEmailDone.setAlpha(0.5f);
        }

        /**
         * Each lambda captures this bind's item, so rebinding replaces the handlers. Verified rows
         * skip the label handler, and their label was already made non-clickable during bind.
         */
        public void setupClickListeners(ContactItem contactItem) {
            reSendButton.setOnClickListener(v -> onResendClick(contactItem, v));
            verifyButton.setOnClickListener(v -> onVerifyClick(contactItem, v));
            if (!contactItem.getContact().isVerified()) {
                editOrVerifyLabel.setOnClickListener(v -> onEditClick(contactItem, v));
            }
            deleteButton.setOnClickListener(v -> onDeleteClick(contactItem, v));
            btnBackToVerify.setOnClickListener(v -> onBackClick(contactItem, v));
            btnEditEmailDone.setOnClickListener(v -> onSaveEmailClick(contactItem, v));
        }

        private void onResendClick(ContactItem contactItem, View v) {
            listener.onResendCode(contactItem);
        }

        /**
         * The code goes to the listener only when it is non-empty. Otherwise the field takes focus
         * and shows an empty-field error.
         */
        private void onVerifyClick(ContactItem contactItem, View v) {
            if (!codeEdTxt.getText().toString().isEmpty()) {
                listener.onVerifyCode(contactItem, codeEdTxt.getText().toString());
            } else {
                codeEdTxt.requestFocus();
                codeEdTxt.setError(GarveNexApplication.getInstance().getString(R.string.msg_error_empty_field));
            }
        }

        private void onEditClick(ContactItem contactItem, View v) {
            // Editing starts with unchanged text, so Done stays disabled until the address is
            // changed.
            disableDoneButton();
            listener.onEditEmail(contactItem);
        }

        private void onDeleteClick(ContactItem contactItem, View v) {
            listener.onDeleteEmail(contactItem);
        }

        private void onBackClick(ContactItem contactItem, View v) {
            listener.onBackToVerify(contactItem);
        }

        private void onSaveEmailClick(ContactItem contactItem, View v) {
            // The new address is sent to the listener only after it passes the email check.
            if (validateEmail()) {
                listener.onSaveEmail(contactItem, edtTxtEmailEdit.getText().toString());
            }
        }

        /**
         * Returns false for an invalid address and, as a side effect, puts an error on the edit
         * field and focuses it.
         */
        public final boolean validateEmail() {
            boolean result = true;
            String email = edtTxtEmailEdit.getText().toString();
            if (!GarveNexUtils.isValidEmail(email)) {
                edtTxtEmailEdit.setError(edtTxtEmailEdit.getContext().getString(R.string.msg_error_email));
                edtTxtEmailEdit.requestFocus();
                result = false;
            }
            return result;
        }
    }

    public void setListener(EmailActionListener listener) {
        this.listener = listener;
    }
}
