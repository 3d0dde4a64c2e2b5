/*
 * Wraps an AlertDialog around a single-line EditText configured from the Builder. The buttons get
 * null handlers at creation and are rewired in an on-show listener. After that, the positive
 * button never closes the dialog by itself, so a confirm listener must call dismiss. build shows
 * the dialog at once; listeners can still be set afterwards because the click lambdas read the
 * fields when tapped.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog that asks for one line of text (a password, an address): title, message, the input
 * field and confirm/cancel buttons. The confirm and cancel listeners decide when it closes.
 */
public class InputDialog {

    private final AlertDialog dialog;
    /**
     * Exposed through getInputField so callers can read or change the typed text.
     */
    private final EditText inputField;
    private View.OnClickListener onConfirmListener;
    private View.OnClickListener onCancelListener;

    private InputDialog(Builder builder) {
        inputField = new EditText(builder.context);
        inputField.setSingleLine(true);
        inputField.setHint(builder.inputHint);
        if (builder.isPassword) {
            // The text class is combined with the password variation; only this combination masks
            // what is typed.
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (builder.inputText != null) {
            inputField.setText(builder.inputText);
        }
        // Zero or a negative value adds no length filter. setFilters replaces any filters the
        // field already had.
        if (builder.maxLength > 0) {
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        }
        // Null button handlers here; bindButtons attaches the real ones once the dialog is shown,
        // because getButton returns null before that.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setView(inputField)
                .setPositiveButton(builder.positiveText, null);
        // Without negative text there is no cancel button, and bindButtons then gets null for it.
        if (builder.negativeText != null) {
            alertBuilder.setNegativeButton(builder.negativeText, null);
        }
        dialog = alertBuilder.create();
        // bindButtons ignores its argument and works on the dialog field.
        dialog.setOnShowListener(this::bindButtons);
    }

    private void bindButtons(DialogInterface shown) {
        // Replacing the button's own listener stops AlertDialog's automatic dismiss. With no
        // confirm listener, tapping does nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setOnClickListener(v -> {
                // A cancel listener takes over closing the dialog; without one the button simply
                // dismisses.
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }

    public EditText getInputField() {
        return inputField;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        onConfirmListener = listener;
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        onCancelListener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String inputHint;
        private String inputText;
        private boolean isPassword;
        /**
         * Stays 0 unless set, which leaves the input unlimited.
         */
        private int maxLength;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * A password hides what is typed.
         */
        public Builder setInputHint(String inputHint, boolean isPassword) {
            this.inputHint = inputHint;
            this.isPassword = isPassword;
            return this;
        }

        public Builder setInputText(String inputText) {
            this.inputText = inputText;
            return this;
        }

        /** The most characters the input takes (none: no limit). */
        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        /**
         * Creates the dialog and shows it, as CustomDialog's builder does (its callers only wire
         * the buttons after building).
         */
        public InputDialog build() {
            InputDialog dialog = new InputDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
