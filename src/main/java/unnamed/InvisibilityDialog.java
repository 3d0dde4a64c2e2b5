package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garvenex.android.R;

/**
 * Asks the user to confirm that they become invisible for two days. The confirm button goes to the
 * given click listener; cancelling tells the listener to turn the switch back.
 */
public class InvisibilityDialog {

    public interface Listener {
        void toggleInvisibility();
    }

    private final AlertDialog dialog;

    public InvisibilityDialog(Context context, DialogInterface.OnClickListener onConfirm, Listener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.lbl_invisible_two_days)
                .setMessage(R.string.msg_invisible_two_days)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.toggleInvisibility())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
