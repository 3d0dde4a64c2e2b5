package unnamed;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor's check before publishing reads each question's time to respond as hours, minutes
 * and seconds: a one-hour answer time with a 25-hour expiry is refused for the expiry (over a
 * day), not for a time to respond under five seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class PollEditorViewModelTest {

    @Test
    public void theTimeToRespondCountsItsHours() {
        AndroidKeyStoreStandIn.install();
        PollEditorViewModel viewModel = new PollEditorViewModel("place-7");
        PollQuestionForm question = new PollQuestionForm("1", "Best tea?", Arrays.asList(
                new PollQuestionFormAnswerVm(0, "Green", "A", true, "a"),
                new PollQuestionFormAnswerVm(0, "Black", "B", false, "b")),
                "A", "01", "00", "00", "25", "00", "00", null, true, false, false);

        viewModel.validateAndPublish(Collections.singletonList(question), true);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_error_exp_duration),
                viewModel.getErrorMessage().getValue());
        assertEquals(Integer.valueOf(0), viewModel.getErrorIndex().getValue());
    }
}
