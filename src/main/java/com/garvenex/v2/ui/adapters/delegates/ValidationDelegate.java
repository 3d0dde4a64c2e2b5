/*
 * Shows a code entry row for a product list, with a validate button, an edit button and a send
 * action on the keyboard. matches picks the row by product type, and bindViewHolder wires the
 * controls to the bound product. Validating by button or by keyboard both read the text field,
 * store the text in the shared code field and call ValidationListener.onValidate. The edit button
 * calls onEdit.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.Product;
import unnamed.AdapterDelegate;

public class ValidationDelegate implements AdapterDelegate<List<? extends Product>> {

    /**
     * Set at construction and called on every control event.
     */
    public ValidationListener listener;
    /**
     * Last code sent for validation, shared by all holders of this delegate. It stays null until
     * the first validate.
     */
    public String code;

    /**
     * The listener is expected to be non-null, because the handlers call it without checking.
     */
    public ValidationDelegate(@NonNull ValidationListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.layout_validation_codes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(@NonNull List<? extends Product> items, int position) {
        // item type of the phone validation row
        return items.get(position).getType() == 114;
    }

    @Override
    public void bindViewHolder(@NonNull final List<? extends Product> items, final int position, @NonNull final RecyclerView.ViewHolder holder) {
        final ViewHolder vh = (ViewHolder) holder;
        // The handlers capture this product, so validation reports the product that was at this
        // position when the row was bound.
        final Product product = items.get(position);

        vh.bindClickListeners(product);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ed_txt_phone_code)
        public EditText mEdTxtPhoneCode;

        @BindView(R.id.btn_validate)
        public Button mBtnValidate;

        @BindView(R.id.btn_edit)
        public Button mBtnEdit;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindClickListeners(@NonNull final Product product) {
            this.mBtnValidate.setOnClickListener(view -> onValidateClick(product, view));
            // Edit doesn't depend on the product, so a method reference is enough.
            this.mBtnEdit.setOnClickListener(this::onEditClick);

            this.mEdTxtPhoneCode.setOnEditorActionListener((view, actionId, event) -> onEditorAction(product, view, actionId, event));
        }

        private void onValidateClick(@NonNull Product product, View view) {
            // Empty input gives an empty string, which is still passed to onValidate. No format
            // check is done here.
            code = mEdTxtPhoneCode.getText().toString();
            listener.onValidate(product, code);
        }

        private void onEditClick(View view) {
            listener.onEdit();
        }

        private boolean onEditorAction(@NonNull Product product, TextView view, int actionId, KeyEvent keyEvent) {
            boolean stop = false;
            // Only the send action validates. For example, IME_ACTION_DONE returns false so
            // default handling continues, while IME_ACTION_SEND submits the code and returns true
            // to consume the event.
            if(actionId  == EditorInfo.IME_ACTION_SEND){
                code = mEdTxtPhoneCode.getText().toString();
                listener.onValidate(product, code);
                stop = true;
            }
            return stop;
        }
    }

    public interface ValidationListener{
        void onValidate(@NonNull final Product product, @NonNull final String code);
        void onEdit();
    }
}
