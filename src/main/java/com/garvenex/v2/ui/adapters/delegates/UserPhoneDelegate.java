/*
 * Shows a phone entry in a contact information list, with call and SMS icons. matches picks items
 * by type. bindViewHolder formats the item's phone through DefaultCountryProvider and shows the
 * result. It then attaches click handlers that pass the item to the ContactActionListener. The
 * separator view is bound but never touched by the binding code.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.DefaultCountryProvider;
import unnamed.ContactActions;
import unnamed.ContactItem;
import unnamed.AdapterDelegate;

public class UserPhoneDelegate implements AdapterDelegate<List<ContactItem>> {

    /**
     * Read only when an icon is clicked, so it has to be set before the user taps.
     */
    public ContactActions.ContactActionListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.user_contact_information_phone_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(@NonNull List<ContactItem> items, int position) {
        // item type of a phone entry
        return items.get(position).getType() == 303;
    }

    @Override
    public void bindViewHolder(@NonNull List<ContactItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {

        ViewHolder vh = (ViewHolder) holder;

        ContactItem contactItem = items.get(position);

        // All three checks must pass before the text and handlers are set. An item with no phone
        // or no number leaves the holder showing whatever it was last bound with.
        if (contactItem != null && contactItem.getPhone() != null && contactItem.getPhone().getNumber() != null) {

            // The shown text is whatever DefaultCountryProvider returns for the phone, not the raw
            // number.
            String text = DefaultCountryProvider.format(contactItem.getPhone());

            vh.userContactPhoneNumberText.setText(text);
            vh.bindClickListeners(contactItem);

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_contact_phone_number_text)
        public TextView userContactPhoneNumberText;

        @BindView(R.id.user_contact_phone_call_icon)
        public ImageView userContactPhoneCallIcon;

        @BindView(R.id.user_contact_send_sms_icon)
        public ImageView userContactSendSmsIcon;

        @BindView(R.id.user_logininfo_separator_phone)
        public View userPhoneSeparator;

        public ViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

        }

        public void bindClickListeners(@NonNull final ContactItem contactItem) {
            // The handlers are set on every bind and capture this item, replacing those of the
            // previous item on a recycled holder.
            userContactSendSmsIcon.setOnClickListener(view -> onSmsClick(contactItem, view));
            userContactPhoneCallIcon.setOnClickListener(view -> onCallClick(contactItem, view));
        }

        private void onSmsClick(@NonNull ContactItem contactItem, View view) {
            listener.onSmsClicked(contactItem);
        }

        private void onCallClick(@NonNull ContactItem contactItem, View view) {
            listener.onCallClicked(contactItem);
        }
    }
}
