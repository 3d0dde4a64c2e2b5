/*
 * List adapter for question participant items, diffed by ItemDiffCallback. Position 0 gets view
 * type 0 and every other position type 1, yet every type is built as the same view holder. That
 * holder receives the click listener given to the constructor.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class QuestionParticipantsAdapter extends BaseListAdapter<QuestionParticipantVM, BaseViewHolder<QuestionParticipantVM>> {
    public static final Companion Companion;
    public final UnaryFunction<QuestionParticipantVM, Unit> listener;

    public QuestionParticipantsAdapter(UnaryFunction<? super QuestionParticipantVM, Unit> listener) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The cast narrows the wildcard type; the listener is stored as passed.
        this.listener = (UnaryFunction<QuestionParticipantVM, Unit>) listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<QuestionParticipantVM> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QuestionParticipantVM question = getItem(position);
        // A null item at a position leaves its holder unbound.
        if (question == null) {
            return;
        }
        holder.bind(question);
    }

    @Override
    public BaseViewHolder<QuestionParticipantVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new QuestionParticipantViewHolder(parent, listener);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
    }
}
