/*
 * Stores one question through PollQuestionSubmitSingle, then a second batch through
 * QuestionsSingle, and reads the repository to check that only the second batch remains. Both
 * singles are run with blockingGet, so each write has finished before the next step starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garvenex.v2.AndroidKeyStoreStandIn;

/** A batch of CSV poll questions replaces the questions kept on the device; it is not appended to them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsSingleTest {

    @Test
    public void newBatchReplacesTheKeptQuestions() {
        AndroidKeyStoreStandIn.install();
        new PollQuestionSubmitSingle(Collections.singletonList(
                new PollQuestion(0L, null, "Old question?", "Yes,No", "A", 1L, 15L))).blockingGet();

        new QuestionsSingle(Collections.singletonList(
                new PollQuestion(0L, null, "New question?", "Red,Blue", "B", 2L, 30L))).blockingGet();

        List<PollQuestion> kept = new PollRepositoryHolder().getRepository().getQuestions();
        // One kept question shows the old one was removed, not merely followed by the new one.
        assertEquals(1, kept.size());
        assertEquals("New question?", kept.get(0).getQuestion());
        assertEquals("Red,Blue", kept.get(0).getOptions());
    }
}
