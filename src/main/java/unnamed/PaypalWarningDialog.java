/*
 * Shows a one-button alert whose message is the pending-requirements text inserted into a format
 * resource. newInstance stores the text in the fragment arguments and onCreateDialog reads it
 * back, so the text survives the fragment being recreated.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garvenex.android.R;

/**
 * The payout screen's PayPal warning: what the linked PayPal account still has to complete
 * (the requirements travel in the arguments).
 */
public final class PaypalWarningDialog extends DialogFragment {

    /**
     * Callers create the dialog here so that the arguments onCreateDialog reads are set.
     */
    public static PaypalWarningDialog newInstance(String requirements) {
        PaypalWarningDialog dialog = new PaypalWarningDialog();
        Bundle args = new Bundle();
        args.putString("requirements", requirements);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key give null, which is shown as an empty string rather
        // than as "null".
        String requirements = getArguments() == null ? null : getArguments().getString("requirements");
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.your_paypal_account_has_pending_requirements, requirements == null ? "" : requirements))
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
    }
}
