/*
 * Gives typed access to the transfer dialog's layout. inflate builds the view tree from
 * dialog_transfer and hands it to bind. bind casts the root and looks up the two labels and the
 * two buttons by id. getRoot returns the root for the caller to show.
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

/** View binding of dialog_transfer (the queue screen's transfer dialog (a location, then a queue)). */
public final class TransferDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootTransfer;
    @NonNull
    public final TextView txtTransferLocation;
    @NonNull
    public final TextView txtTransferQueue;
    @NonNull
    public final Button btnTransferCancel;
    @NonNull
    public final Button btnTransfer;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private TransferDialogBinding(LinearLayout rootView, LinearLayout rootTransfer, TextView txtTransferLocation, TextView txtTransferQueue, Button btnTransferCancel, Button btnTransfer) {
        this.rootView = rootView;
        this.rootTransfer = rootTransfer;
        this.txtTransferLocation = txtTransferLocation;
        this.txtTransferQueue = txtTransferQueue;
        this.btnTransferCancel = btnTransferCancel;
        this.btnTransfer = btnTransfer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent view and is not attached, so the caller decides
        // where the returned root is placed.
        return bind(inflater.inflate(R.layout.dialog_transfer, null, false));
    }

    @NonNull
    public static TransferDialogBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout and is stored twice, as rootView and rootTransfer. A
        // root of any other type throws ClassCastException. The four child views are passed on
        // exactly as findViewById returns them, with no existence check.
        return new TransferDialogBinding((LinearLayout) rootView,
                (LinearLayout) rootView,
                rootView.findViewById(R.id.txt_transfer_location),
                rootView.findViewById(R.id.txt_transfer_queue),
                rootView.findViewById(R.id.btn_transfer_cancel),
                rootView.findViewById(R.id.btn_transfer));
    }
}
