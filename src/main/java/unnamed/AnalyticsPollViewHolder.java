package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.CompleteQuestionAnswersAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of the polls analytics list: the question, its creator, status, completion time and
 * date, a camera mark, the answers with their shares, and the participants link, which reports
 * the row to the listener.
 */
public final class AnalyticsPollViewHolder extends BaseViewHolder<AnalyticsPollsVm> {
    private final AnalyticsPollItemBinding binding;
    private final Function1<? super AnalyticsPollsVm, Unit> onSeeParticipants;
    private final CompleteQuestionAnswersAdapter answersAdapter = new CompleteQuestionAnswersAdapter();

    public AnalyticsPollViewHolder(ViewGroup parent, Function1<? super AnalyticsPollsVm, Unit> onSeeParticipants) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_analytics_poll, parent, false));
        this.binding = AnalyticsPollItemBinding.bind(itemView);
        this.onSeeParticipants = onSeeParticipants;
        binding.recVwAnswers.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        binding.recVwAnswers.setAdapter(answersAdapter);
    }

    @Override
    public void bind(final AnalyticsPollsVm item) {
        binding.txtVwQuestion.setText(item.getQuestion());
        binding.txtVwCreator.setText(item.getCreatorName());
        binding.txtVwStatus.setText(item.getStatus());
        binding.txtVwStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), item.getStatusColor()));
        binding.txtVwTime.setText(item.getCompletedAtTime());
        binding.txtVwDate.setText(item.getCompletedAtDate());
        int dateVisibility = item.isDateVisible() ? View.VISIBLE : View.GONE;
        binding.txtVwTime.setVisibility(dateVisibility);
        binding.txtVwDate.setVisibility(dateVisibility);
        binding.imgVwCamera.setVisibility(item.isCameraVisible() ? View.VISIBLE : View.GONE);
        binding.recVwAnswers.setVisibility(item.isAnswersVisible() ? View.VISIBLE : View.GONE);
        answersAdapter.setItems(item.getAnswers());
        binding.txtVwParticipants.setText(item.getParticipants());
        // Replaced on every bind, so a recycled holder reports its current poll.
        binding.txtVwParticipants.setOnClickListener(view -> onSeeParticipants.invoke(item));
    }
}
