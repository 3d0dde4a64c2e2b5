package unnamed;

import android.view.ViewGroup;

import kotlin.Unit;

/**
 * The poll participants analytics list's adapter: one PollParticipantViewHolder per participant;
 * a tap on a row goes to the screen's handler (its polls).
 */
public final class PollParticipantsViewModel extends BaseListAdapter<AnalyticsPollParticipantsVM, BaseViewHolder<AnalyticsPollParticipantsVM>> {
    private final UnaryFunction<AnalyticsPollParticipantsVM, ?> onItemClicked;

    @SuppressWarnings("unchecked")
    public PollParticipantsViewModel(UnaryFunction onItemClicked) {
        super(new ItemDiffCallback<>());
        this.onItemClicked = onItemClicked;
    }

    @Override
    public BaseViewHolder<AnalyticsPollParticipantsVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PollParticipantViewHolder(parent, item -> {
            onItemClicked.invoke(item);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AnalyticsPollParticipantsVM> holder, int position) {
        holder.bind(getItem(position));
    }
}
