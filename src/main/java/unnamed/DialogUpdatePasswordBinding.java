/*
 * Binds the update-password dialog layout: the password field, its error line, and the cancel and
 * submit buttons, under a LinearLayout root. Both inflate forms end in bind. bind fetches each
 * child by id in a fixed order and throws as soon as one is absent, so any binding it returns has
 * every view non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * view binding for dialog_update_password: the new password field, its error line and the cancel
 * and submit buttons (UpdatePasswordDialog)
 */
public final class DialogUpdatePasswordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText tilUpdatePassword;
    public final TextView tvError;
    public final Button btnCancel;
    public final Button btnSubmit;

    public DialogUpdatePasswordBinding(LinearLayout rootView, EditText tilUpdatePassword, TextView tvError,
            Button btnCancel, Button btnSubmit) {
        this.rootView = rootView;
        this.tilUpdatePassword = tilUpdatePassword;
        this.tvError = tvError;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogUpdatePasswordBinding inflate(LayoutInflater inflater) {
        // Detached form: with no parent and attachToParent false, parent is never touched.
        return inflate(inflater, null, false);
    }

    public static DialogUpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps root as the layout's own view,
        // because passing true to inflate would return the parent instead. attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_update_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUpdatePasswordBinding bind(View rootView) {
        // id always holds the id being looked up, so the thrown message names exactly the missing
        // view. For example, if tv_error is absent, id is R.id.tv_error when the throw is reached.
        int id = R.id.til_update_password;
        EditText tilUpdatePassword = rootView.findViewById(id);
        if (tilUpdatePassword != null) {
            id = R.id.tv_error;
            TextView tvError = rootView.findViewById(id);
            if (tvError != null) {
                id = R.id.btn_cancel;
                Button btnCancel = rootView.findViewById(id);
                if (btnCancel != null) {
                    id = R.id.btn_submit;
                    Button btnSubmit = rootView.findViewById(id);
                    if (btnSubmit != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new DialogUpdatePasswordBinding((LinearLayout) rootView, tilUpdatePassword, tvError,
                                btnCancel, btnSubmit);
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
