/*
 * A dialog built from fixed texts and a header resource, whose views are filled in onCreate.
 * Builder collects the values, and build() creates and shows the dialog at once; the listener
 * setters can still be called afterwards because each button's handler reads its listener only
 * when tapped, and dismisses the dialog when none is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * A message dialog with a coloured header, a title, a message and up to two buttons. The Builder
 * shows it as it builds it; the caller then sets what each button does.
 */
public class CustomDialog extends Dialog {
    private final int headerBackground;
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public CustomDialog(Context context, int headerBackground, String title, String message,
                        String positiveText, String negativeText) {
        super(context);
        this.headerBackground = headerBackground;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        View header = findViewById(R.id.vw_dialog_header);
        // A header resource of 0, the Builder default, keeps the layout's own background.
        if (headerBackground != 0) {
            header.setBackgroundResource(headerBackground);
        }
        bindText(R.id.txt_vw_dialog_title, title);
        bindText(R.id.txt_vw_dialog_message, message);
        Button positive = findViewById(R.id.btn_dialog_positive);
        // Button texts follow the same visibility rule, so giving only a positive text yields a
        // single-button dialog.
        bindText(R.id.btn_dialog_positive, positiveText);
        // Once a listener is set, a tap no longer dismisses; the listener must call dismiss itself
        // if the dialog should close.
        positive.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            } else {
                dismiss();
            }
        });
        Button negative = findViewById(R.id.btn_dialog_negative);
        bindText(R.id.btn_dialog_negative, negativeText);
        negative.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Shared by title, message and both buttons: sets the text and shows the view only when the
     * text is non-null and non-empty.
     */
    private void bindText(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces any earlier listener; passing null restores the default dismiss on tap.
     */
    public void setOnPositiveClickListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    public void setOnNegativeClickListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public static class Builder {
        private final Context context;
        private int headerBackground;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A drawable or colour resource for the header.
         */
        public Builder setHeaderBackground(int headerBackground) {
            this.headerBackground = headerBackground;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Creates the dialog and shows it.
         */
        public CustomDialog build() {
            // Every call creates and shows a new dialog, so calling build twice shows two.
            CustomDialog dialog = new CustomDialog(context, headerBackground, title, message, positiveText, negativeText);
            dialog.show();
            return dialog;
        }
    }
}
