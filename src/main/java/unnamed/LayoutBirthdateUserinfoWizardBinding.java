/*
 * Binding for a layout whose root is itself its only TextView, so no child lookups are needed:
 * inflate builds the view and bind wraps it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.Objects;

public final class LayoutBirthdateUserinfoWizardBinding implements ViewBinding {
    public final TextView root;

    public final TextView textView;

    /**
     * Both arguments are the same TextView when the binding comes from bind.
     */
    public LayoutBirthdateUserinfoWizardBinding(TextView rootView,
                                                TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it; the layout
     * is always inflated with attachToRoot false.
     */
    public static LayoutBirthdateUserinfoWizardBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_birthdate_userinfo_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBirthdateUserinfoWizardBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the layout root is not a TextView; there is no
        // missing-view path here.
        TextView textView = (TextView) rootView;
        // The root doubles as textView, so both fields reference one view.
        return new LayoutBirthdateUserinfoWizardBinding(textView, textView);
    }
}
