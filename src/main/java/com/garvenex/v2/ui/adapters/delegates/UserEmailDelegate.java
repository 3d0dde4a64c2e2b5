/*
 * Shows an e-mail entry in a contact information list, with a button that reports the entry to a
 * ContactActionListener. matches picks items by type. bindViewHolder sets the address text and
 * wires the button. It then looks at the next item in the list to decide whether the row's
 * separator shows.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ContactActions;
import unnamed.ContactItem;
import unnamed.AdapterDelegate;

public class UserEmailDelegate implements AdapterDelegate<List<ContactItem>> {

    /**
     * Read both when binding and when the button is clicked. If it is null at bind time, the
     * button gets no click handler.
     */
    public ContactActions.ContactActionListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.user_contact_information_email_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(@NonNull List<ContactItem> items, int position) {
        // item type of an e-mail entry
        return items.get(position).getType() == 403;
    }

    @Override
    public void bindViewHolder(@NonNull List<ContactItem> items,
                                 final int position, @NonNull RecyclerView.ViewHolder holder) {

        ViewHolder vh = (ViewHolder) holder;

        ContactItem contactItem = items.get(position);

        // A null list element leaves the text and click handler as the recycled holder last had
        // them, but the separator is still updated below.
        if (contactItem != null) {
            vh.userContactMailText.setText(contactItem.getValue());
            vh.bindEmailClick(contactItem);
        }

        // The result depends on the item at position + 1, so a row's separator is only correct if
        // the row is rebound when the following item changes.
        updateSeparatorVisibility(items, position, vh);

    }

    // The separator is shown only after the last e-mail entry when another kind of item follows
    public final void updateSeparatorVisibility( @NonNull List<ContactItem> items, int position, ViewHolder vh) {
        // Example with items [email, email, phone]: position 0 sees an e-mail next and hides the
        // separator. Position 1 sees a phone and shows it. Position 2 has no next item and hides
        // it. A null separator is left alone in both branches.
        int nextPosition = position + 1;
        if (nextPosition < items.size() && items.get(nextPosition).getType() != 403 && vh.emailSeparator != null) {
            vh.emailSeparator.setVisibility(View.VISIBLE);
        } else if (vh.emailSeparator != null) {
            vh.emailSeparator.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_contact_mail_text)
        public TextView userContactMailText;

        @BindView(R.id.user_contact_send_mail_button)
        public ImageView emailButton;

        @Nullable
        @BindView(R.id.user_logininfo_separator_email)
        public View emailSeparator;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindEmailClick(@NonNull final ContactItem contactItem) {
            if(listener != null){
                // The lambda captures this row's contactItem, so a click reports the item bound
                // last rather than one looked up at click time.
                emailButton.setOnClickListener((view -> onEmailClick(contactItem,view)));
            }
        }

        private void onEmailClick(@NonNull ContactItem contactItem, View view) {
            listener.onEmailClicked(contactItem);
        }
    }

}
