/*
 * View binding for the information-changed dialog layout. inflate() builds the view tree from the
 * layout resource, and bind() finds the message and title TextViews under its root. The binding
 * keeps the root ConstraintLayout and both text views, and bind() throws if either view is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class InformationChangedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView messageText;

    public final TextView titleText;

    public InformationChangedBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InformationChangedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InformationChangedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind() gets the layout's own
        // root and not the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_information_changed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformationChangedBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the view being looked
        // for, so the exception below names that view.
        missingId: {
            id = R.id.txt_message;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new InformationChangedBinding((ConstraintLayout) rootView, messageText,
                    titleText);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
