package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * The poll question editor screen (PollQuestionEditActivity) as its presenter,
 * PollEditPresenterImpl, drives it: loading, errors, the question and its answers, the two timers
 * and the picture.
 */
public interface PollEditView {
    void onError(String error);

    void showLoading();

    void hideLoading();

    void onAddAnswerClick(PollAnswer answer);

    void openCamera();

    void showPoll(Poll poll);

    void refreshCorrectAnswers();

    void onAddImageClick();

    void onAnswerDelete(PollAnswer answer, int position);

    void setTimerValues(TimeTriple time, TimeTriple timeExpiry);

    void openKeyboard(View v);

    void setAnswers(List<PollAnswer> answers);

    void showPollImage(Uri imageData);

    void onEditPoll();

    /** Done in the timer dialog (TimerDialogClickListener): the screen checks the times. */
    void onTimerDone(TextView hours, TextView minutes, TextView seconds, Dialog dialog, View view);
}
