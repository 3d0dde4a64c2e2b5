/*
 * View binding for a sign-up layout whose root is a RelativeLayout holding one required TextView.
 * bind looks the text view up by id and builds the binding, and getRoot returns the root passed
 * in.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvenex.android.R;

public final class SignUpNextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView nextText;

    public SignUpNextBinding(@NonNull RelativeLayout rootView, @NonNull TextView nextText) {
        this.rootView = rootView;
        this.nextText = nextText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignUpNextBinding bind(@NonNull View rootView) {

        int id = R.id.txt_vw_sign_up_frag_next;
        TextView nextText = rootView.findViewById(id);
        // A missing view fails at once with a NullPointerException naming the id's resource name,
        // rather than producing a binding with a null field.
        if (nextText == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast throws ClassCastException if the given root is not a RelativeLayout.
        return new SignUpNextBinding((RelativeLayout) rootView, nextText);
    }
}
