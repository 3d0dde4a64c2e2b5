/*
 * Inflates the warning dialog layout and keeps direct references to its message text and its
 * confirm and dismiss buttons. inflate builds the layout with no parent, then bind looks up each
 * child by id and stores it. getRoot hands back the inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding for dialog_stripe_warning (StripeWarningDialogFragment). */
public final class DialogStripeWarningBinding implements ViewBinding {

    private final View rootView;
    public final Button btnConfirm;
    public final Button btnDismiss;
    public final TextView tvMessage;

    private DialogStripeWarningBinding(View rootView, Button btnConfirm, Button btnDismiss, TextView tvMessage) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDismiss = btnDismiss;
        this.tvMessage = tvMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogStripeWarningBinding inflate(LayoutInflater inflater) {
        // The view is inflated detached, with no parent and no attachment, so whoever shows it
        // must add it to a window or parent.
        return bind(inflater.inflate(R.layout.dialog_stripe_warning, null, false));
    }

    public static DialogStripeWarningBinding bind(View rootView) {
        // These lookups are not checked, so a layout without one of these ids leaves that field
        // null rather than failing here.
        return new DialogStripeWarningBinding(rootView, rootView.findViewById(R.id.btn_confirm),
                rootView.findViewById(R.id.btn_dismiss), rootView.findViewById(R.id.tv_message));
    }
}
