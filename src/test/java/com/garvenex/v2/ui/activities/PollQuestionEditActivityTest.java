/*
 * Drives PollQuestionEditActivity directly through its fields and handlers in create, view and
 * edit modes, with the mode picked by the create_config extra. Results are read from the
 * activity's shadow: the result code, the result Intent with its operation and poll_question_key
 * extras, and the queue of started services. No server is involved; view and edit modes start from
 * the question built by teaQuestion.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garvenex.v2.services.FileIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.Poll;
import unnamed.Poll2;
import unnamed.PollAnswer;
import unnamed.PollAnswer2;

/**
 * The poll question editor in create mode: a new question starts with answers A and B and the
 * "add another answer" row; Save with the question and both answers written hands the question to
 * FileIntentService and returns it to the list; Save with no question shows an error and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PollQuestionEditActivityTest {

    /**
     * Create mode for place-1; the looper is idled so that setup work posted during creation has
     * run before the test reads the adapter.
     */
    private PollQuestionEditActivity start() {
        Intent intent = new Intent()
                .putExtra("placeId", "place-1")
                .putExtra("create_config", "create_poll");
        PollQuestionEditActivity activity =
                Robolectric.buildActivity(PollQuestionEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savesANewQuestionWithItsAnswersAndTimers() {
        PollQuestionEditActivity activity = start();
        // rows is the adapter's own list: after onAddAnswer the same reference holds the new C row
        // at index 2, and the add row moves to index 3, giving a count of 4.
        List<PollAnswer> rows = activity.answerAdapter.getItems();
        assertEquals(3, rows.size());
        assertEquals("A", rows.get(0).getOption().getTag());
        assertEquals("B", rows.get(1).getOption().getTag());
        // The type value of the "add another answer" row, which sits after the answers.
        assertEquals(1235, rows.get(2).getType());

        activity.onAddAnswer();
        assertEquals(4, activity.answerAdapter.getItemCount());
        assertEquals("C", rows.get(2).getOption().getTag());

        activity.mEdTxtPollQuestion.setText("Best coffee?");
        // Answer text is written directly into the option objects, which Save reads from.
        rows.get(0).getOption().setAnswer("Espresso");
        rows.get(1).getOption().setAnswer("Latte");
        rows.get(2).getOption().setAnswer("Mocha");
        // Picking the B row (index 1) makes its tag the correct answer; the saved question carries
        // it in lowercase as b.
        activity.onAnswerSelected(rows.get(1));
        activity.onViewClicked(activity.mBtnSave);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Create mode also returns the operation edit_poll.
        assertEquals("edit_poll", result.getStringExtra("operation"));
        Poll poll = result.getParcelableExtra("poll_question_key");
        Poll2 question = poll.getPoll();
        assertEquals("Best coffee?", question.getQuestion());
        assertEquals("place-1", question.getPlaceId());
        assertEquals(3, question.getAnswers().size());
        assertEquals("b", question.getCorrectAnswerTag());
        // No timer was touched, so the defaults are saved: 60000 ms, which is one minute, to
        // respond and 900000 ms, which is fifteen minutes, to expiry.
        assertEquals(60_000L, question.getTimeToRespond());
        assertEquals(Long.valueOf(900_000L), question.getTimeToExpiry());
        assertFalse(question.getToPublish());
        assertTrue(activity.isFinishing());

        // Save also starts FileIntentService with the add-question action.
        Intent service = startedPollService(activity);
        assertNotNull(service);
        assertEquals("extra_add_poll_question", service.getAction());
    }

    @Test
    public void saveWithoutAQuestionShowsAnErrorAndStays() {
        PollQuestionEditActivity activity = start();
        // The question text is empty, so Save is rejected.
        activity.onViewClicked(activity.mBtnSave);

        assertFalse(activity.isFinishing());
        // No edited poll is built and no service starts, so nothing leaves the screen.
        assertEquals(null, activity.presenter.getEditedPoll());
        assertEquals(null, startedPollService(activity));
    }

    @Test
    public void viewModeShowsTheQuestionReadOnlyAndGarbageReturnsItDeleted() {
        Poll poll = teaQuestion("q-1");
        Intent intent = new Intent()
                .putExtra("create_config", "view_poll")
                .putExtra("poll_question_key", poll);
        PollQuestionEditActivity activity =
                Robolectric.buildActivity(PollQuestionEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Best tea?", activity.mTxtVwPollQuestionEditQuestion.getText().toString());
        assertEquals(2, activity.answerAdapter.getItemCount());
        assertFalse(activity.answerAdapter.getItem(0).isEditable());
        // 90000 ms shows as minute 01 and second 30, and 3723000 ms (1 h 2 min 3 s) shows as hour
        // 01 and minute 02 on the expiry timer.
        assertEquals("01", activity.mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseMinute().getText().toString());
        assertEquals("30", activity.mTimerWidgetValueTimeToResponse.getTxtVwValueTimeToResponseSecond().getText().toString());
        assertEquals("01", activity.mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseHour().getText().toString());
        assertEquals("02", activity.mTimerWidgetValueExpiry.getTxtVwValueTimeToResponseMinute().getText().toString());
        // The delete button appears in view mode; tapping it returns the same question with
        // operation deleted.
        assertEquals(View.VISIBLE, activity.mBtnGarbage.getVisibility());

        activity.onViewClicked(activity.mBtnGarbage);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("deleted", result.getStringExtra("operation"));
        Poll returned = result.getParcelableExtra("poll_question_key");
        assertEquals("q-1", returned.getPoll().getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingAnEditedQuestionWithNoCorrectAnswerDropsTheOldOne() {
        Poll poll = teaQuestion("q-2");
        Intent intent = new Intent()
                .putExtra("placeId", "place-1")
                .putExtra("create_config", "edit_poll")
                .putExtra("poll_question_key", poll);
        PollQuestionEditActivity activity =
                Robolectric.buildActivity(PollQuestionEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Calls the spinner's listener with position 0, as if the user picked the first entry; the
        // saved tag is then null, so that entry stands for no correct answer and replaces the old
        // b.
        activity.mSpinnerCorrectAnswer.getOnItemSelectedListener()
                .onItemSelected(activity.mSpinnerCorrectAnswer, null, 0, 0);
        activity.onViewClicked(activity.mBtnSave);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Poll saved = shadowOf(activity).getResultIntent().getParcelableExtra("poll_question_key");
        assertEquals(null, saved.getPoll().getCorrectAnswerTag());
    }

    /** "Best tea?" with answers a (Green) and b (Black), b correct, 1:30 to respond, 1:02:03 to expiry. */
    private Poll teaQuestion(String id) {
        Poll2 question = new Poll2();
        question.setId(id);
        question.setQuestion("Best tea?");
        List<PollAnswer2> answers = new ArrayList<>();
        answers.add(option("a", "Green"));
        answers.add(option("b", "Black"));
        question.setAnswers(answers);
        question.setCorrectAnswerTag("b");
        question.setTimeToRespond(90_000L);
        question.setTimeToExpiry(3_723_000L);
        Poll poll = new Poll();
        // The field is assigned directly instead of through a setter.
        poll.poll = question;
        return poll;
    }

    private PollAnswer2 option(String tag, String text) {
        PollAnswer2 option = new PollAnswer2();
        option.setTag(tag);
        option.setAnswer(text);
        return option;
    }

    /**
     * Each getNextStartedService call removes one Intent from the shadow's queue, so this returns
     * the first FileIntentService start or null; any services started before it are consumed, and
     * a second call does not see them again.
     */
    private Intent startedPollService(Activity activity) {
        Intent service;
        while ((service = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            if (FileIntentService.class.getName().equals(service.getComponent().getClassName())) {
                return service;
            }
        }
        return null;
    }
}
