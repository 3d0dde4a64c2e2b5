/*
 * View binding for a validation layout, holding typed references to its image, status texts, PIN
 * option text and clickable area. bind looks up each child by ID in a fixed order and throws on
 * the first one missing. The root view fills both rootView and constraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ValidationBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;
    public final ConstraintLayout rootView;
    public final TextView txtVwBeingValidated;
    public final TextView txtVwBeingValidatedMsg;
    public final TextView txtVwValidateUsingPin;
    public final View vwValidateUsingPinClickableArea;

    public ValidationBinding(ConstraintLayout rootView2, ImageView imageView2, ConstraintLayout constraintLayout2, TextView txtVwBeingValidated2, TextView txtVwBeingValidatedMsg2, TextView txtVwValidateUsingPin2, View vwValidateUsingPinClickableArea2) {
        this.rootView = rootView2;
        this.imageView = imageView2;
        this.constraintLayout = constraintLayout2;
        this.txtVwBeingValidated = txtVwBeingValidated2;
        this.txtVwBeingValidatedMsg = txtVwBeingValidatedMsg2;
        this.txtVwValidateUsingPin = txtVwValidateUsingPin2;
        this.vwValidateUsingPinClickableArea = vwValidateUsingPinClickableArea2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ValidationBinding bind(View rootView2) {
        // id is updated before each lookup so the exception can name whichever view was not found.
        int id = R.id.imageView;
        ImageView imageView2 = (ImageView) rootView2.findViewById(R.id.imageView);
        if (imageView2 != null) {
            // The root is cast only after the first child is found, and it must be a
            // ConstraintLayout.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView2;
            id = R.id.txt_vw_being_validated;
            TextView txtVwBeingValidated2 = (TextView) rootView2.findViewById(R.id.txt_vw_being_validated);
            if (txtVwBeingValidated2 != null) {
                id = R.id.txt_vw_being_validated_msg;
                TextView txtVwBeingValidatedMsg2 = (TextView) rootView2.findViewById(R.id.txt_vw_being_validated_msg);
                if (txtVwBeingValidatedMsg2 != null) {
                    id = R.id.txt_vw_validate_using_pin;
                    TextView txtVwValidateUsingPin2 = (TextView) rootView2.findViewById(R.id.txt_vw_validate_using_pin);
                    if (txtVwValidateUsingPin2 != null) {
                        id = R.id.vw_validate_using_pin_clickable_area;
                        // Looked up as a plain View, so any view type with this ID is accepted.
                        View vwValidateUsingPinClickableArea2 = rootView2.findViewById(R.id.vw_validate_using_pin_clickable_area);
                        if (vwValidateUsingPinClickableArea2 != null) {
                            // The same root object fills both the root and constraintLayout
                            // fields.
                            return new ValidationBinding(constraintLayout2, imageView2, constraintLayout2, txtVwBeingValidated2, txtVwBeingValidatedMsg2, txtVwValidateUsingPin2, vwValidateUsingPinClickableArea2);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. A missing txt_vw_being_validated_msg, for example,
        // leaves id at that ID, and getResourceName turns it into the full resource name shown in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
