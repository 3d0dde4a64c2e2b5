package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The share-with screens' list: one row per section (RouteSummary), typed, made and bound by the
 * section delegates (ShareWithSectionDelegate type 10, CarouselSectionAdapter type 20). The
 * screen's presenter refills getItems() in place and the screen tells the adapter what changed.
 */
public class Editor extends RecyclerView.Adapter {

    /** What a share-with row hands back to its screen: a contact's actions and a section tap. */
    public interface ShareActionListener {
        void onContactClicked(Message2 contact);

        void onContactChecked(Message2 contact);

        void onContactUnchecked(Message2 contact);

        void onContactUnselected(Message2 contact);

        void onContactShared(Message2 contact);

        void onContactLiked(Message2 contact);

        void onContactDetailsClicked(Message2 contact);

        void onFriendRequestClicked(Message2 contact);

        void onContactReported(Message2 contact);

        void onSectionClicked(RouteSummary section);
    }

    public final List<RouteSummary> items;
    public final DelegateManager<List<RouteSummary>> delegate;

    public Editor(List<RouteSummary> items, DelegateManager<List<RouteSummary>> delegate) {
        this.items = items != null ? items : new ArrayList<>();
        this.delegate = delegate;
    }

    public List<RouteSummary> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.onBindViewHolder(items, position, holder);
    }
}
