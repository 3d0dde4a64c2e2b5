/*
 * Feeds a RecyclerView with client profile rows, each bound into a ClientViewHolder that gets the
 * adapter's listener for selection; rows arrive by appending or by swapping the whole list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class ClientsAdapter extends RecyclerView.Adapter<ClientViewHolder> {
  public List<ClientProfileVM> clients;
  public final ClientsAdapterListener listener;

  public ClientsAdapter(final ClientsAdapterListener listener) {
    this.listener = listener;
    this.clients = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return clients.size();
  }

  public interface ClientsAdapterListener {
    void onClientSelected(ClientProfileVM client);
  }

  /**
   * Appends to the current list in place and shows the new rows.
   */
  public void addClients(List<ClientProfileVM> clientsVMs) {
    // Read before addAll, so it is the first new row's position: 10 rows plus 5 new notifies range
    // (10, 5).
    int start = clients.size();
    clients.addAll(clientsVMs);
    notifyItemRangeInserted(start, clientsVMs.size());
  }

  public void replaceClients(List<ClientProfileVM> clientsVMs) {
    // Keeps the caller's list as the backing list, so later addClients calls append into it; the
    // whole view is refreshed because nothing is compared.
    clients = clientsVMs;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull final ClientViewHolder viewHolder, final int position) {
    viewHolder.bind(clients.get(position));
  }

  @NonNull
  @Override
  public ClientViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // attachToRoot is false because the RecyclerView adds the row view itself.
    final View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_client_profile_item,
            parent, false);
    return new ClientViewHolder(view, listener);
  }
}
