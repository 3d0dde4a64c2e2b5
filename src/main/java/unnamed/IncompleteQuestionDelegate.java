/*
 * Adapter delegate that claims the rows of a Poll list whose type is 124. It inflates
 * incomplete_question_item for them and binds each Poll into a QuestionIncompleteViewHolder, which
 * gets the listener passed to this delegate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.QuestionIncompleteViewHolder;

import java.util.List;

public class IncompleteQuestionDelegate implements AdapterDelegate<List<? extends Poll>> {
    public QuestionActionListener listener;

    public interface QuestionActionListener {
        void onItemClick(Poll poll);

        void onItemLongClick(Poll poll);
    }

    public IncompleteQuestionDelegate(QuestionActionListener questionActionListener) {
        this.listener = questionActionListener;
    }

    @Override
    public boolean matches(List<? extends Poll> list, int i) {
        // An empty list or a null Poll at i never matches. Otherwise i must be a valid index,
        // since get(i) is called.
        if (!list.isEmpty()) {
            Poll poll = list.get(i);
            if (poll != null && poll.getType() == 124) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.incomplete_question_item, viewGroup, false);
        return new QuestionIncompleteViewHolder(view, this.listener);
    }

    @Override
    public void bindViewHolder(List<? extends Poll> list, int i, RecyclerView.ViewHolder viewHolder) {
        QuestionIncompleteViewHolder questionIncompleteViewHolder = (QuestionIncompleteViewHolder) viewHolder;
        Poll poll = list.get(i);
        // A null Poll leaves the holder as it was, showing whatever it was last bound to.
        if (poll != null) {
            questionIncompleteViewHolder.bind(poll);
        }
    }
}
