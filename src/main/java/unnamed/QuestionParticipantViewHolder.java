package unnamed;

import kotlin.Unit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * One participant of a poll question: picture, name, how the participant relates to the user,
 * when and what they answered, and the answer's icon. A tap hands the participant to the listener.
 */
public final class QuestionParticipantViewHolder extends BaseViewHolder<QuestionParticipantVM> {
    public final UnaryFunction<QuestionParticipantVM, Unit> listener;
    public final ImageView picture;
    public final TextView name;
    public final ImageView relationshipIcon;
    public final TextView answerTime;
    public final TextView answerTag;
    public final ImageView answerIcon;

    public QuestionParticipantViewHolder(ViewGroup parent, UnaryFunction<QuestionParticipantVM, Unit> listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_question_participant, false));
        this.listener = listener;
        picture = itemView.findViewById(R.id.img_vw_participant_picture);
        name = itemView.findViewById(R.id.txt_vw_participant_name);
        relationshipIcon = itemView.findViewById(R.id.img_vw_participant_relationship);
        answerTime = itemView.findViewById(R.id.txt_vw_participant_answer_time);
        answerTag = itemView.findViewById(R.id.txt_vw_participant_answer_tag);
        answerIcon = itemView.findViewById(R.id.img_vw_participant_answer);
    }

    @Override
    public void bind(QuestionParticipantVM item) {
        Person person = item.getQuestionParticipantDTO();
        name.setText(person != null ? person.getFullName() : "");
        answerTime.setText(item.getAnswerTimeString());
        // Participants who have not answered show no tag.
        answerTag.setText(item.getAnswerTag());
        answerTag.setVisibility(item.getAnswerTag() == null ? View.GONE : View.VISIBLE);
        showIcon(answerIcon, item.getAnswerIcon());
        showIcon(relationshipIcon, item.getRelationshipIcon());
        ImageLoader.INSTANCE.load(picture, item.getImageRequest());
        itemView.setOnClickListener(view -> listener.invoke(item));
    }

    /** Icon 0 means none: the view is hidden. */
    private static void showIcon(ImageView view, int drawableRes) {
        if (drawableRes == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(drawableRes);
            view.setVisibility(View.VISIBLE);
        }
    }
}
