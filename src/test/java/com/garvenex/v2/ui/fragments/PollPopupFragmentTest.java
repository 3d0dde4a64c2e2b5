/*
 * Robolectric tests of the poll question page, hosted by a test activity that records each
 * response. Answers with empty text are not shown, and only the first tap sends a response. The
 * response letter is the button's position among the shown answers. A cleared answer is reported
 * as skipped when time runs out. The delayed close after time-up does not run once the page has
 * been removed.
 */
package com.garvenex.v2.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;

import com.garvenex.android.R;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.Poll2;
import unnamed.PollAnswer2;
import unnamed.QuestionResponse;

/** A poll question (J23): empty answers are left out, the first tap answers once by position. */
@RunWith(RobolectricTestRunner.class)
public class PollPopupFragmentTest {

    /** Stands where PollPopupActivity hosts the question pages. */
    public static class Host extends AppCompatActivity implements PollPopupFragment.PollCallback {
        /**
         * Holds every response the page hands to its callback, in order; the host's other
         * callbacks do nothing.
         */
        final List<QuestionResponse> responses = new ArrayList<>();

        @Override
        public void onResponseReady(QuestionResponse response) {
            responses.add(response);
        }

        @Override
        public void onError(String errorMessage) {
        }

        @Override
        public void onNextRequested() {
        }
    }

    /**
     * Builds an answer with a tag and a text; an empty text makes it one that the page leaves out.
     */
    private static PollAnswer2 answer(String tag, String text) {
        PollAnswer2 answer = new PollAnswer2();
        answer.setTag(tag);
        answer.setAnswer(text);
        return answer;
    }

    @Test
    public void firstTapOnAShownAnswerSendsOneResponse() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Before the page opens, Robolectric's connectivity shadow is given an active network with
        // a Wi-Fi transport.
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        Poll2 question = new Poll2();
        question.setId("q1");
        question.setQuestion("Best colour?");
        // Three answers with the middle one empty: only Red and Blue become buttons. Blue is
        // therefore the second child, and its label reads "C. Blue" while its response letter
        // below is B.
        question.setAnswers(Arrays.asList(answer("a", "Red"), answer("b", ""), answer("c", "Blue")));
        Bundle args = new Bundle();
        args.putParcelable("popupPollQuestionKey", question);
        PollPopupFragment fragment = new PollPopupFragment();
        fragment.setArguments(args);
        // The poll id set here, not the question id, comes back as the response id.
        fragment.setPollId("poll7");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fragment.mRadioGroupPopupPoll.getChildCount());
        RadioButton blue = (RadioButton) fragment.mRadioGroupPopupPoll.getChildAt(1);
        assertEquals("C. Blue", blue.getText().toString());

        // Blue is tapped first, then Red. Only the first tap counts, so exactly one response is
        // recorded and it is Blue's.
        blue.performClick();
        ((RadioButton) fragment.mRadioGroupPopupPoll.getChildAt(0)).performClick();

        assertEquals(1, host.responses.size());
        QuestionResponse response = host.responses.get(0);
        assertEquals("poll7", response.getId());
        assertEquals("q1", response.getQuestionId());
        // the letter is the button's place among the shown answers, not the answer's tag
        assertEquals("B", response.getResponseTag());
        // The question sets no image, and the image view is expected not to be visible.
        assertTrue(fragment.mImgVwPollImg.getVisibility() != android.view.View.VISIBLE);
    }

    /**
     * Shows a two-answer question without a poll id; the tests that use it only look at the page's
     * own views.
     */
    private static PollPopupFragment showQuestion(Host host) {
        Poll2 question = new Poll2();
        question.setId("q1");
        question.setQuestion("Best colour?");
        question.setAnswers(Arrays.asList(answer("a", "Red"), answer("b", "Blue")));
        Bundle args = new Bundle();
        args.putParcelable("popupPollQuestionKey", question);
        PollPopupFragment fragment = new PollPopupFragment();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void aClearedAnswerCountsAsSkippedWhenTimeIsUp() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PollPopupFragment fragment = showQuestion(host);

        ((RadioButton) fragment.mRadioGroupPopupPoll.getChildAt(1)).performClick();
        // Picking an answer and then clearing it leaves nothing chosen, so the time-up text reads
        // as a skipped question.
        host.findViewById(R.id.btn_clear_poll).performClick();
        fragment.showTimeUp(false);

        assertEquals(host.getString(R.string.lbl_skipped_question), fragment.mTxtVwTimeUp.getText().toString());
    }

    @Test
    public void thePendingCloseAfterTimeUpIsDroppedWhenThePageGoes() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PollPopupFragment fragment = showQuestion(host);

        // showTimeUp posts a close for later. The page is removed at once, and then the looper
        // runs 2 seconds past that point. The test passes only if nothing throws.
        fragment.showTimeUp(false);
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // the close posted by showTimeUp must not run on the removed page (requireActivity throws)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
