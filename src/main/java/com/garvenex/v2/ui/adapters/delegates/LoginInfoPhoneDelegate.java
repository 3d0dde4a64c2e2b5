/*
 * Renders one phone-number row of a RecyclerView list of ContactItem objects and turns taps on it
 * into calls on a PhoneActions listener. bindViewHolder sets the formatted number and the label,
 * then picks display mode or edit mode from the item's editing flag, and finally decides whether
 * the delete button shows. That choice depends on how many items carry a phone and on whether the
 * listener allows editing. In edit mode, the country resolved from the phone's short code goes
 * into the delegate-wide country field, which the Done handler later reads to build the PhoneDto.
 * setListener must be called before binding, because binding and the click handlers call listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.widget.FormattedPhoneField;

import java.util.Collection;
import java.util.List;

import unnamed.ContactItem;
import unnamed.CountryCode;
import unnamed.DefaultCountryProvider;
import unnamed.PhoneDto;
import androidx.core.content.ContextCompat;
import unnamed.AdapterDelegate;

public class LoginInfoPhoneDelegate implements AdapterDelegate<List<ContactItem>> {

    /**
     * Receives every user action from the rows; it is also asked during binding whether verified
     * phones may be edited.
     */
    public PhoneActions listener;

    /**
     * One field shared by all holders of this delegate, overwritten by each edit-mode bind, so the
     * Done handler sees the country from the most recent such bind.
     */
    public CountryCode country;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_info_phone, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * A verified phone gets the orange label, and any other phone gets grey3.
     */
    public final int getLabelColor(boolean verified, Context context) {
        return verified ? ContextCompat.getColor(context, R.color.orange) : ContextCompat.getColor(context, R.color.android_grey3);
    }

    /**
     * Counts only items that are non-null and have a phone. For example, a list with one phone
     * item and one email item counts 1 and hides the button, while two phone items count 2 and
     * show it. An empty list leaves the visibility from the previous bind untouched.
     */
    public final void updateDeleteButton(List<ContactItem> contacts, ViewHolder holder) {
        if (!contacts.isEmpty()) {
            Collection<ContactItem> filteredContacts = Collections2.filter(contacts, contactItem -> contactItem != null && contactItem.getPhone() != null);
            if (filteredContacts.size() == 1) {
                holder.deletePhoneButton.setVisibility(View.GONE);
            } else {
                holder.deletePhoneButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean matches(List<ContactItem> items, int position) {
        // 306 is the view type of a login-info phone item
        return items.get(position).getType() == 306;
    }

    @Override
    public void bindViewHolder(List<ContactItem> items, int position, RecyclerView.ViewHolder holder) {
        // The cast holds because createViewHolder always builds this ViewHolder type for items
        // that matches accepted.
        ViewHolder viewHolder = (ViewHolder) holder;
        ContactItem phoneItem = items.get(position);
        if (phoneItem != null) {
            String formattedPhone = DefaultCountryProvider.formatPhone(phoneItem.getPhone());
            viewHolder.userContactPhoneText.setText(formattedPhone);
            bindLabel(viewHolder, phoneItem);
            bindEditState(items, position, viewHolder, phoneItem);
            // The colour is set after bindLabel, which sets only text and clickability, so both
            // steps together give the verified or unverified look.
            viewHolder.label.setTextColor(getLabelColor(phoneItem.getPhone().isVerified(), viewHolder.label.getContext()));
            viewHolder.bindClickListeners(phoneItem);
        }
        // This runs even for a null item, so the delete button still reflects the list-wide phone
        // count.
        updateDeleteButton(items, viewHolder);
        if (phoneItem != null && phoneItem.getPhone() != null) {
            // The check runs after updateDeleteButton so that it can override a visible button. A
            // verified phone stays undeletable whenever the listener reports editing is not
            // allowed.
            if (phoneItem.getPhone().isVerified() && !listener.canEditPhone()) {
                viewHolder.deletePhoneButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Nothing is touched when countryCode is null, so the area code, flag and field keep whatever
     * a previous bind of this recycled holder showed.
     */
    public final void bindCountry(CountryCode countryCode, String phoneNumber, ViewHolder viewHolder) {
        if (countryCode != null) {
            // The dial code is shown with a leading plus, so a dial code of 44 becomes +44.
            viewHolder.txtVwAreaCode.setText(String.format("+%s", countryCode.getDialCode()));
            viewHolder.editPhoneEdTxt.setPhoneCodeFormatter(countryCode.getShortCode());
            // The old watcher is removed before setText, so inserting the stored number does not
            // run a watcher built for a different original number.
            viewHolder.editPhoneEdTxt.removeTextChangedListener(viewHolder.phoneWatcher);
            viewHolder.editPhoneEdTxt.setText(phoneNumber);
            // Each bind in edit mode replaces the watcher added by the previous bind of this holder.
            addPhoneWatcher(phoneNumber, viewHolder);
            viewHolder.imgVwFlag.setImageResource(countryCode.getFlagResId());
        }
    }

    /**
     * Only an unverified label is clickable and enabled, which makes onLabelClick reachable only
     * for unverified phones.
     */
    public final void bindLabel(ViewHolder viewHolder, ContactItem phoneItem) {
        if (phoneItem.getPhone().isVerified()) {
            viewHolder.label.setText(R.string.msg_info_verified);
            viewHolder.label.setClickable(false);
            viewHolder.label.setEnabled(false);
        } else {
            viewHolder.label.setText(R.string.btn_edit);
            viewHolder.label.setClickable(true);
            viewHolder.label.setEnabled(true);
        }
    }

    public final void bindEditState(List<ContactItem> items, int position, ViewHolder viewHolder, ContactItem phoneItem) {
        if (phoneItem.isEditing()) {
            viewHolder.phoneInfoContainer.setVisibility(View.GONE);
            viewHolder.verificationContainer.setVisibility(View.GONE);
            viewHolder.editPhoneLayout.setVisibility(View.VISIBLE);
            // The number and short code are read from items at position, which is the same object
            // as phoneItem.
            String number = items.get(position).getPhone().getNumber();
            // If the short code does not resolve, country is null and the Done handler reads it.
            country = CountryCode.fromCode(items.get(position).getPhone().getCountryShortCode());
            bindCountry(country, number, viewHolder);
        } else {
            // Verification controls appear only in display mode and only for an unverified phone.
            // Edit mode always hides them.
            viewHolder.phoneInfoContainer.setVisibility(View.VISIBLE);
            viewHolder.editPhoneLayout.setVisibility(View.GONE);
            viewHolder.verificationContainer.setVisibility(phoneItem.getPhone().isVerified() ? View.GONE : View.VISIBLE);
        }
    }

    public void setListener(PhoneActions listener) {
        this.listener = listener;
    }

    /**
     * Callbacks the rows fire; canEditPhone is polled during binding rather than on a click.
     */
    public interface PhoneActions {

        void updatePhone(final PhoneDto phoneDto);

        void verifyCode(final ContactItem phone, final String code);

        void resendCode(final ContactItem phone);

        void deletePhone(final ContactItem phone);

        void onEditEmail(final ContactItem phone);

        void onBackToVerify(final ContactItem phone);

        void changeAreaCode(final ContactItem phone);

        boolean canEditPhone();
    }

    /**
     * Builds a new watcher that captures the original number, stores it on the holder so the next
     * bind can remove it, and attaches it to the field.
     */
    public final void addPhoneWatcher(String phone, ViewHolder viewHolder) {
        viewHolder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares the full field text with the number the row was bound with. If the
                // bound number is 5551234 and the user types 5551235, Done is enabled at full
                // opacity; typing back to 5551234 disables it again.
                if (phone.equals(viewHolder.editPhoneEdTxt.getText().toString())) {
                    viewHolder.disableDoneButton();
                } else {
                    viewHolder.editPhoneDoneBtn.setEnabled(true);
                    viewHolder.editPhoneDoneBtn.setAlpha(1f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        viewHolder.editPhoneEdTxt.addTextChangedListener(viewHolder.phoneWatcher);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_contact_phone_text)
        public TextView userContactPhoneText;

        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.delete_phone_button)
        public ImageView deletePhoneButton;

        @BindView(R.id.verification_container)
        public View verificationContainer;

        @BindView(R.id.btn_resend_phone_code)
        public Button resendPhoneCodeButton;

        @BindView(R.id.btn_verify_phone)
        public Button verifyPhoneBtn;

        @BindView(R.id.edt_txt_phone_code)
        public EditText phoneCodeEdtTxt;

        @BindView(R.id.phone_info_container)
        public View phoneInfoContainer;

        @BindView(R.id.edit_phone_layout)
        public View editPhoneLayout;

        @BindView(R.id.btn_back_to_verify)
        public Button backToVerifyBtn;

        @BindView(R.id.btn_edit_phone_done)
        public Button editPhoneDoneBtn;

        @BindView(R.id.ed_txt_phone)
        public FormattedPhoneField editPhoneEdTxt;

        @BindView(R.id.img_vw_flag)
        public ImageView imgVwFlag;

        @BindView(R.id.txt_vw_area_code)
        public TextView txtVwAreaCode;

        @BindView(R.id.lin_lay_area_code_container)
        public View areaCodeContainer;

        /**
         * The watcher most recently attached by addPhoneWatcher; bindCountry removes it before the
         * field's text is replaced.
         */
        private TextWatcher phoneWatcher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onResendClick(final ContactItem phone, final View view) {
            listener.resendCode(phone);
        }

        private void onVerifyClick(final ContactItem phone, final View view) {
            // An empty code is never sent. Instead the field takes focus and shows the empty-field
            // error.
            if (!phoneCodeEdtTxt.getText().toString().isEmpty()) {
                listener.verifyCode(phone, phoneCodeEdtTxt.getText().toString());
            } else {
                phoneCodeEdtTxt.requestFocus();
                phoneCodeEdtTxt.setError(GarveNexApplication.getInstance().getString(R.string.msg_error_empty_field));
            }
        }

        private void onDeleteClick(final ContactItem phone, final View view) {
            listener.deletePhone(phone);
        }

        private void onLabelClick(final ContactItem phone, final View view) {
            listener.onEditEmail(phone);
        }

        private void onBackClick(final ContactItem phone, final View view) {
            listener.onBackToVerify(phone);
        }

        private void onDoneClick(final View view) {
            // Done is disabled before validation. If the number is rejected it stays disabled
            // until the next text change re-enables it, and a valid submit cannot be tapped twice.
            disableDoneButton();
            if (isPhoneValid()) {
                PhoneDto phone = new PhoneDto();
                phone.setNumber(editPhoneEdTxt.getText().toString());
                // A null delegate-wide country yields a null country short code in the PhoneDto.
                phone.setCountryShortCode(country != null ? country.getShortCode() : null);
                listener.updatePhone(phone);
            }
        }

        private void onAreaCodeClick(final ContactItem phone, final View view) {
            listener.changeAreaCode(phone);
        }

        public final void disableDoneButton() {
            editPhoneDoneBtn.setEnabled(false);
            editPhoneDoneBtn.setAlpha(0.5f);
        }

        /**
         * Listeners are replaced on every bind, so a recycled holder always acts on the item it
         * currently shows. The Done listener takes no item and reads the field and the shared
         * country instead.
         */
        public void bindClickListeners(final ContactItem phoneItem) {
            resendPhoneCodeButton.setOnClickListener(view -> onResendClick(phoneItem, view));
            verifyPhoneBtn.setOnClickListener(view -> onVerifyClick(phoneItem, view));
            deletePhoneButton.setOnClickListener(view -> onDeleteClick(phoneItem, view));
            label.setOnClickListener(view -> onLabelClick(phoneItem, view));
            backToVerifyBtn.setOnClickListener(view -> onBackClick(phoneItem, view));
            editPhoneDoneBtn.setOnClickListener(view -> onDoneClick(view));
            areaCodeContainer.setOnClickListener(view -> onAreaCodeClick(phoneItem, view));
        }

        /**
         * An empty field or one the phone field reports as invalid sets the phone error and takes
         * focus. Only then is false returned.
         */
        public final boolean isPhoneValid() {
            boolean isValid = true;
            if (editPhoneEdTxt.getText().toString().isEmpty() || !editPhoneEdTxt.isValid()) {
                editPhoneEdTxt.setError(editPhoneEdTxt.getContext().getString(R.string.msg_error_phone));
                editPhoneEdTxt.requestFocus();
                isValid = false;
            }
            return isValid;
        }
    }
}
