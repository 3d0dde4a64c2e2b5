package unnamed;

import android.view.View;

/**
 * Receives the poll editor's answer rows: a new answer asked for, an answer's text submitted or its
 * row selected, and the keyboard to open on a row's field.
 */
public interface PollAnswerListener {

    void onAddAnswer();

    void onAnswerSubmitted(PollAnswer answer);

    void onAnswerSelected(PollAnswer answer);

    void openKeyboard(View view);
}
