package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the business profile administrators screen: picture, name, since when, and a delete
 * button shown as the row's deleteVisibility says. A tap on the row opens the admin's profile, on
 * the delete button asks to confirm the removal.
 */
public final class AdminsAdapter extends RecyclerView.Adapter<AdminsAdapter.AdminViewHolder> {

    /** What the rows hand on to the screen. */
    public interface Listener {
        void showConfirmDialog(BpAdminVm user);

        void openUserProfile(BpAdminVm user);
    }

    private final Listener listener;
    private final List<BpAdminVm> items = new ArrayList<>();

    public AdminsAdapter(Listener listener) {
        this.listener = listener;
    }

    public List<BpAdminVm> getItems() {
        return items;
    }

    /** Replaces the rows. */
    public void setItems(List<BpAdminVm> admins) {
        items.clear();
        items.addAll(admins);
        notifyDataSetChanged();
    }

    /** Appends a page of rows. */
    public void addItems(List<BpAdminVm> admins) {
        items.addAll(admins);
        notifyDataSetChanged();
    }

    @Override
    public AdminViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bp_admin, parent, false);
        return new AdminViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminViewHolder holder, int position) {
        BpAdminVm item = items.get(position);
        holder.name.setText(item.getName());
        holder.description.setText(item.getDescription());
        if (item.getImage() != null) {
            ImageLoader.getInstance().load(holder.picture, item.getImage());
        }
        holder.delete.setVisibility(item.getDeleteVisibility());
        holder.itemView.setOnClickListener(v -> listener.openUserProfile(item));
        holder.delete.setOnClickListener(v -> listener.showConfirmDialog(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One administrator row. */
    public static final class AdminViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;
        final TextView description;
        final View delete;

        AdminViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_vw_bp_admin);
            name = itemView.findViewById(R.id.txt_vw_bp_admin_name);
            description = itemView.findViewById(R.id.txt_vw_bp_admin_desc);
            delete = itemView.findViewById(R.id.btn_bp_admin_delete);
        }
    }
}
