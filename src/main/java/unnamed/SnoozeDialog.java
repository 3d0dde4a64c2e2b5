package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.garvenex.android.R;

/**
 * Asks how long to stay invisible at the place: 1 hour, 8 hours, 1 day or 2 days; the choice's
 * position goes to the listener (NearbyPeoplePresenter.onSnoozeOptionSelected), a cancel to
 * onCancel.
 */
public class SnoozeDialog {

    public final Context context;
    public final DialogInterface.OnClickListener listener;
    public final Runnable onCancel;

    public SnoozeDialog(Context context, DialogInterface.OnClickListener listener, Runnable onCancel) {
        this.context = context;
        this.listener = listener;
        this.onCancel = onCancel;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.lbl_invisible_for)
                .setItems(R.array.snooze_options, listener)
                .setOnCancelListener(dialog -> onCancel.run())
                .show();
    }
}
