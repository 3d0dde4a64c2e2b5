/*
 * Binds the views of the dialog_message layout. bind casts the given root to LinearLayout, uses it
 * as both rootView and rootMessage, and looks up the message field and the cancel and send buttons
 * by id. inflate inflates the layout and passes the result to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of dialog_message (the queue screen's message-to-a-line dialog). */
public final class MessageDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The same object as rootView, because the layout's root is itself the message container.
     */
    @NonNull
    public final LinearLayout rootMessage;
    @NonNull
    public final EditText etxtMessage;
    @NonNull
    public final Button btnMessageCancel;
    @NonNull
    public final Button btnMessageSend;

    private MessageDialogBinding(LinearLayout rootView, LinearLayout rootMessage, EditText etxtMessage, Button btnMessageCancel, Button btnMessageSend) {
        this.rootView = rootView;
        this.rootMessage = rootMessage;
        this.etxtMessage = etxtMessage;
        this.btnMessageCancel = btnMessageCancel;
        this.btnMessageSend = btnMessageSend;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's own layout parameters are not resolved here; whatever
        // attaches the view supplies its container.
        return bind(inflater.inflate(R.layout.dialog_message, null, false));
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        // findViewById returns null for an id the layout lacks, leaving that field null despite
        // @NonNull, and a root that is not a LinearLayout throws ClassCastException.
        return new MessageDialogBinding((LinearLayout) rootView,
                (LinearLayout) rootView,
                rootView.findViewById(R.id.etxt_message),
                rootView.findViewById(R.id.btn_message_cancel),
                rootView.findViewById(R.id.btn_message_send));
    }
}
