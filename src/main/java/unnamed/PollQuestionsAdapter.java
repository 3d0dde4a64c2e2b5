/*
 * Holds the rows of PollQuestionsActivity's question list and hands their creation and binding to
 * a single IncompleteQuestionDelegate, so every row uses the same holder type. The screen fills
 * the list with setQuestions, appends pages with addQuestions, and replaces an edited row by its
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * PollQuestionsActivity's list of a place's poll questions: each row is the question row of
 * IncompleteQuestionDelegate (title, creator, status), whose click and long press go to the listener.
 */
public class PollQuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final DisplayHelper displayHelper;
    public final IncompleteQuestionDelegate delegate;
    /**
     * Owned by the adapter: the lists passed in are copied into it, not kept.
     */
    public final List<Poll> questions = new ArrayList<>();

    public PollQuestionsAdapter(Context context, IncompleteQuestionDelegate.QuestionActionListener listener, DisplayHelper displayHelper) {
        this.context = context;
        this.displayHelper = displayHelper;
        this.delegate = new IncompleteQuestionDelegate(listener);
    }

    public void setQuestions(List<Poll> pollQuestions) {
        questions.clear();
        questions.addAll(pollQuestions);
        notifyDataSetChanged();
    }

    public void addQuestions(List<Poll> pollQuestions) {
        // The old size is read before appending, so the inserted range starts there. With 15 rows
        // and a page of 15, items 15 to 29 are reported as inserted.
        int start = questions.size();
        questions.addAll(pollQuestions);
        notifyItemRangeInserted(start, pollQuestions.size());
    }

    public void updateQuestion(int position, Poll poll) {
        // The position must lie in 0 to size minus 1, or List.set throws.
        questions.set(position, poll);
        notifyItemChanged(position);
    }

    public int getPositionOf(Poll poll) {
        // Relies on Poll.equals and returns -1 when no row equals the given poll.
        return questions.indexOf(poll);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegate.bindViewHolder(questions, position, holder);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
