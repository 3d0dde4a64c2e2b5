package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.adapters.delegates.ChatAdapter2Delegate;
import com.garvenex.v2.ui.adapters.delegates.ChatLabelDelegate;

import java.util.List;

/**
 * The messenger tab's chat list: one ChatAdapter2Delegate row per chat and ChatLabelDelegate
 * section headers (type 1000), over the list the tab and its presenter share.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SelectableItem> items;
    private final DelegateManager<List<SelectableItem>> delegateManager;

    public ChatAdapter(ChatAdapter2Delegate.ChatActionListener listener, List<SelectableItem> items) {
        this.items = items;
        ChatAdapter2Delegate delegate = new ChatAdapter2Delegate();
        delegate.setListener(listener);
        delegateManager = new DelegateManager<>();
        delegateManager.addDelegate(delegate);
        delegateManager.addDelegate(new ChatLabelDelegate());
    }

    public List<SelectableItem> getItems() {
        return items;
    }

    /**
     * Rebinds the rows in place, without a full data-set change.
     */
    public void refreshItems() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return delegateManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegateManager.onBindViewHolder(items, position, holder);
    }
}
