/*
 * Keeps the answers and the add row in one list, so list positions match adapter positions and
 * each item's getType gives its view type. Every mutator changes the list and then sends the
 * matching notify call, keeping RecyclerView in step with the data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.delegates.PollAddAnswerDelegate;
import com.garvenex.v2.ui.viewholders.PollAnswerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The poll editor's answer list: one PollAnswerViewHolder row per answer (type 1234) and the
 * trailing "add another answer" row (type 1235, PollAddAnswerDelegate). Row events go to the
 * listener. getItems returns the list itself, which the editor hands to its presenter.
 */
public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Also the type of the list item that stands for the add row; addItem checks for it to keep
     * that row last.
     */
    public static final int TYPE_ADD_ANSWER = 1235;

    public final PollAnswerListener listener;
    public final PollAddAnswerDelegate addAnswerDelegate;
    /**
     * Not copied: setItems keeps the caller's list and getItems exposes it, so any change made
     * outside needs a notify call of its own.
     */
    public List<PollAnswer> items = new ArrayList<>();

    public AnswerListAdapter(PollAnswerListener listener) {
        this.listener = listener;
        this.addAnswerDelegate = new PollAddAnswerDelegate(listener);
    }

    public List<PollAnswer> getItems() {
        return items;
    }

    public void setItems(List<PollAnswer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public PollAnswer getItem(int position) {
        return items.get(position);
    }

    public int indexOf(PollAnswer answer) {
        return items.indexOf(answer);
    }

    /** A new answer goes before the trailing "add another answer" row, when there is one. */
    public void addItem(PollAnswer answer) {
        // Example: with three answers and the add row (size 4), position becomes 3, so the answer
        // goes before the add row, which moves to index 4; in an empty list it goes at 0.
        int position = items.size();
        if (position > 0 && items.get(position - 1).getType() == TYPE_ADD_ANSWER) {
            position--;
        }
        insertItem(position, answer);
    }

    public void insertItem(int position, PollAnswer answer) {
        items.add(position, answer);
        notifyItemInserted(position);
    }

    public void removeItem(PollAnswer answer) {
        // The answer is found by equals; one that is not in the list is ignored.
        int position = items.indexOf(answer);
        if (position != -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 1235 gets an answer row.
        if (viewType == TYPE_ADD_ANSWER) {
            return addAnswerDelegate.createViewHolder(parent);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_poll_answer_item, parent, false);
        return new PollAnswerViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, decides how the row is bound.
        if (holder instanceof PollAnswerViewHolder) {
            ((PollAnswerViewHolder) holder).bind(items.get(position));
        } else {
            addAnswerDelegate.bindViewHolder(items, position, holder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
