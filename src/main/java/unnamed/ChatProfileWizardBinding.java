/*
 * Holds the views of the chat profile wizard layout. inflate builds the layout unattached,
 * optionally adds it to the parent, and passes it to bind, which looks up the one required text
 * view and wraps it with the root. The same ConstraintLayout object is stored as both root and
 * layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class ChatProfileWizardBinding implements ViewBinding {
    public final ConstraintLayout layout;

    public final AppCompatTextView canChatText;

    public final ConstraintLayout root;

    public ChatProfileWizardBinding(ConstraintLayout root, ConstraintLayout layout, AppCompatTextView canChatText) {
        this.root = root;
        this.layout = layout;
        this.canChatText = canChatText;
    }

    public static ChatProfileWizardBinding bind(View view) {
        // The cast requires the bound view itself to be a ConstraintLayout; any other root type
        // fails here with a ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        AppCompatTextView canChatText = view.findViewById(R.id.txt_vw_spinner_can_chat);
        if (canChatText == null) {
            // Fails at bind time, naming the missing resource ID, so a layout without this text
            // view is caught immediately.
            throw new NullPointerException(("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.txt_vw_spinner_can_chat))));
        } else {
            return new ChatProfileWizardBinding((ConstraintLayout) view, layout, canChatText);
        }
    }

    public static ChatProfileWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean z) {
        // attachToRoot is false so the parent only supplies layout params; attaching is decided by
        // z, and parent must be non-null when z is true.
        View inflate = inflater.inflate(R.layout.layout_chat_profile_wizard, parent, false);
        if (z) {
            parent.addView(inflate);
        }
        return ChatProfileWizardBinding.bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
