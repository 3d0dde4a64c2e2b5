/*
 * A dialog fragment with no arguments. At view creation it fills its binding with the chain-link
 * image, the connected heading and the payout message, and it closes itself when the OK button is
 * tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.garvenex.android.R;

/** The payout screen's notice that the Stripe account is connected (dialog_stripe_successfully_connected). */
public final class StripeSuccessDialog extends DialogFragment {

    public static StripeSuccessDialog newInstance() {
        return new StripeSuccessDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the root is returned for the fragment to place, not
        // added here.
        SuccessfullyConnectedDialogBinding binding = SuccessfullyConnectedDialogBinding.inflate(inflater, container, false);
        binding.imgVwStripeConnectedWarning.setImageResource(R.drawable.ic_sp_link_chain);
        binding.txtStripeConnectedHeading.setText(R.string.stripe_connected);
        binding.txtVwStripeConnectedMessage.setText(R.string.lbl_sp_payout_stripe_connected_message);
        binding.btnSwConnectedOk.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
