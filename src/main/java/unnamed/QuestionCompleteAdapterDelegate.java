/*
 * Recycler adapter delegate for Poll items of type 125. It inflates complete_question_item into a
 * QuestionCompleteViewHolder wired to the listener, and it binds each matching item together with
 * the index given at construction.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.QuestionCompleteViewHolder;

import java.util.List;

public class QuestionCompleteAdapterDelegate implements AdapterDelegate<List<? extends Poll>> {

    public QuestionCompleteListener listener;
    public int index;

    /**
     * Callbacks the view holder receives when a question is opened or when text or a URI is
     * clicked.
     */
    public interface QuestionCompleteListener {
        void onQuestionOpened(Poll question);
        void onTextClicked(String text);
        void onUriClicked(Uri uri);
    }

    public QuestionCompleteAdapterDelegate(QuestionCompleteListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.complete_question_item, parent, false);
        return new QuestionCompleteViewHolder(parentView, listener);
    }

    @Override
    public boolean matches(List<? extends Poll> items, int position) {
        // The checks run left to right: an empty list or a null item returns false before getType
        // is called. A non-empty list still needs the position to be in range.
        return !items.isEmpty() && items.get(position) != null && items.get(position).getType() == 125;
    }

    @Override
    public void bindViewHolder(List<? extends Poll> items, int position, RecyclerView.ViewHolder holder) {

        QuestionCompleteViewHolder questionCompleteViewHolder = (QuestionCompleteViewHolder) holder;
        // Matched items are cast to MenuGroup, so any type-125 Poll that is not a MenuGroup throws
        // ClassCastException here.
        MenuGroup question = (MenuGroup) items.get(position);
        if (question != null) {
            // index is the same for every row and does not change with position.
            questionCompleteViewHolder.bind(question, index);
        }
    }
}
