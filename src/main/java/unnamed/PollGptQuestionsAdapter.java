/*
 * Shows PollQuestionForm items as editable cards in a RecyclerView. Lists are diffed by id, then
 * by equals. Each bind rebuilds the card: it re-inflates the answer rows, fills a spinner of
 * correct-answer choices ("none" followed by each answer's tag), and colours the timer digits red
 * when the form flags a timer error. The holder keeps nothing between binds. Every click passes
 * the item, the position captured at bind time and, for answer rows, the answer's index to the
 * Listener. A card therefore shows a change only once it is bound again with new data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.widget.TimerViewWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * PollGPTQuestionsActivity's list of the kept poll questions, each an editable card: the question
 * text, its picture, its answers (mark the correct one, edit, remove, add), the correct answer and
 * its two timers. Every change goes to the listener (the screen), which saves the question.
 */
public final class PollGptQuestionsAdapter extends ListAdapter<PollQuestionForm, PollGptQuestionsAdapter.QuestionViewHolder> {

    /** The screen's handlers of the card's actions. */
    public interface Listener {
        /**
         * answerIndex is the answer's place in the item's answer list, and questionIndex is the
         * adapter position the card was bound at.
         */
        void onSelectedAnswerChanged(int answerIndex, int questionIndex);

        void onAddImage(PollQuestionForm pollQuestionFormVM);

        void onRemoveAnswer(PollQuestionFormAnswerVm pollQuestionFormAnswerVM, int answerIdx, int questionIdx);

        void onAnswerEdit(PollQuestionFormAnswerVm pollQuestionFormAnswerVM, int answerIdx, int questionIdx);

        void onAddAnswer(PollQuestionForm pollQuestionFormVM, int questionIdx);

        void onTimerClick(TimerViewWidget timerWidgetToResponse, TimerViewWidget timerWidgetToExpiry,
                          boolean isTimeToExpiry, int questionPosition);

        /**
         * The second argument is the text the card shows at the moment of the click.
         */
        void onEditQuestion(PollQuestionForm item, String toString, int position);

        /**
         * answer is the chosen tag, or the "none" label string when the first choice is picked.
         */
        void onCorrectAnswerSelected(PollQuestionForm item, String answer);
    }

    public final Listener listener;

    public PollGptQuestionsAdapter(Listener listener) {
        // Cards match by id, so an edited question keeps its holder. They are rebound only when
        // equals reports a difference. oldItem's id must not be null, or the equals call throws.
        super(new DiffUtil.ItemCallback<PollQuestionForm>() {
            @Override
            public boolean areItemsTheSame(@NonNull PollQuestionForm oldItem, @NonNull PollQuestionForm newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PollQuestionForm oldItem, @NonNull PollQuestionForm newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poll_gpt_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        // The position given here is captured by every click lambda created in bind.
        holder.bind(getItem(position), position);
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final ImageView image;
        public final LinearLayout answers;
        public final TextView addAnswer;
        public final Spinner correctAnswer;
        public final TimerViewWidget responseTimer;
        public final TimerViewWidget expiryTimer;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.txt_vw_gpt_question);
            image = itemView.findViewById(R.id.img_vw_gpt_question);
            answers = itemView.findViewById(R.id.ll_gpt_answers);
            addAnswer = itemView.findViewById(R.id.txt_vw_gpt_add_answer);
            correctAnswer = itemView.findViewById(R.id.spinner_gpt_correct_answer);
            responseTimer = itemView.findViewById(R.id.timer_widget_gpt_response);
            expiryTimer = itemView.findViewById(R.id.timer_widget_gpt_expiry);
        }

        public void bind(PollQuestionForm item, int position) {
            question.setText(item.getQuestion());
            question.setOnClickListener(v -> listener.onEditQuestion(item, question.getText().toString(), position));
            if (item.getImageUri() != null) {
                image.setImageURI(item.getImageUri());
            } else {
                image.setImageResource(R.drawable.s14pq_placeholder);
            }
            image.setOnClickListener(v -> listener.onAddImage(item));

            // The rows are removed and inflated anew on each bind, so no row or listener outlives
            // its answer. answerIdx copies i because the lambdas need an effectively final value.
            answers.removeAllViews();
            List<PollQuestionFormAnswerVm> options = item.getAnswers();
            List<String> correctOptions = new ArrayList<>();
            // "none" sits at index 0 and the answer tags follow in order, so spinner index i is
            // answer i - 1.
            correctOptions.add(itemView.getContext().getString(R.string.lbl_none));
            for (int i = 0; i < options.size(); i++) {
                PollQuestionFormAnswerVm answer = options.get(i);
                int answerIdx = i;
                View row = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_poll_gpt_answer, answers, false);
                RadioButton selected = row.findViewById(R.id.rb_gpt_answer);
                TextView text = row.findViewById(R.id.txt_vw_gpt_answer);
                selected.setChecked(answer.isCorrect());
                selected.setOnClickListener(v -> listener.onSelectedAnswerChanged(answerIdx, position));
                // For example, tag "A" with answer "Paris" shows "A. Paris".
                text.setText(answer.getTag() + ". " + answer.getAnswer());
                text.setOnClickListener(v -> listener.onAnswerEdit(answer, answerIdx, position));
                row.findViewById(R.id.img_vw_gpt_remove_answer).setOnClickListener(v -> listener.onRemoveAnswer(answer, answerIdx, position));
                answers.addView(row);
                correctOptions.add(answer.getTag());
            }
            addAnswer.setVisibility(item.isVisibleAddMoreOption() ? View.VISIBLE : View.GONE);
            addAnswer.setOnClickListener(v -> listener.onAddAnswer(item, position));

            // The old listener is cleared first, so a recycled holder's earlier listener is not
            // told about this card's new adapter and selection.
            correctAnswer.setOnItemSelectedListener(null);
            correctAnswer.setAdapter(new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_spinner_item, correctOptions));
            // The scan starts at 1 to skip "none" and compares without case. If no tag matches,
            // including when the correct answer is null, the choice stays 0; if several tags
            // match, the last one wins. Example: tags A, B, C with correct answer "b" gives
            // choices [none, A, B, C] and current = 2.
            int current = 0;
            for (int i = 1; i < correctOptions.size(); i++) {
                if (correctOptions.get(i).equalsIgnoreCase(item.getCorrectAnswer())) {
                    current = i;
                }
            }
            // Passing false selects the choice without animation.
            correctAnswer.setSelection(current, false);
            // current is reassigned in the loop, so a final copy is needed for the anonymous
            // listener.
            int shown = current;
            correctAnswer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                    // Only a choice the user changes is passed on (the spinner also reports its first layout).
                    if (index != shown) {
                        // Example: with shown = 2, picking index 3 sends "C"; picking index 0
                        // sends the "none" label.
                        listener.onCorrectAnswerSelected(item, correctOptions.get(index));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Both timer widgets use the same three getters for their hour, minute and second
            // fields. Each field is filled from the form's matching string.
            responseTimer.getTxtVwValueTimeToResponseHour().setText(item.getTimeToRespondHours());
            responseTimer.getTxtVwValueTimeToResponseMinute().setText(item.getTimeToRespondMinutes());
            responseTimer.getTxtVwValueTimeToResponseSecond().setText(item.getTimeToRespondSeconds());
            expiryTimer.getTxtVwValueTimeToResponseHour().setText(item.getTimeToExpiryHours());
            expiryTimer.getTxtVwValueTimeToResponseMinute().setText(item.getTimeToExpiryMinute());
            expiryTimer.getTxtVwValueTimeToResponseSecond().setText(item.getTimeToExpirySeconds());
            // The colour is red when the form marks that timer as wrong and dark grey otherwise,
            // and it is applied to all three fields of that timer.
            int responseColour = ContextCompat.getColor(itemView.getContext(), item.getTimeToResponseError() ? R.color.red : R.color.dark_grey_87);
            int expiryColour = ContextCompat.getColor(itemView.getContext(), item.getTimeToExpireError() ? R.color.red : R.color.dark_grey_87);
            responseTimer.getTxtVwValueTimeToResponseHour().setTextColor(responseColour);
            responseTimer.getTxtVwValueTimeToResponseMinute().setTextColor(responseColour);
            responseTimer.getTxtVwValueTimeToResponseSecond().setTextColor(responseColour);
            expiryTimer.getTxtVwValueTimeToResponseHour().setTextColor(expiryColour);
            expiryTimer.getTxtVwValueTimeToResponseMinute().setTextColor(expiryColour);
            expiryTimer.getTxtVwValueTimeToResponseSecond().setTextColor(expiryColour);
            // Either click hands both widgets to the listener, and the boolean tells which one was
            // tapped (true for expiry), so one timer can be set against the other.
            responseTimer.setOnClickListener(v -> listener.onTimerClick(responseTimer, expiryTimer, false, position));
            expiryTimer.setOnClickListener(v -> listener.onTimerClick(responseTimer, expiryTimer, true, position));
        }
    }
}
