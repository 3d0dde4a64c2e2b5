/*
 * Holds the search field of a contacts list and forwards each text edit to a
 * ContactsSearchAdapter.OnTextChangedListener. Forwarding starts only after addTextWatcher is
 * called. Each call adds another watcher, so calling it twice reports every change twice. The
 * textChanged flag turns true at the first edit and nothing in this class resets it.
 */
package com.garvenex.v2.ui.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ContactsSearchAdapter;
import com.garvenex.android.R;

public class ContactsSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ed_txt_vw_friends_search)
    public EditText mEditText;

    /**
     * May be null, in which case edits are still recorded in textChanged but not forwarded.
     */
    public ContactsSearchAdapter.OnTextChangedListener listener;

    public boolean textChanged = false;

    public ContactsSearchViewHolder(View itemView, ContactsSearchAdapter.OnTextChangedListener l) {
        super(itemView);
        listener = l;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must be called once after construction: the constructor adds no watcher, and every call adds
     * another one.
     */
    public void addTextWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Set before the null checks, so isTextChanged reports edits even when no listener
                // is attached.
                textChanged = true;
                if (listener != null && s != null) {
                    // notifies the listener about the new text
                    listener.onTextChanged(s.toString());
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

    public boolean isTextChanged() {
        return textChanged;
    }

    public void requestSearchFocus() {
        mEditText.requestFocus();
    }

}
