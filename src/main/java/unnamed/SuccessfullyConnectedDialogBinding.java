/*
 * Gives typed access to the views of the dialog_stripe_successfully_connected layout. inflate
 * creates the layout, and bind looks up each child by id and builds the holder. If any child is
 * missing, bind throws a NullPointerException naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class SuccessfullyConnectedDialogBinding implements ViewBinding {

    public final Button btnSwConnectedOk;
    /**
     * When built by bind, rootView and container hold the same root ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final ImageView imgVwStripeConnectedWarning;
    public final ConstraintLayout container;
    public final TextView txtStripeConnectedHeading;
    public final TextView txtVwStripeConnectedMessage;
    public final View vwSeparator;
    public final View vwSeparator1;

    public SuccessfullyConnectedDialogBinding(ConstraintLayout container, Button btnSwConnectedOk, ImageView imgVwStripeConnectedWarning,
                                              ConstraintLayout container1,
                                              TextView txtStripeConnectedHeading, TextView txtVwStripeConnectedMessage,
                                              View vwSeparator, View vwSeparator1) {
        this.rootView = container;
        this.btnSwConnectedOk = btnSwConnectedOk;
        this.imgVwStripeConnectedWarning = imgVwStripeConnectedWarning;
        this.container = container1;
        this.txtStripeConnectedHeading = txtStripeConnectedHeading;
        this.txtVwStripeConnectedMessage = txtVwStripeConnectedMessage;
        this.vwSeparator = vwSeparator;
        this.vwSeparator1 = vwSeparator1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent.
     */
    public static SuccessfullyConnectedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, so that bind gets the layout's root, and adds the
     * view by hand when asked. parent must be non-null when attachToParent is true, or addView
     * throws.
     */
    public static SuccessfullyConnectedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_stripe_successfully_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the view currently being looked up, so the exception names the first missing
     * one. The root must be a ConstraintLayout, because it is cast without a check.
     */
    public static SuccessfullyConnectedDialogBinding bind(View rootView) {
        int id = R.id.btn_sw_connected_ok;
        Button btnSwConnectedOk = rootView.findViewById(R.id.btn_sw_connected_ok);
        if (btnSwConnectedOk != null) {
            id = R.id.img_vw_stripe_connected_warning;
            ImageView imgVwStripeConnectedWarning = rootView.findViewById(R.id.img_vw_stripe_connected_warning);
            if (imgVwStripeConnectedWarning != null) {
                // The root itself serves as container and is not looked up by id.
                ConstraintLayout container = (ConstraintLayout) rootView;
                    id = R.id.txt_stripe_connected_heading;
                    TextView txtStripeConnectedHeading = rootView.findViewById(R.id.txt_stripe_connected_heading);
                    if (txtStripeConnectedHeading != null) {
                        id = R.id.txt_vw_stripe_connected_message;
                        TextView txtVwStripeConnectedMessage = rootView.findViewById(R.id.txt_vw_stripe_connected_message);
                        if (txtVwStripeConnectedMessage != null) {
                            id = R.id.vw_separator;
                            View vwSeparator = rootView.findViewById(R.id.vw_separator);
                            if (vwSeparator != null) {
                                id = R.id.vw_separator1;
                                View vwSeparator1 = rootView.findViewById(R.id.vw_separator1);
                                if (vwSeparator1 != null) {
                                    return new SuccessfullyConnectedDialogBinding((ConstraintLayout) rootView,
                                            btnSwConnectedOk, imgVwStripeConnectedWarning, container,
                                                txtStripeConnectedHeading, txtVwStripeConnectedMessage, vwSeparator, vwSeparator1);
                                }
                            }
                        }
                    }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the package-qualified
        // name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
