/*
 * Holds the four views of the counter dialog layout. inflate inflates dialog_add_counter with no
 * parent and without attaching it, then hands its root to bind. bind casts that root to
 * LinearLayout and looks up the counter text and the cancel and add buttons by id. The same root
 * LinearLayout fills both rootView and rootAddCounter, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of dialog_add_counter (the queue screen's "your counter" dialog). */
public final class AddCounterDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootAddCounter;
    @NonNull
    public final TextView txtCounterNumber;
    @NonNull
    public final Button btnCancelCounter;
    @NonNull
    public final Button btnAddCounter;

    private AddCounterDialogBinding(LinearLayout rootView, LinearLayout rootAddCounter, TextView txtCounterNumber, Button btnCancelCounter, Button btnAddCounter) {
        this.rootView = rootView;
        this.rootAddCounter = rootAddCounter;
        this.txtCounterNumber = txtCounterNumber;
        this.btnCancelCounter = btnCancelCounter;
        this.btnAddCounter = btnAddCounter;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCounterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no LayoutParams from a container.
        return bind(inflater.inflate(R.layout.dialog_add_counter, null, false));
    }

    @NonNull
    public static AddCounterDialogBinding bind(@NonNull View rootView) {
        // A layout whose root is not a LinearLayout fails here with ClassCastException.
        return new AddCounterDialogBinding((LinearLayout) rootView,
                (LinearLayout) rootView,
                rootView.findViewById(R.id.txt_counter_number),
                rootView.findViewById(R.id.btn_cancel_counter),
                rootView.findViewById(R.id.btn_add_counter));
    }
}
