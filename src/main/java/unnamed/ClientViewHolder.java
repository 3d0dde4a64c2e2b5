/*
 * Looks up a client row's three text views once in the constructor and fills them on each bind.
 * The click listener is reset on every bind, so a recycled row reports the client it now shows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * A client profile row: the client's name, transfer status and profile status; a tap on the row
 * selects the client.
 */
public final class ClientViewHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private final TextView transferStatus;
    private final TextView profileStatus;
    private final ClientsAdapter.ClientsAdapterListener listener;

    public ClientViewHolder(@NonNull View itemView, ClientsAdapter.ClientsAdapterListener listener) {
        super(itemView);
        this.listener = listener;
        name = itemView.findViewById(R.id.txt_client_name);
        transferStatus = itemView.findViewById(R.id.txt_client_transfer_status);
        profileStatus = itemView.findViewById(R.id.txt_client_profile_status);
    }

    public void bind(ClientProfileVM client) {
        name.setText(client.getName());
        transferStatus.setText(client.getTransferStatus());
        profileStatus.setText(client.getProfileStatus());
        // The lambda captures this bind's client; with a null listener, taps do nothing.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClientSelected(client);
            }
        });
    }
}
