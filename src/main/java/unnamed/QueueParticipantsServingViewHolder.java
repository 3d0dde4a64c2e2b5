package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;

/**
 * The queue list's serving row (slot 0 of ContentListAdapter): the heading "Serving (n)", the
 * called participants side by side (the line rows' cards, in QueueListAdapter), the serving mass
 * actions and the next page when scrolled to the end. A tap on the heading folds or unfolds the
 * participants; unfolding asks the screen for the fresh serving list.
 */
public final class QueueParticipantsServingViewHolder extends BaseViewHolder<ServingItem> {

    private final ContentListAdapter.ServingListener servingListener;
    private final QueueListAdapter adapter;
    private final TextView header;
    private final Button more;
    private final RecyclerView participants;
    private final ProgressBar progress;
    private boolean expanded = true;

    public QueueParticipantsServingViewHolder(ViewGroup parent,
            ContentListAdapter.QueueParticipantListener queueListener,
            ContentListAdapter.ServingListener servingListener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_queue_serving, false));
        this.servingListener = servingListener;
        header = itemView.findViewById(R.id.txt_serving_header);
        more = itemView.findViewById(R.id.btn_serving_more);
        participants = itemView.findViewById(R.id.rc_serving_participants);
        progress = itemView.findViewById(R.id.pb_serving_more);
        adapter = new QueueListAdapter(queueListener, true);
        participants.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        participants.setAdapter(adapter);
    }

    /** Whether the serving participants show (the screen reloads them only then). */
    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public void bind(final ServingItem item) {
        header.setText(item.getHeading());
        progress.setVisibility(View.GONE);
        adapter.submitList(new ArrayList<>(item.getParticipants()));
        participants.setVisibility(expanded ? View.VISIBLE : View.GONE);
        header.setOnClickListener(view -> {
            expanded = !expanded;
            participants.setVisibility(expanded ? View.VISIBLE : View.GONE);
            if (expanded) {
                servingListener.onServingSelected(item);
            }
        });
        more.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            popup.getMenuInflater().inflate(R.menu.serving_queue_participants_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(menuItem -> {
                servingListener.onServingMenuItemClicked(menuItem.getItemId());
                return true;
            });
            popup.show();
        });
        participants.clearOnScrollListeners();
        participants.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At the right end with more pages left: the next page, once.
                if (!recyclerView.canScrollHorizontally(1) && !item.getNoMoreData()
                        && progress.getVisibility() != View.VISIBLE) {
                    progress.setVisibility(View.VISIBLE);
                    servingListener.onLoadMoreServing();
                }
            }
        });
    }
}
