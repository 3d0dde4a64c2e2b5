/*
 * Gives typed access to the confirmation dialog's root row, its message and its two buttons.
 * inflate builds the view and hands it to bind, which looks up each child by id once, so callers
 * need no findViewById of their own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of dialog_confirm (the queue screen's confirmation of a mass action). */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtConfirmMessage;
    @NonNull
    public final Button btnConfirmCancel;
    @NonNull
    public final Button btnConfirmProceed;

    private ConfirmDialogBinding(LinearLayout rootView, TextView txtConfirmMessage, Button btnConfirmCancel, Button btnConfirmProceed) {
        this.rootView = rootView;
        this.txtConfirmMessage = txtConfirmMessage;
        this.btnConfirmCancel = btnConfirmCancel;
        this.btnConfirmProceed = btnConfirmProceed;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, for the
        // caller to place in a dialog.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // The root view must itself be the layout's LinearLayout, or the cast throws
        // ClassCastException.
        return new ConfirmDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.txt_confirm_message),
                rootView.findViewById(R.id.btn_confirm_cancel),
                rootView.findViewById(R.id.btn_confirm_proceed));
    }
}
