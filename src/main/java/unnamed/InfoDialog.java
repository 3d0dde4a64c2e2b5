/*
 * Builds a one-button alert dialog. The Builder gathers the title, message, button text and cancel
 * listener, and build creates the dialog and wires its positive button to onButtonClicked. That
 * method forwards the click to a View listener, which may be set on the dialog after it is built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with a title, a text and one button. The button closes the dialog; a click listener
 * set on it runs first.
 */
public class InfoDialog extends AlertDialog {

    /**
     * Optional. Read at click time, so setting it after build still takes effect.
     */
    private View.OnClickListener buttonClickListener;

    protected InfoDialog(Context context) {
        super(context);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    private void onButtonClicked(DialogInterface dialog, int which) {
        if (buttonClickListener != null) {
            // Adapts the DialogInterface callback to a View listener by passing the button for
            // which. AlertDialog dismisses the dialog itself once this handler returns.
            buttonClickListener.onClick(getButton(which));
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private CharSequence buttonText;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /** Same as setDescription. */
        public Builder setMessage(CharSequence message) {
            return setDescription(message);
        }

        public Builder setButtonText(CharSequence buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public InfoDialog build() {
            InfoDialog dialog = new InfoDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(description);
            // With no button text set, the platform's OK string is used.
            CharSequence text = buttonText != null ? buttonText : context.getString(android.R.string.ok);
            // The method reference is bound to this dialog instance, so it reads the listener
            // later set on that same dialog.
            dialog.setButton(BUTTON_POSITIVE, text, dialog::onButtonClicked);
            // May be null, in which case cancelling runs no callback.
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }

        /** Same as build. */
        public InfoDialog create() {
            return build();
        }
    }
}
