package unnamed;

import android.view.ViewGroup;

import kotlin.Unit;

/**
 * The polls analytics list's adapter: one AnalyticsPollViewHolder per poll; a tap on a row's
 * participants link goes to the screen's handler (the question's participants).
 */
public final class PollsViewModel extends BaseListAdapter<AnalyticsPollsVm, BaseViewHolder<AnalyticsPollsVm>> {
    private final UnaryFunction<AnalyticsPollsVm, ?> onSeeParticipants;

    @SuppressWarnings("unchecked")
    public PollsViewModel(UnaryFunction onSeeParticipants) {
        super(new ItemDiffCallback<>());
        this.onSeeParticipants = onSeeParticipants;
    }

    @Override
    public BaseViewHolder<AnalyticsPollsVm> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnalyticsPollViewHolder(parent, item -> {
            onSeeParticipants.invoke(item);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AnalyticsPollsVm> holder, int position) {
        holder.bind(getItem(position));
    }
}
